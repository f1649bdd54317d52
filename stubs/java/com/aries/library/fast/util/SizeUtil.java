// Stand-in for FastLib (com.aries.library.fast), which no registry serves: only the members this app calls.
package com.aries.library.fast.util;

import android.content.res.Resources;

public final class SizeUtil {
    private SizeUtil() {
    }

    /** dp to pixels on this device. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
