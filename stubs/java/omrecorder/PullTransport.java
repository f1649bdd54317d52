// Stand-in for OmRecorder (omrecorder), which no registry serves: only the members this app calls.
package omrecorder;

/** Pulls PCM from the source and hands each chunk to the listener. */
public interface PullTransport {
    AudioSource source();

    OnAudioChunkPulledListener listener();

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    /** Plain pulling of every chunk. */
    class Default implements PullTransport {
        private final AudioSource source;
        private final OnAudioChunkPulledListener listener;

        public Default(AudioSource source, OnAudioChunkPulledListener listener) {
            this.source = source;
            this.listener = listener;
        }

        public Default(AudioSource source) {
            this(source, null);
        }

        @Override public AudioSource source() { return source; }
        @Override public OnAudioChunkPulledListener listener() { return listener; }
    }
}
