package com.galsafen.imlibrary.notifiaction;

import com.galsafen.event_center.EventCenter;
import com.galsafen.event_center.EventListener;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.handler.MessageHandlerFactory;

/**
 * Turns received chat messages into the in-app "新消息" alert while registered.
 */
public class NotificationProxy implements EventListener {
    private static final String[] TOPICS = {MessageHandlerFactory.TOPIC_CHAT};
    private static final NotificationProxy INSTANCE = new NotificationProxy();

    private NotificationProxy() {
    }

    public static NotificationProxy getNotificationProxy() {
        return INSTANCE;
    }

    public void registerEvent() {
        EventCenter.INSTANCE.registerEventListener(this, TOPICS);
    }

    public void unRegisterEvent() {
        EventCenter.INSTANCE.unregisterEventListener(this, TOPICS);
    }

    @Override
    public void onEvent(String topic, int msgCode, int resultCode, Object data) {
        if (data instanceof MiddleWareMessage) {
            NotificationUtil.sendNotification((MiddleWareMessage) data);
        }
    }
}
