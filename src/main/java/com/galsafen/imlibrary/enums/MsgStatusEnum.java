package com.galsafen.imlibrary.enums;

/**
 * Send state of a message.
 */
public enum MsgStatusEnum {
    success,
    fail
}
