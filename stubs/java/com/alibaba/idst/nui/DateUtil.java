// Stand-in for the Alibaba Cloud speech SDK (com.alibaba.idst), which no registry serves: only the members this app calls; no speech service runs.
package com.alibaba.idst.nui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date text helpers. */
public final class DateUtil {
    private DateUtil() {
    }

    /** "yyyy-MM-dd HH:mm:ss" of the given epoch milliseconds, local time. */
    public static String getDateTimeFromMillis(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
