/*
 * Runs one motion check per thread on a single camera frame, using one detector that every
 * DetectionThread shares through a static field. A static atomic flag lets only one run use the
 * detector at a time; a run that finds it busy returns without calling the listener, so its frame
 * is dropped. The detector's verdict reaches the listener as a start or end event. Each completed
 * run then adds its duration to static counters, which feed a logged average.
 */
package com.dradarex.videoplugin.modules.camera.motiondetect;

import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class DetectionThread extends Thread {
    private static final String LOG_TAG = DetectionThread.class.getSimpleName();
    private static final int counter = 0;
    private static int runCount = 1;
    private static int totalTime = 0;
    private final byte[] data;
    private final int width;
    private final int height;
    private final IMotionDetectEvent listener;
    private static final IMotionDetection mDetector;

    private static final long mReferenceTime = 0;

    private static final AtomicBoolean mAtomicBoolean = new AtomicBoolean(false);

    static {
        mDetector = new MotionDetectionLuma();
    }

    public DetectionThread(byte[] data, int width, int height, IMotionDetectEvent listener) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    public void run() {
        long started = System.currentTimeMillis();

        // compareAndSet claims the flag only if it is currently false, so two threads never enter
        // the shared detector together.
        if (!mAtomicBoolean.compareAndSet(false, true)) {
            return;
        }

        if (data == null || listener == null) {
            // The flag must be released on this early exit too, or every later run would skip
            // detection.
            mAtomicBoolean.set(false);
            return;
        }

        if (mDetector.detect(data, width, height)) {
            Log.e("MotionDetect", "defferent");
            listener.onMotionDetectStart();
        } else {
            listener.onMotionDetectEnd();

        }

        mAtomicBoolean.set(false);

        long duration = System.currentTimeMillis() - started;
        // The class lock stops concurrent threads from losing updates to the static counters they
        // all share.
        synchronized (DetectionThread.class) {
            runCount++;
            totalTime += duration;
            // The running average is logged on every 20th increment of runCount.
            if (runCount % 20 == 0) {
                Log.e(LOG_TAG, "------> avgTime = " + (totalTime / runCount));
            }
        }
    }

    private final static class SavePhotoTask extends AsyncTask<ParamPacket, Integer, Integer> {
        @Override
        protected Integer doInBackground(ParamPacket... frames) {
            for (int i = 0; i < frames.length; i++) {
                ImageConverter.yuv420SP2RGBABitmap(frames[i].data, frames[i].width, frames[i].height);
                String.valueOf(System.currentTimeMillis());
            }
            return 1;
        }
    }

    private static class ParamPacket {
        public byte[] data;
        public int width;
        public int height;

        public ParamPacket(byte[] bytes, int width, int height) {
            this.data = bytes;
            this.width = width;
            this.height = height;
        }
    }

    public interface IMotionDetectEvent {
        void onMotionDetectEnd();
        void onMotionDetectStart();
        int TIME_OUT = 10000;
    }
}
