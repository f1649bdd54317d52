package com.galsafen.imlibrary.core.fileHandler;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Turns stream progress into start / changed (with speed) / finish calls on the main thread.
 */
public abstract class ProgressUIListener implements ProgressCallback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;
    private long startTime;

    @Override
    public final void onProgressChanged(long numBytes, long totalBytes, float percent) {
        if (!started) {
            started = true;
            startTime = SystemClock.elapsedRealtime();
            mainHandler.post(() -> onUIProgressStart(totalBytes));
        }
        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - startTime);
        float speed = numBytes * 1000f / elapsed;
        mainHandler.post(() -> onUIProgressChanged(numBytes, totalBytes, percent, speed));
        if (totalBytes > 0 && numBytes >= totalBytes) {
            mainHandler.post(this::onUIProgressFinish);
        }
    }

    public void onUIProgressStart(long totalBytes) {
    }

    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }
}
