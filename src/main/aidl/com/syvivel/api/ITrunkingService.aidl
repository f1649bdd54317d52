package com.syvivel.api;

import com.syvivel.api.ITrunkingListener;

// API of the trunking (PNAS) service that PnasSDK binds.
interface ITrunkingService {
    void setListener(String tag, ITrunkingListener listener, int eventMask);
    int login(String account, String password, String server, int port);
    void logout();
    int makeCall(String number, int callType, int priority);
    void answerCall(int callId);
    void hangupCall(int callId, int code);
    int setPttKeyStatus(int status);
    void setStandbyGroup(String groupGdn);
    void setVideoSending(int callId, boolean sending, int camera);
    void switchCamera();
}
