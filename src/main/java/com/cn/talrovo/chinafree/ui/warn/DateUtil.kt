package com.cn.talrovo.chinafree.ui.warn

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Date texts of the incident screens. */
object DateUtil {
    /** The calendar's time in its own time zone, as "yyyy-MM-dd HH:mm:ss". */
    fun calendarToTZDate2(calendar: Calendar): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        format.timeZone = calendar.timeZone
        return format.format(calendar.time)
    }
}
