package com.galsafen.imlibrary.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Service state checks.
 */
public class ServiceUtil {

    /**
     * True when a service of this app whose class has that simple name is running.
     */
    public static boolean serviceIsLive(Context context, String serviceSimpleName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            String name = info.service.getClassName();
            if (name.equals(serviceSimpleName) || name.endsWith("." + serviceSimpleName)) {
                return true;
            }
        }
        return false;
    }
}
