package com.galsafen.im_middleware.listener;

import com.galsafen.im_middleware.data.MiddleWareMessage;

import java.util.List;

/**
 * Entry point for messages in both directions: received ones go to their handler, sent ones to
 * the transport.
 */
public interface IMessageProcessor {
    void receiveMsg(MiddleWareMessage message);

    void receiveMsgList(List<MiddleWareMessage> messageList);

    void sendMsg(MiddleWareMessage message);

    void sendMsg(MiddleWareMessage message, MsgStatusCallBack callBack);
}
