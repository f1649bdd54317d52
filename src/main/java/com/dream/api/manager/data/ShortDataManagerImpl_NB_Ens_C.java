package com.dream.api.manager.data;

import android.dsp.ens.bean.DSEnsShortData;

import com.dream.api.bean.ShortData;

/**
 * Ens C short data: the limit is 448 bytes, and IDs are passed through without any number
 * conversion.
 */
class ShortDataManagerImpl_NB_Ens_C extends ShortDataManagerImpl {

    private static final int DATA_LENGTH_LIMIT_ENS_C = 448;

    @Override
    protected int getLengthLimit() {
        return DATA_LENGTH_LIMIT_ENS_C;
    }

    @Override
    protected ShortData analysisReceiveData(DSEnsShortData shortData) {
        ShortData shortData1 = new ShortData();
        shortData1.callType = shortData.CallType;
        shortData1.destId = shortData.DestID;
        shortData1.srcId = shortData.SrcID;
        shortData1.data = shortData.ShortData;
        return shortData1;
    }

    @Override
    public void sendShortData(ShortData shortData) {
        if (!checkoutData(shortData)) {
            return;
        }

        DSEnsShortData dsEnsShortData = new DSEnsShortData();
        dsEnsShortData.CallType = shortData.callType;
        dsEnsShortData.DestID = shortData.destId;
        dsEnsShortData.DataLen = shortData.data.length;
        dsEnsShortData.ShortData = shortData.data;
        mEnsSMSManager.sendEnsCShortData(dsEnsShortData);
    }
}
