package com.galsafen.imlibrary.bean;

/**
 * Body of an outgoing chat message as serialised by MessageBuilder.createSendMessageBody.
 */
public class MiddleMessageEntity {
    public String fromId;
    public String fromName;
    public String content;
    public String type;
    public float seconds;
    public String chatRoomName;
    public double lat;
    public double lon;
}
