/*
 * ENS-C SMS variant of SmsManagerImpl. It supplies the broadcast actions and parses the ENS-C
 * parcelables into SmsMessage and SmsSendReport. initEnsImpl registers PendingIntents so that
 * mEnsSMSManager broadcasts reports and received messages to those actions, where the base-class
 * receivers pick them up. Sending validates through checkoutData, converts the dialled number to
 * an air-interface ID and calls sendEnsCSendMessage.
 */
package com.dream.api.manager.data;

import android.app.PendingIntent;
import android.content.Intent;
import android.dsp.bean.CInt5Pracel;
import android.dsp.ens.bean.DSEnsCReceiveMessage;
import android.util.DspDialRulesUtils;

import com.dream.api.bean.SmsMessage;
import com.dream.api.bean.SmsSendReport;

class SmsManagerImpl_NB_Ens_C extends SmsManagerImpl {

    private static final String ACTION_ENS_C_REV_MESSAGE = "com.dream.action.ens_c_rev_message_sdk";
    private static final String ACTION_ENS_C_SEND_REPORT = "com.dream.action.ens_c_send_report_sdk";

    @Override
    protected String getReplyAction() {
        return "com.dream.action.ens_c_send_message_reply";
    }

    @Override
    protected String getReportAction() {
        return ACTION_ENS_C_SEND_REPORT;
    }

    @Override
    protected String getReceiveMsgAction() {
        return ACTION_ENS_C_REV_MESSAGE;
    }

    @Override
    protected SmsSendReport analysisToReport(Intent intent) {
        CInt5Pracel cInt5Pracel = intent.getParcelableExtra(SEND_REPORT);
        // The report is built from the five ints of the parcel: the third and fourth become
        // strings and the last argument is fixed at 0.
        return new SmsSendReport(cInt5Pracel.mInt1, cInt5Pracel.mInt2, "" + cInt5Pracel.mInt3, "" + cInt5Pracel.mInt4, cInt5Pracel.mInt5, 0);
    }

    @Override
    protected SmsMessage analysisToMessage(Intent intent) {
        DSEnsCReceiveMessage dsEnsCReceiveMessage = intent.getParcelableExtra("message");
        // Source and target IDs are turned into strings directly, with no dial-rule conversion.
        // The message type is fixed at 0 and the length is the character count of msg.
        return new SmsMessage(dsEnsCReceiveMessage.serialNum, dsEnsCReceiveMessage.callType, "" + dsEnsCReceiveMessage.sourceID,
                "" + dsEnsCReceiveMessage.targetID, dsEnsCReceiveMessage.year, dsEnsCReceiveMessage.month, dsEnsCReceiveMessage.day,
                dsEnsCReceiveMessage.hour, dsEnsCReceiveMessage.second, dsEnsCReceiveMessage.minute, dsEnsCReceiveMessage.msg, 0, dsEnsCReceiveMessage.msg.length());
    }

    @Override
    protected void initEnsImpl() {
        // super sets the ENS request-ID key. Listener type 6 routes send reports and type 1 routes
        // received messages. Both PendingIntents use request code 0 but differ by action, so they
        // stay separate. FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent.
        super.initEnsImpl();
        Intent ensCSendReportIntent = new Intent(ACTION_ENS_C_SEND_REPORT);
        PendingIntent ensCSendReportPendingIntent = PendingIntent.getBroadcast(mContext, 0, ensCSendReportIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mEnsSMSManager.registerEnsSMSManagerListener(6, ensCSendReportPendingIntent);

        Intent ensCReceiveIntent = new Intent(ACTION_ENS_C_REV_MESSAGE);
        PendingIntent ensCReceivePendingIntent = PendingIntent.getBroadcast(mContext, 0, ensCReceiveIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mEnsSMSManager.registerEnsSMSManagerListener(1, ensCReceivePendingIntent);
    }

    @Override
    protected String getDescByResult(int result) {
        // Any code not listed gives an empty description.
        String desc = "";
        switch (result) {
            case 0:
                desc = "Success";
                break;
            case 1:
                desc = "Fail（失败）";
                break;
            case 2:
                desc = "BusyFail（信道繁忙）";
                break;
            case 3:
                desc = "NoAckFail（无ACK）";
                break;
            case 4:
                desc = "AuthFail（鉴权失败）(Reserved)";
                break;
            case 101:
                desc = "未激活(Reserved)";
                break;
            case 102:
                desc = "窄带网络关闭";
                break;
            case 103:
                desc = "设备遥晕";
                break;
            case 104:
                desc = "Service Denied";
                break;
            case 105:
                desc = "PTE未授权";
                break;
            case 106:
                desc = "RX Only（仅接收）";
                break;
            case 107:
                desc = "Low Battery（低电禁发）";
                break;
            default:
                break;
        }
        return desc;
    }


    @Override
    public void sendSmsMessage(SmsMessage smsMessage) {
        if (!checkoutData(smsMessage)) {
            return;
        }
        // The dial rules map the user-facing number to an air-interface ID, and the result depends
        // on whether callType is individual or group.
        int targetID = DspDialRulesUtils.phoneNumber2AirInterfaceID(mContext, smsMessage.targetID, smsMessage.callType);
        mEnsSMSManager.sendEnsCSendMessage(smsMessage.requestID, smsMessage.callType, targetID, smsMessage.msg);
    }
}
