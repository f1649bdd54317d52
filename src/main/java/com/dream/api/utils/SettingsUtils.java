/*
 * Calls the per-user integer getter of Settings.Secure by reflection. If the method is
 * unavailable, the call fails or the result is not an Integer, it returns the given default.
 */
package com.dream.api.utils;

import android.content.ContentResolver;
import android.provider.Settings;

import java.lang.reflect.Method;

public class SettingsUtils {

    public static int getSecureIntForUser(ContentResolver cr, String name, int def, int user) {
        Class<?> clazz = Settings.Secure.class;
        int result = def;
        try {
            Method method = clazz.getMethod("getIntForUser", ContentResolver.class, String.class, int.class, int.class);
            // The receiver is null because getIntForUser is static.
            Object ret = method.invoke(null, cr, name, def, user);
            if (ret instanceof Integer) {
                result = (int) ret;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
