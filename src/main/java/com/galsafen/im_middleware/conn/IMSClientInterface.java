package com.galsafen.im_middleware.conn;

import java.util.Vector;

/**
 * The IM client contract: connect, poll and send, with settings taken from the OnEventListener.
 */
public interface IMSClientInterface {

    void init(Vector<String> serverUrlList, OnEventListener onEventListener, IMSConnectStatusCallback callback);

    void resetConnect();

    void resetConnect(boolean isFirst);

    void close();

    boolean isClosed();

    void sendMsg(PmqBean msg);

    void sendMsg(PmqBean msg, boolean isJoinTimeoutManager);

    void sendMsg(PmqBean msg, MsgSendStatusCallBack callBack, boolean isJoinTimeoutManager);

    int getReconnectInterval();

    int getConnectTimeout();

    int getForegroundHeartbeatInterval();

    int getBackgroundHeartbeatInterval();

    void setAppStatus(int status);

    PmqBean getHandshakeMsg();

    PmqBean getHeartbeatMsg();

    int getServerSentReportMsgType();

    int getServerAuthReprotMsgCode();

    int getClientReceivedReportMsgType();

    int getResendCount();

    int getResendInterval();

    MsgDispatcher getMsgDispatcher();
}
