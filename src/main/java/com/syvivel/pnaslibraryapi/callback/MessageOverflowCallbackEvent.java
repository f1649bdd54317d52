package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class MessageOverflowCallbackEvent {
    private final int countId;
    private final int msgId;
    private final String account;

    public MessageOverflowCallbackEvent(int countId, int msgId, String account) {
        this.countId = countId;
        this.msgId = msgId;
        this.account = account;
    }

    public int getCountId() {
        return countId;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getAccount() {
        return account;
    }
}
