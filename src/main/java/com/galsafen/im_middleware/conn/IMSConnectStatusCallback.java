package com.galsafen.im_middleware.conn;

/**
 * Connection state changes of the IM client.
 */
public interface IMSConnectStatusCallback {
    void onConnecting();

    void onConnected();

    void onConnectFailed();
}
