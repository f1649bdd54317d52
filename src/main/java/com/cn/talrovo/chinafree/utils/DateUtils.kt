package com.cn.talrovo.chinafree.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    // 默认的时间格式
    val yyyyMMdd: String = "yyyy-MM-dd"
    val yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss"

    /**
     * 获取 HH:mm 格式,默认格式 yyyy-MM-dd HH:mm:ss
     */
    fun getHHmmFormat(dateStr: String?): String {
        return format(dateStr, yyyyMMddHHmmss, "HH:mm") ?: ""
    }

    /**
     * 获取格式转化
     */
    fun getGTM2BJFormat(dateStr: String?): String? {
        if (dateStr == null) {
            return ""
        }
        // Reads a UTC-style stamp and adds eight hours, e.g. time part 02:30:00.000Z becomes
        // 10:30:00. Crossing midnight moves the date forward a day.
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA)
            val cal = Calendar.getInstance()
            val date = sdf.parse(dateStr)
            cal.timeInMillis = date!!.time
            cal.add(Calendar.HOUR, 8)
            val newTime = cal.time.time
            cal.clear()
            val newSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            newSdf.format(newTime)
        } catch (e: Exception) {
            // On any parse failure the input is returned unchanged rather than null.
            dateStr
        }
    }

    /**
     * 格式转化
     */
    fun format(dateStr: String?, beforeFormat: String, afterFormat: String): String? {
        if (dateStr == null) {
            return ""
        }
        // Null input gives "" and unparsable input comes back as is, so callers never see an
        // exception.
        return try {
            val sdf = SimpleDateFormat(beforeFormat, Locale.CHINA)
            val date = sdf.parse(dateStr)
            val time = date!!.time
            var newSdf = SimpleDateFormat(afterFormat)
            newSdf.format(time)
        } catch (e: Exception) {
            dateStr
        }
    }

    /**
     * @param countDay 需要添加的分钟数
     * @param afterFormat 日期格式
     * @return 返回添加分钟的字符串时间
     */
    fun getAddMinuteTime(countDay: Int, afterFormat: String): String {
        val cal = Calendar.getInstance()
        // A negative count moves the time back by that many minutes.
        cal.add(Calendar.MINUTE, countDay)
        val newTime = cal.time.time
        cal.clear()
        val newSdf = SimpleDateFormat(afterFormat)
        return newSdf.format(newTime)
    }

    /**
     * @param start:开始时间
     * @param end:结束时间
     * @param format:时间格式 yyyy-MM-dd HH:mm
     * @return true :start<=end
     */
    fun compareTime(start: String, end: String, format: String): Boolean {
        // An empty string counts as time 0, so an empty start is never later than any parsed end.
        // Text that fails to parse throws instead of returning false.
        var starTimeLong: Long = 0
        if (start.isNotEmpty()) {
            var sdf = SimpleDateFormat(format)
            starTimeLong = sdf.parse(start).time
        }
        var endTimeLong: Long = 0
        if (end.isNotEmpty()) {
            var endTdf = SimpleDateFormat(format)
            endTimeLong = endTdf.parse(end).time
        }
        return starTimeLong <= endTimeLong
    }

    /**
     * 获取当前系统时间 yyyy-MM-dd HH:mm:ss
     */
    fun getCurrentTime(): String {
        var sdf = SimpleDateFormat(yyyyMMddHHmmss)
        return sdf.format(Date())
    }

    /**
     * 根据时间格式获取当前时间
     */
    fun getCurrentTime(format: String): String {
        var sdf = SimpleDateFormat(format)
        return sdf.format(Date())
    }

    /**
     * 相对时间 (e.g. "5分钟前", "刚刚" under a minute); "" when it cannot be worked out.
     */
    fun getStandByTime(time: Long): String = com.talrovo.pnas.util.DateUtil.getStandByTime(time)

    /**
     * 毫秒时间转为指定格式的文字
     */
    fun getTimeByLong(time: Long, format: String): String {
        return SimpleDateFormat(format, Locale.CHINA).format(Date(time))
    }

    /**
     * 获取时间的毫秒
     */
    fun getTimeLong(dateStr: String?, beforeFormat: String): Long {
        // Null or unparsable input gives 0L, the same value as the epoch itself.
        return try {
            if (dateStr == null) {
                return 0L
            }
            val sdf = SimpleDateFormat(beforeFormat, Locale.CHINA)
            val date = sdf.parse(dateStr)
            date!!.time
        } catch (e: Exception) {
            0L
        }
    }

    /** One day in milliseconds. */
    const val DAY: Long = 24 * 60 * 60 * 1000L

    /** Formats a millisecond time; null gives null. */
    fun format(time: Long?, pattern: String = yyyyMMddHHmmss): String? {
        if (time == null) return null
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
    }

    /** Formats a date; null gives "". */
    fun format(date: Date?, pattern: String = yyyyMMddHHmmss): String {
        if (date == null) return ""
        return SimpleDateFormat(pattern, Locale.CHINA).format(date)
    }

    /** Like getGTM2BJFormat, for a UTC stamp written in the given pattern. */
    fun getGTM2BJFormat2(dateStr: String?, pattern: String): String? {
        if (dateStr == null) {
            return ""
        }
        return try {
            val date = SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr)
            SimpleDateFormat(yyyyMMddHHmmss, Locale.CHINA).format(date!!.time + 8 * 60 * 60 * 1000L)
        } catch (e: Exception) {
            dateStr
        }
    }

    /** Start (00:00:00.000) and end (23:59:59.999) of the day holding the given time. */
    fun getDayStartAndEndCompat(time: Long): Pair<Long, Long> {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val start = cal.timeInMillis
        return Pair(start, start + DAY - 1)
    }

    /** Today from its first to its last millisecond. */
    fun getDayRange(): Pair<Date, Date> {
        val range = getDayStartAndEndCompat(System.currentTimeMillis())
        return Pair(Date(range.first), Date(range.second))
    }

    /** This quarter, from its first to its last millisecond. */
    fun getQuarterRange(): Pair<Date, Date> = periodRange(Calendar.MONTH, 3)

    /** This year, from its first to its last millisecond. */
    fun getYearRange(): Pair<Date, Date> = periodRange(Calendar.YEAR, 1)

    @get:JvmName("currentDayRange")
    val dayRange: Pair<Date, Date> get() = getDayRange()

    /** This month, from its first to its last millisecond. */
    val monthRange: Pair<Date, Date> get() = periodRange(Calendar.MONTH, 1)

    @get:JvmName("currentYearRange")
    val yearRange: Pair<Date, Date> get() = getYearRange()

    // Range of the current period: months in blocks of `months` (1 = month, 3 = quarter), or the year.
    private fun periodRange(field: Int, months: Int): Pair<Date, Date> {
        val cal = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_MONTH, 1)
        if (field == Calendar.YEAR) {
            cal.set(Calendar.MONTH, 0)
        } else {
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) / months * months)
        }
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val start = cal.time
        if (field == Calendar.YEAR) cal.add(Calendar.YEAR, 1) else cal.add(Calendar.MONTH, months)
        return Pair(start, Date(cal.timeInMillis - 1))
    }
    /** Parses a date string to milliseconds; empty or unparsable text gives 0. */
    /** The weekday (周一 … 周日) of a "yyyy-MM-dd" date; "" when it does not parse. */
    fun getWeekdayCompat(dateStr: String?): String {
        val time = parseDate(dateStr, "yyyy-MM-dd")
        if (time == 0L) return ""
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        return arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")[cal.get(Calendar.DAY_OF_WEEK) - 1]
    }

    fun parseDate(dateStr: String?, pattern: String): Long {
        if (dateStr.isNullOrEmpty()) return 0L
        return try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /** Formats a millisecond time with the pattern, e.g. "HH:mm". */
    fun formatDate(time: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
    }

    /** A duration in milliseconds as text, e.g. 720000 gives "12分钟", 3900000 gives "1小时5分钟". */
    fun formatDuration(millis: Long): String {
        val minutes = millis / 60000
        val hours = minutes / 60
        return when {
            hours > 0 -> "${hours}小时${minutes % 60}分钟"
            minutes > 0 -> "${minutes}分钟"
            else -> "${millis / 1000}秒"
        }
    }

    // ---- for the data-collection (SJCJ) screens ----

    /** Now plus the given days (negative: before). */
    fun getAddDayDate(days: Int): Date = addToNow(Calendar.DAY_OF_MONTH, days)

    /** Now plus the given months. */
    fun getAddMonthDate(months: Int): Date = addToNow(Calendar.MONTH, months)

    /** Now plus the given years. */
    fun getAddYearDate(years: Int): Date = addToNow(Calendar.YEAR, years)

    private fun addToNow(field: Int, amount: Int): Date =
        Calendar.getInstance().apply { add(field, amount) }.time

    /** The date dateStr writes in pattern; now when it does not parse. */
    fun getDate(dateStr: String?, pattern: String): Date = getDate(dateStr, pattern, Date())

    /** The date dateStr writes in pattern; defaultDate when it does not parse. */
    fun getDate(dateStr: String?, pattern: String, defaultDate: Date): Date {
        if (dateStr.isNullOrEmpty()) return defaultDate
        return try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr) ?: defaultDate
        } catch (e: Exception) {
            defaultDate
        }
    }

    /** Monday of this week, written in pattern (e.g. "yyyy-MM-dd 00:00:00"). */
    fun getCurrentWeek(pattern: String): String {
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        if (cal.after(Calendar.getInstance())) cal.add(Calendar.WEEK_OF_YEAR, -1)
        return SimpleDateFormat(pattern, Locale.CHINA).format(cal.time)
    }

    /** The first day of this month, written in pattern. */
    fun getCurrentMonth(pattern: String): String {
        val cal = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_MONTH, 1)
        return SimpleDateFormat(pattern, Locale.CHINA).format(cal.time)
    }
}
