package com.dream.callapi;

import com.dream.callapi.IDrmCallSrvListener;

// Third-party call API of the radio's call manager service.
interface IDrmCallSrvApi {
    void addDrmCallSrvListener(IDrmCallSrvListener listener);
    void removeDrmCallSrvListener(IDrmCallSrvListener listener);
    boolean isAllowedInitiateCall();
    boolean isAllowedInitiateCallWithPriority(int callPriority);
    boolean isAllowedAcceptCall();
    boolean isAllowedAcceptCallWithPriority(int callPriority);
    void interceptPtt();
    void cancelInterceptPtt();
    boolean isAllowedAcceptCallBaseonNetworkPriority(boolean isEmergency);
    void setVoipState(boolean running, boolean isEmergency);
    void setVoipStateWithPriority(boolean running, int callPriority);
    int getNBRssi();
    void setRegisterStatus(boolean isRegistered);
    void setPocContactName(String pocName);
    boolean getVoipState();
}
