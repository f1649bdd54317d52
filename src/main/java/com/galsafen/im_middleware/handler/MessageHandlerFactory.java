package com.galsafen.im_middleware.handler;

import com.galsafen.event_center.EventCenter;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.listener.IMessageHandler;
import com.galsafen.im_middleware.type.MsgType;
import com.galsafen.im_middleware.util.MessageUtil;

import java.util.List;

/**
 * Picks the handler for a received message by its code: chat messages go out on the chat topic of
 * EventCenter, every other kind on the disaster topic.
 */
public class MessageHandlerFactory {

    public static final String TOPIC_CHAT = "TAG_NEW_CHAT_MESSAGE";
    public static final String TOPIC_DISASTER = "TAG_NEW_DISASTER_MESSAGE";

    private static final IMessageHandler CHAT_HANDLER = new TopicMessageHandler(TOPIC_CHAT);
    private static final IMessageHandler DISASTER_HANDLER = new TopicMessageHandler(TOPIC_DISASTER);

    private MessageHandlerFactory() {
    }

    /**
     * A message without a code throws (MessageUtil), which the processor logs.
     */
    public static IMessageHandler getHandlerByMsg(MiddleWareMessage message) {
        if (message == null) {
            return null;
        }
        return MessageUtil.getMsgType(message) == MsgType.CHAT_ROOM ? CHAT_HANDLER : DISASTER_HANDLER;
    }

    /**
     * Posts each message to its EventCenter topic; msgCode is the MsgType number.
     */
    private static class TopicMessageHandler implements IMessageHandler {
        private final String topic;

        TopicMessageHandler(String topic) {
            this.topic = topic;
        }

        @Override
        public void execute(MiddleWareMessage message) {
            EventCenter.INSTANCE.dispatchEvent(topic, MessageUtil.getMsgType(message).getType(), 0, message);
        }

        @Override
        public void executeList(List<MiddleWareMessage> messageList) {
            for (MiddleWareMessage message : messageList) {
                execute(message);
            }
        }
    }
}
