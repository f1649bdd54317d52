package com.galsafen.imlibrary.enums;

/**
 * Content types of chat messages; getValue is the type string sent over the wire ("TEXT" …).
 */
public enum MsgTypeEnum {
    TEXT("TEXT", "[文本]"),
    IMAGE("IMAGE", "[图片]"),
    AUDIO("AUDIO", "[语音]"),
    VIDEO("VIDEO", "[视频]"),
    LOCATION("LOCATION", "[位置]");

    private final String value;
    private final String sendMessageTip;

    MsgTypeEnum(String value, String sendMessageTip) {
        this.value = value;
        this.sendMessageTip = sendMessageTip;
    }

    public String getValue() {
        return value;
    }

    /**
     * Short text shown in notifications instead of the content.
     */
    public String getSendMessageTip() {
        return sendMessageTip;
    }
}
