package com.dream.api.manager.tftsb;

import android.content.Intent;
import com.dream.api.bean.CInt4PracelBean;
import com.dream.api.bean.DuTftsbDReceiveSDS;
import com.dream.api.bean.DuTftsbTReceiveSDS;
import com.dream.api.bean.DuTftsbTSendReport;
import com.dream.api.bean.TftsbTShortData;
import com.dream.api.utils.SDKException;

/** Manager interface of the device SDK (implemented by SDSManagerImpl*, reached through SDKManager). */
public interface SDSManager {
    void getTftsbPSDSFormat(SDSListener.TftsbPGetSDSFormatListener listener);
    int getTftsbSDSType();
    void unregisterGetSDSFormat();
    void setTftsbPSDSFormat(int format, SDSListener.TftsbPSetSDSFormatListener listener);
    void sendTftsbDMessage(int requestId, int modeType, int e2eeMode, int callType, int priorityLevel, String destSsi, String msg, SDSListener.TftsbDSendMessageListener listener);
    void sendTftsbDMessage(int requestId, int modeType, int callType, int priorityLevel, String destSsi, String msg, SDSListener.TftsbDSendMessageListener listener) throws SDKException;
    void sendTftsbTMessage(int requestId, int aiservice, int calltype, int calledIdtype, int e2ee, String ssi, String msg, SDSListener.TftsbTSendMessageListener listener);
    void sendTftsbTMessage(int requestId, int aiservice, int calltype, int calledIdtype, String ssi, String msg, SDSListener.TftsbTSendMessageListener listener);
    void registerTftsbMessagePendingIntent() throws SDKException;
    void sendTftsbTShortData(TftsbTShortData info) throws SDKException;
    void sendTftsbDShortData(int CallType, int CalledIdType, int Mcc, int Mnc, int Ssi, byte[] Data) throws SDKException;
    void registerTftsbDShortDataListener(SDSListener.TftsbDShortDataListener callback);
    void unRegisterTftsbDShortDataListener(SDSListener.TftsbDShortDataListener callback);
    int getTftsbTShortDataPID() throws SDKException;
    void registerTftsbTShortDataListener(SDSListener.TftsbTShortDataListener callback, int subPID);
    void unRegisterTftsbTShortDataListener(SDSListener.TftsbTShortDataListener callback);
    CInt4PracelBean getTftsbDSendReport(Intent intent);
    DuTftsbDReceiveSDS getTftsbDReceiveMsg(Intent intent);
    DuTftsbTSendReport getTftsbTSendReport(Intent intent);
    DuTftsbTReceiveSDS getTftsbTReceiveMsg(Intent intent);
}

