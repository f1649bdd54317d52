// Stand-in for OmRecorder (omrecorder), which no registry serves: only the members this app calls.
package omrecorder;

/** One block of 16-bit PCM read from the microphone. */
public interface AudioChunk {
    double maxAmplitude();

    short[] toShorts();
}
