package com.galsafen.imlibrary.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the input bar above the soft keyboard on screens with a translucent status bar, where
 * adjustResize does not apply: the layout root is resized to the visible frame.
 */
public class KeyboardHelper {
    private final Activity activity;
    private View content;
    private int lastHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::resize;

    private KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public static KeyboardHelper with(Activity activity) {
        return new KeyboardHelper(activity);
    }

    public KeyboardHelper setEnable() {
        ViewGroup frame = activity.findViewById(android.R.id.content);
        if (frame != null && frame.getChildCount() > 0) {
            content = frame.getChildAt(0);
            content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        return this;
    }

    public KeyboardHelper setDisable() {
        if (content != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            content = null;
        }
        return this;
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int visible = r.bottom;
        if (visible == lastHeight || visible <= 0) {
            return;
        }
        lastHeight = visible;
        int full = content.getRootView().getHeight();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // Keyboard shown when more than a quarter of the screen is hidden.
        lp.height = full - visible > full / 4 ? visible : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
    }
}
