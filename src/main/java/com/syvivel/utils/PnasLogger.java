package com.syvivel.utils;

import android.util.Log;

/**
 * Log lines of the PNAS SDK, filtered by a level (android.util.Log priorities: 2 verbose ... 6
 * error); lines below the level are dropped.
 */
public final class PnasLogger {

    private static volatile int sLogLevel = Log.VERBOSE;

    private PnasLogger() {
    }

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static void debug(String tag, String msg) {
        if (sLogLevel <= Log.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (sLogLevel <= Log.INFO) Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        if (sLogLevel <= Log.WARN) Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        if (sLogLevel <= Log.ERROR) Log.e(tag, String.valueOf(msg));
    }

    /** Text of an object for a log line; "null" for none. */
    public static String describe(Object object) {
        return object == null ? "null" : object.toString();
    }
}
