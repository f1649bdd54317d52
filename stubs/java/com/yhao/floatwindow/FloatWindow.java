// Stand-in for FloatWindow (com.yhao.floatwindow), which no registry serves: only the members this app calls.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Builds floating windows (by tag) and gives them back: FloatWindow.with(ctx)...build(), FloatWindow.get(tag). */
public class FloatWindow {
    static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, IFloatWindow> windows = new HashMap<>();

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    /** The window built under the tag, or null. */
    public static IFloatWindow get(String tag) {
        return windows.get(tag);
    }

    public static B with(Context context) {
        return new B(context);
    }

    public static void destroy(String tag) {
        IFloatWindow window = windows.remove(tag);
        if (window instanceof FloatWindowImpl) ((FloatWindowImpl) window).dismiss();
    }

    public static void destroy() {
        destroy(DEFAULT_TAG);
    }

    public static class B {
        final Context context;
        /** The context given to with(); an activity there is where the window first shows. */
        final Context origin;
        View view;
        String tag = DEFAULT_TAG;
        int xOffset, yOffset;
        boolean desktopShow = true;
        int moveType = MoveType.slide;
        long duration = 300;
        TimeInterpolator interpolator;
        ViewStateListener viewStateListener;

        B(Context context) {
            this.origin = context;
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setView(int layoutId) {
            this.view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public B setX(int x) {
            xOffset = x;
            return this;
        }

        public B setY(int y) {
            yOffset = y;
            return this;
        }

        /** Position as a ratio of the screen width or height (Screen.width / Screen.height). */
        public B setX(int screenType, float ratio) {
            xOffset = (int) (size(screenType) * ratio);
            return this;
        }

        public B setY(int screenType, float ratio) {
            yOffset = (int) (size(screenType) * ratio);
            return this;
        }

        private int size(int screenType) {
            return screenType == Screen.width ? context.getResources().getDisplayMetrics().widthPixels
                    : context.getResources().getDisplayMetrics().heightPixels;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Whether it stays visible outside the app; the stand-in shows it over the app's activities only. */
        public B setDesktopShow(boolean show) {
            desktopShow = show;
            return this;
        }

        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public void build() {
            if (view == null) throw new IllegalArgumentException("View has not been set!");
            if (windows.containsKey(tag)) throw new IllegalArgumentException("FloatWindow of this tag has been added");
            windows.put(tag, new FloatWindowImpl(this));
        }
    }
}
