/*
 * ENS-T SMS variant of SmsManagerImpl, structured like the ENS-C one but using ENS-T actions,
 * parcel types and listener types. Received source and target IDs are converted back to phone
 * numbers with DspDialRulesUtils, the reverse of the conversion done when sending. Message type
 * and data length come from the parcel, and sending passes msgType through to sendEnsTSendMessage.
 */
package com.dream.api.manager.data;

import android.app.PendingIntent;
import android.content.Intent;
import android.dsp.ens.bean.DSEnsTMsgReport;
import android.dsp.ensT.bean.DSEnsTReceiveMessage;
import android.util.DspDialRulesUtils;

import com.dream.api.bean.SmsMessage;
import com.dream.api.bean.SmsSendReport;
import com.dream.api.utils.LogUtil;

public class SmsManagerImpl_NB_Ens_T extends SmsManagerImpl {

    private static final String ACTION_ENS_T_REV_MESSAGE = "com.dream.action.ens_t_rev_message_sdk";
    private static final String ACTION_ENS_T_SEND_REPORT = "com.dream.action.ens_t_send_report_sdk";

    @Override
    protected String getReplyAction() {
        return "com.dream.action.ens_t_send_message_reply";
    }

    @Override
    protected String getReportAction() {
        return ACTION_ENS_T_SEND_REPORT;
    }

    @Override
    protected String getReceiveMsgAction() {
        return ACTION_ENS_T_REV_MESSAGE;
    }

    @Override
    protected SmsSendReport analysisToReport(Intent intent) {
        DSEnsTMsgReport dsEnsCReceiveMessage = intent.getParcelableExtra(SEND_REPORT);
        // Report fields are copied straight from the parcel, including the message type and the
        // reserved field.
        return new SmsSendReport(dsEnsCReceiveMessage.Result, dsEnsCReceiveMessage.CallType,
                dsEnsCReceiveMessage.SourceID, dsEnsCReceiveMessage.TargetID, dsEnsCReceiveMessage.Reserved, dsEnsCReceiveMessage.MsgType);
    }

    @Override
    protected SmsMessage analysisToMessage(Intent intent) {
        DSEnsTReceiveMessage msg = intent.getParcelableExtra("message");
        // The source is always converted as an individual ID (call type 0). The target uses the
        // message's own callType, so a group target is looked up with group rules.
        String sourceID = DspDialRulesUtils.airInterfaceID2PhoneNumber(mContext, msg.sourceID + "", 0);
        String targetID = DspDialRulesUtils.airInterfaceID2PhoneNumber(mContext, msg.targetID + "", msg.callType);
        LogUtil.d("msg.sourceID=" + msg.sourceID + " sourceID=" + sourceID);
        LogUtil.d("msg.targetID=" + msg.targetID + " targetID=" + targetID);
        return new SmsMessage(msg.serialNum, msg.callType, sourceID, targetID, msg.year, msg.month, msg.day, msg.hour,
                msg.second, msg.minute, msg.message, msg.msgType, msg.dataLen);
    }

    @Override
    protected void initEnsImpl() {
        // Listener type 8 routes send reports and type 2 routes received messages. Each is a
        // separate action-specific PendingIntent with request code 0.
        super.initEnsImpl();
        Intent ensTSendReportIntent = new Intent(ACTION_ENS_T_SEND_REPORT);
        PendingIntent ensTSendReportPendingIntent = PendingIntent.getBroadcast(mContext, 0, ensTSendReportIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mEnsSMSManager.registerEnsSMSManagerListener(8, ensTSendReportPendingIntent);

        Intent ensTReceiveIntent = new Intent(ACTION_ENS_T_REV_MESSAGE);
        PendingIntent ensTReceivePendingIntent = PendingIntent.getBroadcast(mContext, 0, ensTReceiveIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mEnsSMSManager.registerEnsSMSManagerListener(2, ensTReceivePendingIntent);
    }

    @Override
    protected String getDescByResult(int result) {
        // Besides network result codes, this table covers 32768, the code checkoutData reports for
        // invalid input. Unknown codes give an empty string.
        String desc = "";
        switch (result) {
            case 0:
                desc = "Success";
                break;
            case 1:
                desc = "Fail(失败)";
                break;
            case 2:
                desc = "No Authority (无权限)";
                break;
            case 3:
                desc = "ID Forbidden(向无权限组或者自身ID发起短消息)";
                break;
            case 4:
                desc = "Status Forbidden(状态编码被禁止)";
                break;
            case 5:
                desc = "Format Error(内容格式错误，ISO7、ISO8时超过字符范围)";
                break;
            case 6:
                desc = "空组";
                break;
            case 103:
                desc = "设备遥晕";
                break;
            case 101:
                desc = "未注册";
                break;
            case 102:
                desc = "窄带网络关闭";
                break;
            case 32768:
                desc = "参数值错误";
                break;
            case 32769:
                desc = "无效消息长度";
                break;
            case 32770:
                desc = "当前组为接收组Rx Group,发射禁止";
                break;
            case 32771:
                desc = "当前组为仅接收Rx Only,发射禁止";
                break;
            case 112:
                desc = "低电禁发";
                break;
            case 104:
                desc = "Service denied（高优先级占用，服务不可达等情况）";
                break;
            case 105:
                desc = "CCK更新中";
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
        int targetID = DspDialRulesUtils.phoneNumber2AirInterfaceID(mContext, smsMessage.targetID, smsMessage.callType);
        // Unlike the ENS-C variant, the caller's msgType is forwarded along with the converted
        // target ID.
        mEnsSMSManager.sendEnsTSendMessage(smsMessage.requestID, smsMessage.callType, targetID, smsMessage.msgType, smsMessage.msg);
    }
}
