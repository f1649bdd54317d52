package com.dream.calljar.listener;

/** Callback of the call library (IPttStatusListener). */
public interface IPttStatusListener {
    void onPttStatus(int key, int operation);
}
