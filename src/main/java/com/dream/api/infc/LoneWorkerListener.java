package com.dream.api.infc;

/** Callback of the device SDK (LoneWorkerListener). */
public interface LoneWorkerListener {
    void onStateChanged(int state);
    void onLoneWorkerStarted();
    void onLoneWorkerStopped();
}
