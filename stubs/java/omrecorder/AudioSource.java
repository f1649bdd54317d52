// Stand-in for OmRecorder (omrecorder), which no registry serves: only the members this app calls.
package omrecorder;

import android.media.AudioFormat;

/** Microphone settings: source, PCM encoding, channel mask and sample rate. */
public interface AudioSource {
    int source();

    int encoding();

    int channel();

    int frequency();

    /** The plain settings holder. */
    class Smart implements AudioSource {
        private final int source;
        private final int encoding;
        private final int channel;
        private final int frequency;

        public Smart(int source, int encoding, int channel, int frequency) {
            this.source = source;
            this.encoding = encoding;
            this.channel = channel;
            this.frequency = frequency;
        }

        @Override public int source() { return source; }
        @Override public int encoding() { return encoding; }
        @Override public int channel() { return channel; }
        @Override public int frequency() { return frequency; }
    }
}
