package com.syvivel.config;

/** Log level of the SDK (android.util.Log priority), stored in {@link Preferences}. */
public final class LogSettings {

    public static final String KEY_LOG_LEVEL = "log_level";
    private static final LogSettings INSTANCE = new LogSettings();

    private LogSettings() {
    }

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public static int getLogLevel() {
        return Preferences.getInt(KEY_LOG_LEVEL, android.util.Log.INFO);
    }

    public static void setLogLevel(int level) {
        Preferences.setInt(KEY_LOG_LEVEL, level);
    }
}
