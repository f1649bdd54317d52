package com.syvivel.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvivel.pnaslibraryapi.PnasApplicationUtil;

/** Settings of the PNAS SDK, kept in the app's shared preferences file "pnas_preferences". */
public final class Preferences {

    private static final String FILE = "pnas_preferences";
    private static final Preferences INSTANCE = new Preferences();

    private Preferences() {
    }

    public static Preferences getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return PnasApplicationUtil.getInstance().getApplication()
                .getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /** A switch that is off until set. */
    public static boolean isEnabled(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The stored text, or "" when unset. */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }
}
