package com.dream.api.manager.ens;

import android.os.Bundle;

/** Callback of the device SDK. */
public interface IEnsTRegisterManagerListener {
    void sendEnsTRegisterStatusQueryAck(int requestID, int statusCode);
    void setSwitchControlChannelInfomationAck(Bundle bundle, int result);
    void setHandoverSwitchAck(Bundle bundle, int result);
    void getSingleStationStatusAck(int requestID, int resultCode);
    void getRoamStatusAck(int requestID, int resultCode);
    void unsolHandoverSwitch(int result);
    void unsolRegisterStatus(int nStatus, int nFailReason);
    void unsolRoamStatus(int result);
    void unsolSingleStationStatus(int result);
}

