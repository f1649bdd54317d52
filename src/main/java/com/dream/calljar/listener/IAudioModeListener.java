package com.dream.calljar.listener;

/** Callback of the call library (IAudioModeListener). */
public interface IAudioModeListener {
    void onAudioModeListChanged(int[] modeList);
    void onAudioModeChanged(int mode);
}
