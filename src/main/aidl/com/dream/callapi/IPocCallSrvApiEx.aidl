package com.dream.callapi;

import com.dream.callapi.IDrmCallSrvListener;
import com.dream.callapi.IPocCallSrvListener;
import com.dream.callapi.poc.ResultInfo;

// Extended POC call API of the radio's call manager service.
interface IPocCallSrvApiEx {
    void setCallLibVersionInfo(int version, String date);
    boolean addDreamCallSrvListener(IPocCallSrvListener listener, int binderType, String packageName);
    boolean addDrmCallSrvListener(IDrmCallSrvListener listener, int binderType, String packageName);
    void removeDrmCallSrvListener(IDrmCallSrvListener listener);
    void removeDreamCallSrvListener(IPocCallSrvListener listener);
    int getPhoneSdkVersion();
    void setVoipStateWithPriority(boolean running, int callPriority, int callType);
    void setPocCallingContact(String contactId, String contactName, int callType);
    ResultInfo isAllowedAcceptCallForCallNum(int callPriority);
    ResultInfo isAllowedInitiateCallForCallNum(int callPriority);
}
