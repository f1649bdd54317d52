package com.galsafen.im_middleware.listener;

import com.galsafen.im_middleware.data.MiddleWareMessage;

/**
 * Outcome of sending one message through the transport.
 */
public interface MsgStatusCallBack {
    void onSuccess(MiddleWareMessage message);

    void onFailed(MiddleWareMessage message, String reason);
}
