package com.dream.api.manager.tftsb;

/** TFTSB configuration events passed on to the app: duplex call setting, net mode switch, TX inhibit. */
public interface TftsbConfigurationManagerListener {
    void setDefSimDuplexCallAck(int result, int targetCallType);

    void unsolNetModeSwitch(int targetMode, int processFlag, int process);

    void HRCPP_TFTSB_P_Broadcast_TxInhibitMode(int result);
}
