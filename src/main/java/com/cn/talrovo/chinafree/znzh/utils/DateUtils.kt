/*
 * Converts date-time strings from one pattern to another and formats the current time, building a
 * new SimpleDateFormat on every call; the converters return "" for null and the input unchanged if
 * parsing fails.
 */
package com.cn.talrovo.chinafree.znzh.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {


    val yyyyMMdd = "yyyy-MM-dd"
    val yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss"

    /**
     * Keeps only the clock part of a full timestamp, so a value ending in "09:05:00" becomes
     * "09:05".
     */
    fun getHHmmFormat(dateStr: String?): String {
        return format(dateStr, yyyyMMddHHmmss, "HH:mm")
    }

    /**
     * The trailing Z is matched as literal text, so parsing and formatting both use the default
     * zone, and the result is simply the wall-clock value plus 8 hours: 20:30 becomes 04:30 the
     * next day.
     */
    fun getGTM2BJFormat(dateStr: String?): String {
        if (dateStr == null) {
            return ""
        }
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA)
            val cal = Calendar.getInstance()
            cal.timeInMillis = sdf.parse(dateStr).time
            //用解析出的时间设置日历
            cal.add(Calendar.HOUR, 8)
            //把时间加8小时，由格林尼治时间转为北京时间
            val newDate = cal.time
            //得到修改后的时间
            cal.clear()
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(newDate.time)
        } catch (e: Exception) {
            return dateStr
        }

    }


    //转换时间格式 beforeFormat -> afterFormat，解析失败时返回原字符串
    fun format(dateStr: String?, beforeFormat: String, afterFormat: String): String {
        if (dateStr == null) {
            return ""
        }
        try {
            val sdf = SimpleDateFormat(beforeFormat, Locale.CHINA)
            val resultDate = sdf.parse(dateStr)
            return SimpleDateFormat(afterFormat).format(resultDate.time)
        } catch (e: Exception) {
            return dateStr
        }

    }

    @Throws(ParseException::class)
    fun compareTime(start: String, end: String, format: String): Boolean {
        val sTime: Long = if (start.length == 0) {
            0
        } else SimpleDateFormat(format).parse(start).time
        val eTime: Long = if (end.length == 0) {
            0
        } else SimpleDateFormat(format).parse(end).time
        return sTime <= eTime
    }

    fun getCurrentTime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    }

    fun getCurrentTime(format: String): String {
        return SimpleDateFormat(format).format(Date())
    }
}
