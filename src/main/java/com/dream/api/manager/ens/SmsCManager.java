package com.dream.api.manager.ens;

import android.content.Intent;
import android.dsp.ens.bean.DSEnsShortData;
import com.dream.api.bean.CInt5Pracel;
import com.dream.api.bean.DSEnsCReceiveMessage;
import com.dream.api.utils.SDKException;

/** Manager interface of the device SDK (implemented by SmsCManagerImpl*, reached through SDKManager). */
public interface SmsCManager {
    void sendEnsCMessage(int serialNum, int callType, String targetID, String msg, SmsCListener.EnsCSendMessageListener listener) throws SDKException;
    void registerEnsCMessagePendingIntent() throws SDKException;
    void sendEnsCShortData(com.dream.api.bean.DSEnsShortData sd) throws SDKException;
    void registerEnsCShortDataListener(SmsCListener.ShortDataListener listener) throws SDKException;
    void unRegisterEnsCShortDataListener(SmsCListener.ShortDataListener listener) throws SDKException;
    CInt5Pracel getEnsCSendReport(Intent intent);
    DSEnsCReceiveMessage getEnsCReceiveMsg(Intent intent);
}

