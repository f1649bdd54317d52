package com.vincent.abcl.librarybase.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** Today as yyyy-MM-dd. */
    fun getNowTime(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** Milliseconds as yyyy-MM-dd HH:mm:ss. */
    fun timeStamp2Date(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))

    /** Whether the yyyy-MM-dd date is today or later (not before today); unparsable: false. */
    fun belongCalendarBefore(date: String): Boolean {
        return try {
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date) ?: return false
            val today = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            !day.before(today.time)
        } catch (e: Exception) {
            false
        }
    }
}
