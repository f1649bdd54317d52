/*
 * Implements every registration callback as an empty method, so a subclass can override only the
 * callbacks it needs and still be registered through RegistrationManagerImpl.
 */
package com.dream.api.manager.tftsb;

import android.os.Bundle;

import com.dream.api.bean.DsTftsbPTsiType;

/**
 * Leaving a callback unoverridden means the event is silently dropped for that listener.
 */
public class TftsbRegistrationManagerListener implements ITftsbRegistrationManagerListener{
    @Override
    public void getTftsbQueryTSIAck(int result, DsTftsbPTsiType[] data) {

    }

    @Override
    public void getTftsbTRegistrationStateAck(int result, int state) {

    }

    @Override
    public void setTftsbMNIselectAck(Bundle request, int result) {

    }

    @Override
    public void getTftsbTQueryTMOModeAck(int result, int TMOmode) {

    }

    @Override
    public void unsolTftsbTMOMode(int mode) {

    }

    @Override
    public void HRCPP_TFTSB_P_Broadcast_SignalQuality(int RssiLevel, int Rssi, int Ber, int ServingCellChannel, int Reserved) {

    }

    @Override
    public void HRCPP_TFTSB_T_Set_MNIAutoSwitch_Reply(int Result) {

    }

    @Override
    public void HRCPP_TFTSB_P_Broadcast_CurMNI(int Index, int Mcc, int Mnc) {

    }

    @Override
    public void unsolTftsbTRegistration(int status) {

    }
}
