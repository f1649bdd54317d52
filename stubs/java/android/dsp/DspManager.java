// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp;

import android.dsp.common.CommonManager;

/** The older (PDC550) DSP service; absent here, so it only hands out an idle common manager. */
public class DspManager {
    public CommonManager getCommonManager() { return new CommonManager(); }
}
