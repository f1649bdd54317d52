package com.dream.api.manager.ens;

import com.dream.api.bean.DSEnsShortData;

/** Callbacks of the ENS conventional SMS manager. */
public interface SmsCListener {

    interface EnsCSendMessageListener {
        void onCallback(int result);
    }

    /** Short data: send reply, send result and received data. */
    interface ShortDataListener {
        void sendEnsCShortDataReply(int result);

        void sendEnsCShortDataResult(DSEnsShortData data);

        void receiveEnsCShortData(DSEnsShortData data);
    }
}
