// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.app.PendingIntent;
import android.dsp.tftsb.bean.DsTftsbTSendShortData;
import android.dsp.tftsb.bean.SDSApplication;
import android.os.Looper;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class TftsbSDSManager {
    public void HRCPP_TFTSB_D_SendShortData(int p0, int p1, int p2, int p3, int p4, int p5, byte[] p6) { }
    public void HRCPP_TFTSB_T_SendShortData(DsTftsbTSendShortData p0) { }
    public SDSApplication getDmoSDSApplication_t() { return new SDSApplication(); }
    public int getTftsbOperateFormatSDS() { return 0; }
    public int getTftsbSDSType() { return 0; }
    public void registerTftsbSDSManagerListener(TftsbSDSManagerListener p0) { }
    public void registerTftsbSDSManagerListener(TftsbSDSManagerListener p0, Looper p1, int p2, Object p3) { }
    public void registerTftsbSDSManagerListener(int p0, PendingIntent p1) { }
    public void setTftsbDSDSMessage(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11, int p12, int p13, String p14, int p15, String p16) { }
    public void setTftsbOperateFormatSDS(int p0) { }
    public void setTftsbTSDSMessage(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, String p10, String p11) { }
    public SDSApplication tftsb_t_SDSApplication_t() { return new SDSApplication(); }
    public void unregisterTftsbSDSManagerListener(TftsbSDSManagerListener p0) { }
}
