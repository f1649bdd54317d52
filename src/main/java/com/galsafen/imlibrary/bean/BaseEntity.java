package com.galsafen.imlibrary.bean;

/**
 * Envelope of the file server's replies: {code, msg, data}.
 */
public class BaseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
