package com.galsafen.imlibrary.bean;

/**
 * Body of a received chat message (and the last-message summary the chat room returns).
 */
public class ReceiceMessageBean {
    public String type;
    public String content;
    public String url;
    public float seconds;
    public double lat;
    public double lon;
    public String fromName;
    public String chatRoomName;
    public String groupId;
    public String disasterId;
}
