package com.galsafen.imlibrary.enums;

/**
 * Kind of conversation: one-to-one or the chat room (group) of an incident.
 */
public enum SessionTypeEnum {
    P2P,
    ChatRoom
}
