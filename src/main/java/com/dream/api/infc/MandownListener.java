package com.dream.api.infc;

/** Callback of the device SDK (MandownListener). */
public interface MandownListener {
    void notifyMandownStateChange(int state);
    void notifyMandownStopped();
    void notifyMandownStarted();
}
