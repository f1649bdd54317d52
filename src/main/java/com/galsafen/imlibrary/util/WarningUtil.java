/*
 * Raises an alarm as a repeating vibration plus a looping sound played through one static
 * SoundPool on the alarm stream. The start methods cancel any running vibration and restart the
 * pattern. They then either load a sound and loop it once loading completes, or resume the one
 * already loaded. The stop methods cancel the vibration, release the pool and reset resId to -1 so
 * the next start loads again. The pool is static but resId is an instance field, so calls are
 * meant to go through the instance from getInstance.
 */
package com.galsafen.imlibrary.util;

import android.app.Service;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.core.engine.ImEngine;

public class WarningUtil {
    private static final String TAG = "WarningUtil";
    private static int MUTE = 0;
    private static int VIBRATE = 1;
    private static int SOUND = 2;
    private static SoundPool soundPool;
    /**
     * -1 means no sound is loaded; otherwise this holds the id returned by SoundPool.load.
     */
    private int resId = -1;

    private static WarningUtil util;

    /**
     * Creates the shared instance on the first call and returns it afterwards.
     */
    public static WarningUtil getInstance() {
        if (util == null) {
            synchronized (WarningUtil.class) {
                util = new WarningUtil();
            }
        }

        return util;
    }

    public void startWarning() {

    }

    public void startDispatchWarning() {
        Vibrator vibrator = (Vibrator) ImEngine.getInstance().getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.cancel();
        long[] pattern = {1000, 1000, 1000, 1000};   // 停止 开启 停止 开启
        // Repeat index 0 loops the whole pattern from its start until cancel() is called.
        vibrator.vibrate(pattern, 0);
        if (soundPool == null) {
            // maxStreams of 1 allows only one sound stream to play at a time.
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
        }
        // The first start, or the first after a stop, loads R.raw.alarm and waits for the
        // load-complete callback to play it, because the sound cannot play before loading
        // finishes. Later starts only resume.
        if (resId == -1) {
            resId = soundPool.load(ImEngine.getInstance().getContext(), R.raw.alarm, 1);
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                // Loop -1 repeats without end, at full volume on both channels and normal rate.
                soundPool.play(sampleId, 1, 1, 0, -1, 1);
            });
        } else {
            soundPool.resume(resId);
        }
    }


    /**
     * Builds a fresh SoundPool on every call and releases the old one first. Returns the id of
     * the loaded sound, or the previous id if loading threw.
     */
    public int startDispatchWarning(int resId) {
        Vibrator vibrator = (Vibrator) ImEngine.getInstance().getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.cancel();
        long[] pattern = {1000, 1000, 1000, 1000};   // 停止 开启 停止 开启
        vibrator.vibrate(pattern, 0);

        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
        try {
            // The field takes the newly loaded id, while the parameter is the raw resource to
            // load.
            this.resId = soundPool.load(ImEngine.getInstance().getContext(), resId, 1);
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                soundPool.play(sampleId, 1, 1, 0, -1, 1);
            });
        } catch (Exception e) {
            e.printStackTrace();
            soundPool.release();
        }
        return this.resId;
    }

    /**
     * Releases soundPool and drops the reference, so a later startDispatchWarning() builds and
     * loads a new pool.
     */
    public void stopWarning() {
        Vibrator vibrator = (Vibrator) ImEngine.getInstance().getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.cancel();
        if (soundPool != null) {
            soundPool.pause(resId);
        }

        try {
            soundPool.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        soundPool = null;
        resId = -1;
    }

    public void stopWarning(int resId) {
        Vibrator vibrator = (Vibrator) ImEngine.getInstance().getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.cancel();

        try {
            // Any exception from stop or release is only printed, and the fields are still cleared
            // below, so the next start begins from an empty state.
            soundPool.stop(resId);
            soundPool.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        soundPool = null;
        this.resId = -1;
    }


}
