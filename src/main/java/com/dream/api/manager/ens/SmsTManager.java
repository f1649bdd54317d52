package com.dream.api.manager.ens;

import android.content.Intent;
import android.dsp.ens.bean.DSEnsShortData;
import com.dream.api.bean.DSEnsTMsgReport;
import com.dream.api.bean.DSEnsTReceiveMessage;
import com.dream.api.utils.SDKException;

/** Manager interface of the device SDK (implemented by SmsTManagerImpl*, reached through SDKManager). */
public interface SmsTManager {
    void sendEnsTMessage(int serialNum, int callType, String targetID, int msgType, String msg, SmsTListener.SendEnsTMessageListener sendEnsTMessageListener) throws SDKException;
    void registerEnsTMessagePendingIntent() throws SDKException;
    void sendEnsTShortData(com.dream.api.bean.DSEnsShortData sd) throws SDKException;
    void registerEnsTShortDataListener(SmsTListener.ShortDataListener listener) throws SDKException;
    void unRegisterEnsTShortDataListener(SmsTListener.ShortDataListener listener) throws SDKException;
    DSEnsTMsgReport getEnsTSendReport(Intent intent);
    DSEnsTReceiveMessage getEnsTReceiveMsg(Intent intent);
}

