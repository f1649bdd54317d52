package com.dradarex.videoplugin.modules.uvc.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Short toasts of the video plug-in. */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showMessage(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
