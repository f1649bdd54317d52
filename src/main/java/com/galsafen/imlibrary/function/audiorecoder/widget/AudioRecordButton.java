package com.galsafen.imlibrary.function.audiorecoder.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Hold-to-talk button: records AAC into the cache dir while pressed; sliding up more than 100 px
 * cancels. Recordings under one second are dropped.
 */
public class AudioRecordButton extends AppCompatButton {
    private static final String TAG = "AudioRecordButton";
    private static final int CANCEL_DISTANCE = 100;

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }

    private AudioFinishRecorderListener listener;
    private boolean hasRecordPermissions;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean canceled;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    public void setHasRecordPermissions(boolean hasRecordPermissions) {
        this.hasRecordPermissions = hasRecordPermissions;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasRecordPermissions && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canceled = false;
                startRecording();
                setText("松开 结束");
                return true;
            case MotionEvent.ACTION_MOVE:
                canceled = event.getY() < -CANCEL_DISTANCE;
                setText(canceled ? "松开手指 取消发送" : "松开 结束");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishRecording(canceled || event.getAction() == MotionEvent.ACTION_CANCEL);
                setText("按住 说话");
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        file = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Log.e(TAG, "startRecording: " + e.getMessage());
            releaseRecorder();
        }
    }

    private void finishRecording(boolean cancel) {
        if (recorder == null) {
            return;
        }
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded
            cancel = true;
        }
        releaseRecorder();
        if (!cancel && seconds < 1) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            cancel = true;
        }
        if (cancel) {
            file.delete();
        } else if (listener != null) {
            listener.onFinished(seconds, file.getAbsolutePath());
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
