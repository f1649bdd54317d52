package com.dream.api.infc;

import com.dream.api.bean.DuTftsbPCallLogBean;

/** Call state events of the device SDK's call manager. */
public interface CallManagerStatusListener {
    void onApiConnected(boolean isServiceConnected);
    void onApiDisconnected();
    void onPhoneCallEnd();
    void onPhoneCallEnter();
    void onNbOrPhoneCallEnter(boolean isNbCall, boolean isPhoneCall);
    void unsolPocCallStatus(int status);
    void unsolNbCallStatus(int status);
    void recordOrVideoRelease();
    void notifyBuildSuccessCallInfo(DuTftsbPCallLogBean mDuTftsbPCallLogBean);
    void releaseEnvironmentCall(int callType);
    void endAllPocCall();
    void onNbAndPhoneCallEnd();
}

