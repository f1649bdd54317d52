// Stand-in for OmRecorder (omrecorder), which no registry serves: only the members this app calls.
package omrecorder;

/** A recording to a file. */
public interface Recorder {
    void startRecording();

    void stopRecording();

    void pauseRecording();

    void resumeRecording();
}
