package com.dream.api.manager.data;

/** Callback of the data manager (MessageSendListener). */
public interface MessageSendListener {
    void onMessageSendReply(int requestID, int result);
    void onMessageSendReport(int result, String report);
}
