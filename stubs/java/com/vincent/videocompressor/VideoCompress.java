// Stand-in for VideoCompressor (com.vincent.videocompressor), which no registry serves: only the members this app calls.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video "compression" without a transcoder: the source is copied to the destination on a
 * background thread, with progress and the result on the main thread.
 */
public final class VideoCompress {
    private VideoCompress() {
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static Thread compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        return copy(srcPath, destPath, listener);
    }

    public static Thread compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        return copy(srcPath, destPath, listener);
    }

    public static Thread compressVideoHigh(String srcPath, String destPath, CompressListener listener) {
        return copy(srcPath, destPath, listener);
    }

    private static Thread copy(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        Thread t = new Thread(() -> {
            File src = new File(srcPath);
            File dest = new File(destPath);
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                long total = Math.max(1, src.length());
                long done = 0;
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    final float percent = done * 100f / total;
                    main.post(() -> listener.onProgress(percent));
                }
                main.post(listener::onSuccess);
            } catch (Exception e) {
                dest.delete();
                main.post(listener::onFail);
            }
        }, "video-compress");
        t.start();
        return t;
    }
}
