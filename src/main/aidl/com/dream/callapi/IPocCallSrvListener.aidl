package com.dream.callapi;


interface IPocCallSrvListener {
    void onRssiChanged(int rssi);
    void onIncomingCall();
    void onCallEnd();
    void onPtt(boolean down);
    void onTopButton(int operation);
    void onChannelButtonChanged(boolean changeUp);
}

