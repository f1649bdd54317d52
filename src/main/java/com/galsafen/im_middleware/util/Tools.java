package com.galsafen.im_middleware.util;

import android.annotation.SuppressLint;

import com.haoge.easyandroid.easy.EasySharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Small helpers of the middleware: time formatting and the device id sent to PMQ as "private".
 */
public class Tools {

    private static final String KEY_DEVICE_ID = "im.device.id";

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm:ss" in the device time zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * Apps may not read the IMEI, so the id is generated once per install and kept in preferences.
     */
    public static synchronized String getIMEI() {
        String id = EasySharedPreferences.getSPValue(KEY_DEVICE_ID, "");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            EasySharedPreferences.putSPValue(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
