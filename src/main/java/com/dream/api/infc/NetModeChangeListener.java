package com.dream.api.infc;

/** Callback of the device SDK (NetModeChangeListener). */
public interface NetModeChangeListener {
    void unsolCurrentMode(int mode, int toFallbackMode, int subMode);
}
