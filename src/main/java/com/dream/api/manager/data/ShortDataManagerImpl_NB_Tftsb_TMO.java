/*
 * Converts between the TFTSB TMO short-data beans and the SDK's ShortData in both directions. On
 * receive, analysisReceiveData filters incoming data by SubID, copies the addressing fields,
 * decodes the ESN byte arrays as US-ASCII and works out whether the call is individual or group.
 * On send, sendShortData validates the ShortData, checks the ESN format for PABX/PSTN addressing,
 * stores subId in mSubID and hands a converted bean to mTftsbSDSManager. mSubID is the shared
 * state that ties the two paths together: only received data whose SubID equals it is accepted.
 */
package com.dream.api.manager.data;

import android.dsp.tftsb.bean.DsTftsbTReceivedShortData;
import android.dsp.tftsb.bean.DsTftsbTSendShortData;
import android.text.TextUtils;
import android.util.Log;

import com.dream.api.bean.ShortData;
import com.dream.api.utils.LogUtil;

import java.io.UnsupportedEncodingException;

public class ShortDataManagerImpl_NB_Tftsb_TMO extends ShortDataManagerImpl {

    /**
     * Identity-type codes compared against CallingIdType, CalledIdType and ForwardAddressType on
     * both the receive and send paths.
     */
    private static final int PROTOCAL_SNA = 0x02;
    private static final int PROTOCAL_PABX = 0x03;
    private static final int PROTOCAL_PSTN = 0x04;
    /**
     * Byte limit returned by getLengthLimit for this variant.
     */
    private static final int DATA_LENGTH_LIMIT_TFTSB_TMO = 138;


    @Override
    protected int getLengthLimit() {
        return DATA_LENGTH_LIMIT_TFTSB_TMO;
    }


    @Override
    protected ShortData analysisReceiveData(DsTftsbTReceivedShortData data) {
        ShortData processed = null;
        // Two conditions must both hold: SubID is 4 (PSTN) or above 200, and it equals mSubID. For
        // example, SubID 201 with mSubID 201 is accepted, but SubID 3 is rejected even when it
        // matches. On rejection the method returns null.
        if ((data.SubID == PROTOCAL_PSTN || data.SubID > 200) && data.SubID == mSubID) {
            processed = new ShortData();
            processed.e2ee = data.E2EEncryption;
            processed.callingIdType = data.CallingIdType;
            processed.srcId = data.CallingSsi;
            processed.callingMcc = data.CallingMcc;
            processed.callingMnc = data.CallingMnc;
            // The ESN is decoded only when the count is positive and the array is non-empty,
            // otherwise callingEsn stays unset. The whole array is decoded; NumOfCallingESN is not
            // used to trim it.
            if (data.NumOfCallingESN > 0 && data.CallingESN != null && data.CallingESN.length > 0) {
                try {
                    processed.callingEsn = new String(data.CallingESN, "US-ASCII");
                } catch (UnsupportedEncodingException e) {
                    LogUtil.printException(e);
                }
            }

            if (data.NumOfCalledESN > 0 && data.CalledESN != null && data.CalledESN.length > 0) {
                try {
                    processed.calledEsn = new String(data.CalledESN, "US-ASCII");
                } catch (UnsupportedEncodingException e) {
                    LogUtil.printException(e);
                }
            }
            processed.calledIdType = data.CalledIdType;
            processed.destId = data.CalledSsi;
            processed.calledMcc = data.CalledMcc;
            processed.calledMnc = data.CalledMnc;
            processed.calledSna = data.CalledSNA;
            processed.subId = data.SubID;
            processed.data = data.Data;

            /**
             * 0 个呼
             * 1 组呼
             */
            boolean isGroupCall = true;
            //判断呼叫类型
            if (data.CallingIdType == PROTOCAL_PABX || data.CallingIdType == PROTOCAL_PSTN || data.CallingIdType == PROTOCAL_SNA) {
                //主叫为PABX、PSTN或SNA类型时按个呼处理
                isGroupCall = false;
            } else {
                if (mTftsbManager == null) {
                    isGroupCall = false;
                } else {
                    int id = mTftsbManager.getTftsbISSI();
                    isGroupCall = data.CalledSsi != id;
                }
            }
            processed.callType = isGroupCall ? 1 : 0;
        }
        return processed;
    }

    @Override
    public void sendShortData(ShortData shortData) {
        if (!checkoutData(shortData)) {
            return;
        }

        //被叫类型为PABX或PSTN时判断ESN号码是否正确
        if ((shortData.calledIdType == PROTOCAL_PABX || shortData.calledIdType == PROTOCAL_PSTN)
                && !isFormatRight(shortData.calledEsn)) {
            LogUtil.e("Esn must less than 24 decimal digits");
            return;
        }

        // A PABX forward address is validated against callingEsn, not calledEsn.
        if (shortData.forwardAddressType == PROTOCAL_PABX
                && !isFormatRight(shortData.callingEsn)) {
            LogUtil.e("ForwardESN must less than 24 decimal digits");
            return;
        }

        // Set before sending so that replies carrying this subId pass the SubID filter in
        // analysisReceiveData.
        mSubID = shortData.subId;
        mTftsbSDSManager.HRCPP_TFTSB_T_SendShortData(transferData(shortData));
    }


    /**
     * 将ShortData转换为发送用的数据bean
     */
    private DsTftsbTSendShortData transferData(ShortData shortData) {
        DsTftsbTSendShortData bean = null;
        // The E2EE flag is derived from the called identity type alone.
        int e2eEncryption = isTftsbTmoE2ee(shortData.calledIdType);
        Log.d("SDK", "[u00001] transferData e2ee:" + e2eEncryption);
        try {
            bean = new DsTftsbTSendShortData();
            bean.CallType = shortData.callType;
            bean.CalledIdType = shortData.calledIdType;
            bean.E2EE = e2eEncryption;
            bean.SSI = shortData.destId;
            bean.SNA = shortData.calledSna;
            bean.TLUsed = shortData.tlUsed;
            bean.Data = shortData.data;
            // Length is the byte count of Data, so data must be non-null when this runs.
            bean.Length = bean.Data.length;
            // An empty or null calledEsn is sent as a null ESN with count 0. Otherwise the count
            // is the number of ASCII bytes.
            if (!TextUtils.isEmpty(shortData.calledEsn)) {
                try {
                    bean.ESN = shortData.calledEsn.getBytes("US-ASCII");
                    bean.NumOfCalledESN = bean.ESN.length;
                } catch (UnsupportedEncodingException e) {
                    LogUtil.printException(e);
                }
            } else {
                bean.ESN = null;
                bean.NumOfCalledESN = 0;
            }
            bean.PID = shortData.subId;
            bean.DeliveryReportRequest = shortData.deliveryReportRequest;
            bean.ServiceSelection = shortData.serviceSelection;
            bean.StorageForwardControl = shortData.storageForwardControl;
            bean.ValidityPeriod = shortData.validityPeriod;
            bean.Mcc = shortData.calledMcc;
            bean.Mnc = shortData.calledMnc;
            bean.ForwardAddressType = shortData.forwardAddressType;
        } catch (NumberFormatException e) {
            LogUtil.printException(e);
            Log.d("SDK", "transferData: " + e.getMessage());
        }
        return bean;
    }


}
