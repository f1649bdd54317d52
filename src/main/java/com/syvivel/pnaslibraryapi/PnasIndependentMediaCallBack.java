package com.syvivel.pnaslibraryapi;

/** Media hooks for apps that capture audio/video themselves (independent media mode). */
public interface PnasIndependentMediaCallBack {
    void onStartAudioRecord(int bitRate, int bitFormat, int channel);

    void onStopAudioRecord();

    void onSizeChange(int width, int height);

    void onFrameRateChange(int frameRate);

    void onBitrateChange(int bitrate);

    void onStartVideoEncoder(int format, int width, int height, int frameRate, int bitRate);

    void onStopVideoEncoder();
}
