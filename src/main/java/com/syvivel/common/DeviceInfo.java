package com.syvivel.common;

import com.syvivel.config.Preferences;

/** Terminal values stored by the SDK service, e.g. "Key_StandByGroup" (GDN of the standby group). */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getString(String key) {
        return Preferences.getString(key);
    }

    public static void setString(String key, String value) {
        Preferences.setString(key, value);
    }
}
