package com.galsafen.imlibrary.notifiaction;

import com.galsafen.event_center.EventCenter;
import com.galsafen.event_center.EventListener;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.im_middleware.handler.MessageHandlerFactory;
import com.galsafen.imlibrary.bean.ReceiceMessageBean;
import com.haoge.easyandroid.easy.EasySharedPreferences;
import com.vincent.abcl.library_core.entity.MessageEntity;
import com.vincent.abcl.library_core.entity.UserEntity;
import com.vincent.abcl.librarybase.event.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Turns received chat messages into the in-app "新消息" alert while registered: those of the
 * middleware's chat topic and those of other users that the message service posts on RxBus, which
 * it dispatches on that topic, so that an open chat (P2PMessageFragment) shows them too.
 */
public class NotificationProxy implements EventListener {
    private static final String[] TOPICS = {MessageHandlerFactory.TOPIC_CHAT};
    private static final NotificationProxy INSTANCE = new NotificationProxy();
    private Disposable chat;

    private NotificationProxy() {
    }

    public static NotificationProxy getNotificationProxy() {
        return INSTANCE;
    }

    public void registerEvent() {
        EventCenter.INSTANCE.registerEventListener(this, TOPICS);
        if (chat == null) {
            chat = RxBus.INSTANCE.toObservable(MessageEntity.class)
                    .filter(m -> !m.getSendId().equals(EasySharedPreferences.load(UserEntity.class).getId()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(m -> EventCenter.INSTANCE.dispatchEvent(TOPICS[0], 0, 0, toMiddleWareMessage(m)));
        }
    }

    public void unRegisterEvent() {
        EventCenter.INSTANCE.unregisterEventListener(this, TOPICS);
        if (chat != null) {
            chat.dispose();
            chat = null;
        }
    }

    /** A room message (class 2) as code "3" of its room, a single chat's as "14" of its sender; the chat's history goes by that id. */
    private static MiddleWareMessage toMiddleWareMessage(MessageEntity m) {
        ReceiceMessageBean bean = new ReceiceMessageBean();
        bean.type = m.getType();
        bean.content = m.getContent();
        bean.fromName = m.getSendName();
        bean.chatRoomName = m.getReceiveName();
        bean.groupId = m.getChatType() == 2 ? m.getReceiveId() : m.getSendId();
        bean.disasterId = bean.groupId;
        MiddleWareMessage message = new MiddleWareMessage();
        message.setCode(m.getChatType() == 2 ? "3" : "14");
        message.setDate(m.getSendTimeStamp());
        message.setData(bean);
        return message;
    }

    @Override
    public void onEvent(String topic, int msgCode, int resultCode, Object data) {
        if (data instanceof MiddleWareMessage) {
            NotificationUtil.sendNotification((MiddleWareMessage) data);
        }
    }
}
