package com.dream.calljar.listener;

/** Callback of the call library (IPttEventListener). */
public interface IPttEventListener {
    void onPttEvent(int key, int operation);
}
