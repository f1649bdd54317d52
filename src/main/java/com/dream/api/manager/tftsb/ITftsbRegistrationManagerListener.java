package com.dream.api.manager.tftsb;

import android.os.Bundle;
import com.dream.api.bean.DsTftsbPTsiType;

/** Callback of the device SDK. */
public interface ITftsbRegistrationManagerListener {
    void getTftsbQueryTSIAck(int result, DsTftsbPTsiType[] data);
    void getTftsbTRegistrationStateAck(int result, int state);
    void setTftsbMNIselectAck(Bundle request, int result);
    void getTftsbTQueryTMOModeAck(int result, int TMOmode);
    void unsolTftsbTMOMode(int mode);
    void HRCPP_TFTSB_P_Broadcast_SignalQuality(int RssiLevel, int Rssi, int Ber, int ServingCellChannel, int Reserved);
    void HRCPP_TFTSB_T_Set_MNIAutoSwitch_Reply(int Result);
    void HRCPP_TFTSB_P_Broadcast_CurMNI(int Index, int Mcc, int Mnc);
    void unsolTftsbTRegistration(int status);
}

