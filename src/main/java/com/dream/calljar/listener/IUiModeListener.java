package com.dream.calljar.listener;

/** Callback of the call library (IUiModeListener). */
public interface IUiModeListener {
    void onUiModeChange(String operationId, String callId, int oldMode, int newMode);
}
