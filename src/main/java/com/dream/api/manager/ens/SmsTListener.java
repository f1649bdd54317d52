package com.dream.api.manager.ens;

import com.dream.api.bean.DSEnsShortData;

/** Callbacks of the ENS trunking SMS manager. */
public interface SmsTListener {

    interface SendEnsTMessageListener {
        void onCallback(int result);
    }

    /** Short data: send reply, send result and received data. */
    interface ShortDataListener {
        void sendEnsTShortDataReply(int result);

        void sendEnsTShortDataResult(DSEnsShortData data);

        void receiveEnsTShortData(DSEnsShortData data);
    }
}
