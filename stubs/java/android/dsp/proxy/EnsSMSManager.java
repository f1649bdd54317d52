// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.app.PendingIntent;
import android.dsp.ens.bean.DSEnsShortData;
import android.os.Looper;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class EnsSMSManager {
    public void registerEnsSMSManagerListener(EnsSMSManagerListener p0) { }
    public void registerEnsSMSManagerListener(EnsSMSManagerListener p0, Looper p1, int p2, Object p3) { }
    public void registerEnsSMSManagerListener(int p0, PendingIntent p1) { }
    public void sendEnsCSendMessage(int p0, int p1, int p2, String p3) { }
    public void sendEnsCShortData(DSEnsShortData p0) { }
    public void sendEnsTSendMessage(int p0, int p1, int p2, int p3, String p4) { }
    public void sendEnsTShortData(DSEnsShortData p0) { }
    public void unregisterEnsSMSManagerListener(EnsSMSManagerListener p0) { }
}
