// Stand-in for librestreaming (me.lake.librestreaming), which no registry serves: only the members this app uses.
// The camera and the RTMP push are the device's: the preview names the camera it shows, a push reports its
// connection opened (an rtmp:// address) or failed, and closed, to the listeners on the main thread; no stream is sent.
package me.lake.librestreaming.ws;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.lake.librestreaming.core.listener.RESConnectionListener;

/** The live-stream camera preview and its push. */
public class StreamLiveCameraView extends FrameLayout {
    private final List<RESConnectionListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private TextView camera;
    private boolean back = true;
    private boolean streaming;

    public StreamLiveCameraView(Context context) {
        super(context);
    }

    public StreamLiveCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the preview of the back camera. */
    public void init(Context context, StreamAVOption avOption) {
        if (avOption == null) {
            throw new IllegalArgumentException("AVOption is null.");
        }
        if (camera == null) {
            camera = new TextView(context);
            camera.setTextColor(Color.WHITE);
            addView(camera, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        camera.setText(back ? "后置摄像头" : "前置摄像头");
    }

    public void addStreamStateListener(RESConnectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void startStreaming(String rtmpUrl) {
        if (streaming) {
            return;
        }
        streaming = rtmpUrl != null && rtmpUrl.startsWith("rtmp://");
        final int result = streaming ? 0 : 1;
        main.post(() -> {
            for (RESConnectionListener listener : new ArrayList<>(listeners)) {
                listener.onOpenConnectionResult(result);
            }
        });
    }

    public void stopStreaming() {
        if (!streaming) {
            return;
        }
        streaming = false;
        main.post(() -> {
            for (RESConnectionListener listener : new ArrayList<>(listeners)) {
                listener.onCloseConnectionResult(0);
            }
        });
    }

    public void swapCamera() {
        back = !back;
        if (camera != null) {
            camera.setText(back ? "后置摄像头" : "前置摄像头");
        }
    }

    /** Stops the push without telling the listeners and closes the preview. */
    public void destroy() {
        listeners.clear();
        streaming = false;
    }
}
