// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.os.Looper;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class EnsTRegisterManager {
    public int getEnsTSingleStationStatus() { return 0; }
    public int getRoamStatus() { return 0; }
    public void registerListener(EnsTRegisterManagerListener p0, int p1, Object p2, Looper p3) { }
    public void sendEnsTRegisterStatusQuery(int p0) { }
    public void setEnsTHandoverSwitch(int p0) { }
    public void setEnsTSwitchControlChannel(int p0, int p1) { }
    public void unregisterListener(EnsTRegisterManagerListener p0) { }
    public void registerListener(EnsTRegisterManagerListener p0, Looper p1) { }
}
