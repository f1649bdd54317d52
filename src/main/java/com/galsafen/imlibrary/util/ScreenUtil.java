package com.galsafen.imlibrary.util;

import android.content.res.Resources;

/**
 * Screen size and dp conversion from the system display metrics.
 */
public class ScreenUtil {
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static int dip2px(float dipValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }
}
