package com.dream.api.manager.data;

import com.dream.api.bean.SmsMessage;

/** Text messages over the narrow-band network: send, and listen for replies and reports. */
public interface SmsManager {
    void addMessageSendListener(MessageSendListener messageSendListener);
    void removeMessageSendListener(MessageSendListener messageSendListener);
    int getTftsbSDSType();
    int getTftsbTShortDataPID();
    void sendSmsMessage(SmsMessage smsMessage);
}

