package com.galsafen.imlibrary.bean.event;

import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.enums.MsgTypeEnum;

/**
 * Tap on the resend icon of a media message whose upload failed.
 */
public class ClickErrorEvent {
    public final MessageMultiEntity entity;
    public final MsgTypeEnum typeEnum;

    public ClickErrorEvent(MessageMultiEntity entity, MsgTypeEnum typeEnum) {
        this.entity = entity;
        this.typeEnum = typeEnum;
    }
}
