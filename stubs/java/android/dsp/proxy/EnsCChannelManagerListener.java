// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.ens.bean.DSEnsCZoneChannelInfo;

/** Callbacks from the framework; no-op by default. */
public abstract class EnsCChannelManagerListener {
    public void onUnsolCurrentZoneChannel( DSEnsCZoneChannelInfo info) { }
    public void onsetZoneChannelAck(int result) { }
}
