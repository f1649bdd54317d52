package com.dream.calljar.callapi;

import com.dream.calljar.bean.EmgAlarm;
import com.dream.calljar.bean.OutgoingCallParam;
import com.dream.calljar.listener.IDrmCallListener;

// Call service API of the radio (service side is the device firmware).
interface IDrmCallSrvApi {
    void addDrmCallListener(IDrmCallListener listener, String flag);
    void removeDrmCallListener(IDrmCallListener listener);
    boolean setupCall(in OutgoingCallParam call);
    void removeReceiveEmgAlarm(in EmgAlarm alarm);
    boolean disableNbPtt(int level, String tag);
    boolean enableNbPtt(int level, String tag);
    int getCurrentAudioMode();
    int[] getAvailableAudioModes();
    void setAudioMode(int audioMode);
    boolean isAllowedHandleIncomingCall(boolean isEmergency, int callerType);
    boolean isAllowedSetupCall(boolean isEmergency, int callerType);
    boolean isAllowedSetupCallWithPriority(int priority, int callerType);
    boolean isAllowedHandleIncomingCallWithPriority(int priority, int callerType);
    void notifyPocCallStatus(String callFlag, boolean isEmergency, boolean isEnd);
    void notifyPocCallStatusWithPriority(String callFlag, int priority, boolean isEnd);
    void notifyPocActivityStatus(boolean isResume);
    void ptt(boolean isDown);
}
