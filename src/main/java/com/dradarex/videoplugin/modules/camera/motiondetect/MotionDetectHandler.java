/*
 * Runs motion detection on camera frames on a single background HandlerThread instead of the
 * caller's thread. init() must be called first to start that thread and create the Handler and the
 * detector; until then process() ignores frames. process() queues a copy of each frame as message
 * 100, and FrameDetectCallback runs the detector on it and reports motion start or end to the
 * listener. stop() discards pending messages and quits the thread.
 */
package com.dradarex.videoplugin.modules.camera.motiondetect;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class MotionDetectHandler {
    private static final String LOG_TAG = MotionDetectHandler.class.getSimpleName();
    private IMotionDetection mDetector;
    private final IMotionDetectEvent listener;
    private Handler mHandler;
    private HandlerThread handlerThread;

    private final int height;
    private final int width;

    private static final long mReferenceTime = 0;

    private static final AtomicBoolean mAtomicBoolean = new AtomicBoolean(false);


    public MotionDetectHandler(int width, int height, IMotionDetectEvent listener) {

        this.listener = listener;
        this.height = height;
        this.width = width;
    }

    public void init(){
        Log.e(LOG_TAG, "init()");
        if (handlerThread == null){
            handlerThread = new HandlerThread("MOTIONDETECT");
        }
        handlerThread.start();
        if (mHandler == null){
            mHandler = new Handler(handlerThread.getLooper(), new FrameDetectCallback());
        }
        if (mDetector == null){
            mDetector = new MotionDetectionLuma();
        }
    }

    public void process(byte[] data){
        if (handlerThread == null || mHandler == null || mDetector == null){
            return;
        }

        // At most one frame waits in the queue, and frames that arrive meanwhile are dropped, so
        // detection does not build a backlog behind the camera.
        if (mHandler.hasMessages(100))
            return;
        Message message = mHandler.obtainMessage();
        message.what = 100;
        // Queuing a copy gives the detector a stable frame even if the caller reuses its buffer.
        message.obj = data.clone();
        mHandler.sendMessage(message);
    }

    public void stop(){
        Log.e(LOG_TAG, "stop");
        if (handlerThread == null)
            return;
        mHandler.removeCallbacksAndMessages(null);
        handlerThread.quit();
    }

    public class FrameDetectCallback implements Handler.Callback{

        @Override
        public boolean handleMessage(Message msg) {

            // The flag is static, so every handler instance shares it; a message that arrives
            // while another instance is detecting is skipped without calling the listener.
            if (!mAtomicBoolean.compareAndSet(false, true)) {
                return false;
            }

            if (mDetector.detect((byte[]) msg.obj, width, height)) {
                listener.onMotionDetectStart();
            } else {
                listener.onMotionDetectEnd();

            }

            mAtomicBoolean.set(false);
            return false;
        }
    }

    public interface IMotionDetectEvent{
        void onMotionDetectEnd();
        void onMotionDetectStart();
        int TIME_OUT = 10000;
    }
}
