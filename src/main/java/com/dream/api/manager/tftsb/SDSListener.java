package com.dream.api.manager.tftsb;

import com.dream.api.bean.DsTftsbTReceivedShortData;
import com.dream.api.bean.TftsbDReceiveShortMessage;

/** Callbacks of the TFTSB short data service manager. */
public interface SDSListener {

    interface TftsbPGetSDSFormatListener {
        void onCallback(int result, int format);
    }

    interface TftsbPSetSDSFormatListener {
        void onCallback(int result);
    }

    interface TftsbDSendMessageListener {
        void onCallback(int result);
    }

    interface TftsbTSendMessageListener {
        void onCallback(int result);
    }

    /** Trunked mode short data: send reply, send result and received data. */
    interface TftsbTShortDataListener {
        void sendShortDataReply(int result);

        void sendShortDataResult(int sdsReport);

        void receivedShortData(DsTftsbTReceivedShortData data);
    }

    /** Direct mode short data: send reply, send result and received data. */
    interface TftsbDShortDataListener {
        void sendShortDataReply(int result);

        void sendShortDataResult(int sdsReport);

        void receivedShortData(TftsbDReceiveShortMessage data);
    }
}
