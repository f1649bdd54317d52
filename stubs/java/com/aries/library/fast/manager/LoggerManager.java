// Stand-in for FastLib (com.aries.library.fast), which no registry serves: only the members this app calls.
package com.aries.library.fast.manager;

import android.util.Log;

/** Error logging under a tag (default "FastLib"). */
public final class LoggerManager {
    private static final String TAG = "FastLib";

    private LoggerManager() {
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
