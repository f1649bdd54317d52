/*
 * Turns a millisecond timestamp into Android's relative time text and shows "刚刚" when that text
 * starts with zero minutes.
 */
package com.talrovo.pnas.util

import android.text.format.DateUtils
import java.text.SimpleDateFormat

object DateUtil {

    val minute = 60 * 1000 // 1分钟
    val hour = 60 * minute // 1小时
    val day = 24 * hour // 1天
    val formart = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    fun getStandByTime(date: String) {

    }


    fun getStandByTime(date: Long): String {
        // Any exception thrown while formatting is swallowed and yields an empty string.
        return try {
            var ret = DateUtils.getRelativeTimeSpanString(date)
            //不足1分钟显示刚刚
            if (ret.startsWith("0分钟")) ret = "刚刚"
            ret.toString()
        } catch (e: Exception) {
            ""
        }
    }


}
