package com.galsafen.im_middleware.conn;

/**
 * Application side of the IM client: receives dispatched messages and supplies connection
 * settings and protocol messages.
 */
public interface OnEventListener {

    void dispatchMsg(PmqBean msg);

    boolean isNetworkAvailable();

    int getReconnectInterval();

    int getConnectTimeout();

    int getForegroundHeartbeatInterval();

    int getBackgroundHeartbeatInterval();

    PmqBean getHandshakeMsg();

    PmqBean getHeartbeatMsg();

    int getServerSentReportMsgType();

    int getClientReceivedReportMsgType();

    int getServerAuthReprotMsgCode();

    int getResendCount();

    int getResendInterval();
}
