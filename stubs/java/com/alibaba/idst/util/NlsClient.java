// Stand-in for the Alibaba Cloud speech SDK (com.alibaba.idst), which no registry serves: only the members this app calls; no speech service runs.
package com.alibaba.idst.util;

/** Creates recognizers. */
public class NlsClient {
    public SpeechRecognizerWithRecorder createRecognizerWithRecorder(SpeechRecognizerWithRecorderCallback callback) {
        return new SpeechRecognizerWithRecorder(callback);
    }

    public void release() {
    }
}
