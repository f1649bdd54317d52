// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.ens;

import android.os.Looper;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class EnsTrunkingManager {
    public void registerListener(EnsTrunkingManagerListener p0, Looper p1) { }
    public void unregisterListener(EnsTrunkingManagerListener p0) { }
    public static abstract class EnsTrunkingManagerListener {
    }

}
