// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.ens;

import android.os.Looper;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class EnsMptManager {
    public void registerListener(EnsMptManagerListener p0, Looper p1) { }
    public void unregisterListener(EnsMptManagerListener p0) { }
    public static abstract class EnsMptManagerListener {
        public void HRCPP_MPT_Broadcast_ControlChannelInformation(int ChannelNumber, int RSSI, int RxFrequency, int TxFrequency) { }
    }

}
