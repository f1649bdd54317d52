// Stand-in for the radio terminal framework (android.dsp), which only the device firmware provides: plain beans, managers and listeners as this app calls them.
package android.dsp.proxy;

import android.dsp.tftsb.bean.DsTftsbPTsiType;
import android.dsp.tftsb.bean.DuTftsbTRegistration;
import android.dsp.tftsb.bean.DuTftsbTSiteC1;
import android.os.Bundle;

/** Callbacks from the framework; no-op by default. */
public abstract class TftsbRegistrationManagerListener {
    public void HRCPP_TFTSB_P_Broadcast_CurMNI(int Index, int Mcc, int Mnc) { }
    public void HRCPP_TFTSB_P_Broadcast_SignalQuality(int RssiLevel, int Rssi, int Ber, int ServingCellChannel, int Reserved) { }
    public void HRCPP_TFTSB_T_Set_MNIAutoSwitch_Reply(int Result) { }
    public void getTftsbQueryTSIAck(int result, DsTftsbPTsiType[] data) { }
    public void getTftsbTQueryTMOModeAck(int result, int TMOmode) { }
    public void getTftsbTRegistrationStateAck(int result, int state) { }
    public void setTftsbMNIselectAck(Bundle request, int result) { }
    public void unsolTftsbTMOMode(int mode) { }
    public void unsolTftsbTRegistration(DuTftsbTRegistration data) { }
    public void unsolTftsbTSiteC1(DuTftsbTSiteC1 data) { }
}
