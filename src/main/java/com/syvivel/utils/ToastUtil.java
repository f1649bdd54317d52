package com.syvivel.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the PNAS SDK. */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }
}
