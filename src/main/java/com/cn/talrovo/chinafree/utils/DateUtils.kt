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
    fun getHHmmFormat(dateStr: String?): String? {
        return format(dateStr, yyyyMMddHHmmss, "HH:mm")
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


}
