// Stand-in for FastLib (com.aries.library.fast), which no registry serves: only the members this app calls.
package com.aries.library.fast.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows a short toast on the main thread, with the running application as context. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(final CharSequence content) {
        final Application app = currentApplication();
        if (app == null || content == null) return;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, content, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
