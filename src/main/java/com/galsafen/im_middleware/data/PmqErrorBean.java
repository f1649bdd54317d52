package com.galsafen.im_middleware.data;

/**
 * PMQ error reply, e.g. {"code":65000,"msg":"..."} when the account is logged in elsewhere.
 */
public class PmqErrorBean {
    private int code;

    public int getCode() {
        return code;
    }
}
