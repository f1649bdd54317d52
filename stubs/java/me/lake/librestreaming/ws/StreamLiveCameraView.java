// Stand-in for librestreaming (me.lake.librestreaming), which no registry serves: only the members this app uses; no stream is pushed.
package me.lake.librestreaming.ws;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The live-stream camera preview; an empty frame here. */
public class StreamLiveCameraView extends FrameLayout {
    public StreamLiveCameraView(Context context) {
        super(context);
    }

    public StreamLiveCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
