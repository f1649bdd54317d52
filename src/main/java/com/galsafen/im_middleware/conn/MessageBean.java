package com.galsafen.im_middleware.conn;

/**
 * Payload of a chat message as far as the middleware reads it: the group it belongs to.
 */
public class MessageBean {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
