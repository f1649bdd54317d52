package com.dream.api.infc;

import com.dream.api.bean.GroupBean;

/** Manager interface of the device SDK (implemented by CallManagerImpl*, reached through SDKManager). */
public interface CallManager {
    int getNbCallStatus();
    void removeCallManagerListener(CallManagerListener listener);
    void addCallManagerListener(CallManagerListener callManagerListener);
    void notifyPocConnected();
    void notifyPocDisconnected();
    void notifyPocId(String PocId, String registerId);
    void notifyPocDetailCallStatus(int detailCallStatus, int detailGroupCallStatus);
    boolean isPocAllowedInitiateCall(int pocPriority);
    int getPocCallStatus();
    boolean isPocAllowedAcceptCall(int pocPriority);
    void notifyPocActivityStatus(boolean isContextActivityActive);
    void notifyPocCallStatus(String thirdCallFlag, int thirdCallStatus, boolean hasParticipant);
    void notifyPocCallStatus(String thirdCallFlag, int thirdCallStatus, boolean hasParticipant, int callType);
    void setDefaultContactName(String defaultContactName);
    void setCallingContactName(String contactName, String udid, int callType);
    GroupBean isAllowedInitiateCallForGroupInfo(int priority);
    GroupBean isAllowedAcceptCallForGroupInfo(int priority);
}

