package com.galsafen.imlibrary.bean.event;

import java.util.HashMap;

/**
 * An outgoing chat message (the wire fields) posted on RxBus for the message service to send.
 */
public class MessageEntityEvent {
    public final HashMap<String, Object> map;

    public MessageEntityEvent(HashMap<String, Object> map) {
        this.map = map;
    }
}
