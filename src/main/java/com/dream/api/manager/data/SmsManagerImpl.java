/*
 * Base for the narrowband SMS managers. The constructor registers two broadcast receivers for
 * actions supplied by subclass hooks. Incoming-message broadcasts are parsed by analysisToMessage
 * and re-broadcast as com.dream.action.receive_message. Send-reply and send-report broadcasts are
 * fanned out to every registered MessageSendListener. initEnsImpl and initTftsbImpl choose
 * requestIdKey, the extra name from which the reply's request ID is read.
 */
package com.dream.api.manager.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.dream.api.bean.SmsMessage;
import com.dream.api.bean.SmsSendReport;
import com.dream.api.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

abstract class SmsManagerImpl extends BaseDataManager implements SmsManager {

    private static final String REQUEST_ID_KEY_ENS = "requestID";
    private static final String REQUEST_ID_KEY_TFTSB = "resultid";
    /**
     * Copy-on-write lets listeners be added or removed while a receiver is iterating over them.
     */
    private List<MessageSendListener> messageSendListenerList = new CopyOnWriteArrayList<>();
    /**
     * Stays null until initEnsImpl or initTftsbImpl runs, and is only read when a reply arrives.
     */
    private String requestIdKey;
    static final String SEND_REPORT = "report";

    /**
     * The receivers are registered here, which calls the subclasses' overridden action getters
     * before the subclass constructors have run. This works because the shown subclasses return
     * constants.
     */
    SmsManagerImpl() {
        initReplyReceiver();
        initMsgReceiver();
    }

    @Override
    protected void initEnsImpl() {
        requestIdKey = REQUEST_ID_KEY_ENS;
    }

    @Override
    protected void initTftsbImpl() {
        requestIdKey = REQUEST_ID_KEY_TFTSB;
    }

    /**
     * 初始化短信接收器
     */
    private void initMsgReceiver() {
        MessageReceiver messageReceiver = new MessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getReceiveMsgAction());
        mContext.registerReceiver(messageReceiver, intentFilter);
    }

    /**
     * 初始化短信应答和发送报告接收器
     */
    private void initReplyReceiver() {
        SendMessageReceiver sendMessageReceiver = new SendMessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getReplyAction());
        intentFilter.addAction(getReportAction());
        mContext.registerReceiver(sendMessageReceiver, intentFilter);
    }

    @Override
    public void addMessageSendListener(MessageSendListener messageSendListener) {
        messageSendListenerList.add(messageSendListener);
    }

    @Override
    public void removeMessageSendListener(MessageSendListener messageSendListener) {
        messageSendListenerList.remove(messageSendListener);
    }

    @Override
    public int getTftsbSDSType() {
        return mTftsbSDSManager.getTftsbSDSType();
    }

    @Override
    public int getTftsbTShortDataPID() {
        // Always 0 in this class.
        return 0;
    }

    protected abstract String getReplyAction();

    protected abstract String getReportAction();

    protected abstract String getReceiveMsgAction();

    protected abstract SmsMessage analysisToMessage(Intent intent);

    protected abstract SmsSendReport analysisToReport(Intent intent);

    protected abstract String getDescByResult(int result);

    /**
     * 发送短信前基本信息校验
     *
     * @param data 待发送的短信
     * @return 校验结果
     */
    protected boolean checkoutData(SmsMessage data) {
        // Validation fails on a null message, an empty msg, or a callType other than 0
        // (individual) or 1 (group).
        boolean result = true;
        if (data == null || TextUtils.isEmpty(data.msg)) {
            result = false;
            LogUtil.e("your inputted data is null");
        }
        //callType 必须输入 0或1
        else if (data.callType != 0 && data.callType != 1) {
            result = false;
            LogUtil.e("callType must inputted 0 or 1 ");
        }

        if (!result) {
            // Failures are reported through the normal reply callback with result 32768, which the
            // ENS-T descriptions map to a parameter error. The request ID is 0 when the message
            // itself is null.
            for (MessageSendListener messageSendListener : messageSendListenerList) {
                messageSendListener.onMessageSendReply(data == null ? 0 : data.requestID, 32768);
            }
        }
        return result;
    }

    /**
     * Throws NullPointerException for null and otherwise returns the same reference, so it can be
     * used inline.
     */
    static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    /**
     * 短信接收器
     */
    private class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(getReceiveMsgAction())) {
                SmsMessage smsMessage = analysisToMessage(intent);
                Intent messageIntent = new Intent();
                messageIntent.putExtra("message", smsMessage);
                messageIntent.setAction("com.dream.action.receive_message");
                mContext.sendBroadcast(messageIntent);
            }
        }
    }

    /**
     * 短信发送应答和短信发送报告监听
     */
    private class SendMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(getReplyAction())) {
                // A missing result or request-ID extra is reported to listeners as -1.
                int result = intent.getIntExtra("result", -1);
                int requestID = intent.getIntExtra(requestIdKey, -1);
                for (MessageSendListener messageSendListener : messageSendListenerList) {
                    messageSendListener.onMessageSendReply(requestID, result);
                }
            }
            // Independent of the reply check above. The report result is passed together with its
            // subclass-specific description.
            if (action.equals(getReportAction())) {
                SmsSendReport smsSendReport = analysisToReport(intent);
                LogUtil.d(smsSendReport.toString());
                for (MessageSendListener messageSendListener : messageSendListenerList) {
                    messageSendListener.onMessageSendReport(smsSendReport.result, getDescByResult(smsSendReport.result));
                }
            }
        }
    }
}
