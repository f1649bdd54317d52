package com.galsafen.im_middleware.conn;

/**
 * Result callback for sending one PMQ message (MyHttpClient takes it but reports nothing yet).
 */
public interface MsgSendStatusCallBack {
}
