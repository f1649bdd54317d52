// Stand-in for OmRecorder (omrecorder), which no registry serves: only the members this app calls.
package omrecorder;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Records the microphone through AudioRecord into a WAV file (header written on stop). */
public final class OmRecorder {
    private OmRecorder() {
    }

    public static Recorder wav(PullTransport transport, File file) {
        return new Wav(transport, file);
    }

    private static final class Wav implements Recorder {
        private final PullTransport transport;
        private final File file;
        private volatile boolean running;
        private volatile boolean paused;
        private Thread thread;

        Wav(PullTransport transport, File file) {
            this.transport = transport;
            this.file = file;
        }

        @Override
        public void startRecording() {
            if (running) return;
            running = true;
            thread = new Thread(this::record, "omrecorder");
            thread.start();
        }

        @Override
        public void stopRecording() {
            running = false;
            if (thread != null) {
                try {
                    thread.join(2000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override
        public void pauseRecording() {
            paused = true;
        }

        @Override
        public void resumeRecording() {
            paused = false;
        }

        @SuppressLint("MissingPermission")
        private void record() {
            AudioSource s = transport.source();
            int channels = s.channel() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
            int size = Math.max(AudioRecord.getMinBufferSize(s.frequency(), s.channel(), s.encoding()), 2048);
            AudioRecord record = null;
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(0);
                out.write(new byte[44]);
                record = new AudioRecord(s.source(), s.frequency(), s.channel(), s.encoding(), size);
                record.startRecording();
                short[] buf = new short[size / 2];
                long dataBytes = 0;
                while (running) {
                    int n = record.read(buf, 0, buf.length);
                    if (n <= 0 || paused) continue;
                    byte[] bytes = new byte[n * 2];
                    double max = 0;
                    for (int i = 0; i < n; i++) {
                        bytes[2 * i] = (byte) (buf[i] & 0xff);
                        bytes[2 * i + 1] = (byte) ((buf[i] >> 8) & 0xff);
                        max = Math.max(max, Math.abs((double) buf[i]));
                    }
                    out.write(bytes);
                    dataBytes += bytes.length;
                    PullTransport.OnAudioChunkPulledListener l = transport.listener();
                    if (l != null) {
                        final double amplitude = max;
                        final short[] chunk = java.util.Arrays.copyOf(buf, n);
                        l.onAudioChunkPulled(new AudioChunk() {
                            @Override public double maxAmplitude() { return amplitude; }
                            @Override public short[] toShorts() { return chunk; }
                        });
                    }
                }
                out.seek(0);
                out.write(header(dataBytes, s.frequency(), channels));
            } catch (IOException | RuntimeException e) {
                Log.e("OmRecorder", "recording failed", e);
            } finally {
                if (record != null) {
                    try {
                        record.stop();
                    } catch (RuntimeException ignored) {
                        // not started
                    }
                    record.release();
                }
            }
        }

        private static byte[] header(long dataLen, int rate, int channels) {
            long byteRate = rate * channels * 2L;
            long total = dataLen + 36;
            return new byte[]{'R', 'I', 'F', 'F',
                    (byte) total, (byte) (total >> 8), (byte) (total >> 16), (byte) (total >> 24),
                    'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, (byte) channels, 0,
                    (byte) rate, (byte) (rate >> 8), (byte) (rate >> 16), (byte) (rate >> 24),
                    (byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), (byte) (byteRate >> 24),
                    (byte) (channels * 2), 0, 16, 0, 'd', 'a', 't', 'a',
                    (byte) dataLen, (byte) (dataLen >> 8), (byte) (dataLen >> 16), (byte) (dataLen >> 24)};
        }
    }
}
