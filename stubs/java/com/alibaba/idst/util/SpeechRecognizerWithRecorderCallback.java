// Stand-in for the Alibaba Cloud speech SDK (com.alibaba.idst), which no registry serves: only the members this app calls; no speech service runs.
package com.alibaba.idst.util;

/** Events of one recognition with the built-in recorder. */
public interface SpeechRecognizerWithRecorderCallback {
    void onRecognizedStarted(String msg, int code);

    void onTaskFailed(String msg, int code);

    void onRecognizedCompleted(String msg, int code);

    void onRecognizedResultChanged(String msg, int code);

    void onChannelClosed(String msg, int code);

    void onVoiceData(byte[] data, int size);

    void onVoiceVolume(int volume);
}
