// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.os.Looper;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class CommonAccManager {
    public void HRCPP_ACC_TransparentDataWithAP(int p0, int p1, byte[] p2) { }
    public int getCurrentAccType() { return 0; }
    public void registerListener(CommonAccManagerListener p0, Looper p1) { }
    public void unregisterListener(CommonAccManagerListener p0) { }
}
