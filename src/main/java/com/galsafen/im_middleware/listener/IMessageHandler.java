package com.galsafen.im_middleware.listener;

import com.galsafen.im_middleware.data.MiddleWareMessage;

import java.util.List;

/**
 * Handles received messages of one kind.
 */
public interface IMessageHandler {
    void execute(MiddleWareMessage message);

    void executeList(List<MiddleWareMessage> messageList);
}
