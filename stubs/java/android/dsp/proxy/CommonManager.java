// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.os.Looper;

/** Stand-in: the device service is absent, so calls do nothing and queries give empty values. */
public class CommonManager {
    public int Common_Get_DisableEnableStatus() { return 0; }
    public void HRCPP_SendtoTF(byte[] p0) { }
    public byte[] getESNNumber() { return new byte[0]; }
    public int getNBEncryptCardStatus() { return 0; }
    public int getNBNetworkEnable() { return 0; }
    public String getRadioAlias() { return ""; }
    public void getRadioInfomation(int p0) { }
    public int getRssiValue(int p0) { return 0; }
    public int getSceneMode() { return 0; }
    public void registerCommonManagerListener(CommonManagerListener p0) { }
    public void registerCommonManagerListener(CommonManagerListener p0, Looper p1) { }
    public void sendControlLed(int p0, int p1, int p2, int p3, int p4, int p5) { }
    public void sendControlVibration(int p0, int p1, int p2, int p3, int p4) { }
    public void sendWBCallStatus(int p0, int p1, int p2, int p3, String p4, String p5) { }
    public void unregisterCommonManagerListener(CommonManagerListener p0) { }
}
