package com.syvivel.common;

import com.syvivel.config.Preferences;

/** Emergency state of this terminal, kept across restarts. */
public final class EmergencyHelper {

    private static final String KEY = "emergency_state";

    private EmergencyHelper() {
    }

    public static void setEmergency(boolean emergency) {
        Preferences.setBoolean(KEY, emergency);
    }

    public static boolean isEmergency() {
        return Preferences.getBoolean(KEY, false);
    }
}
