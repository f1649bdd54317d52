package com.cn.talrovo.chinafree.znzh.utils

/**
 * Number formatting of the znzh module: coordinates and distances arrive as text.
 */
object ConvertUtils {

    /** A numeric text rounded to [scale] places; text that is no number comes back as it is. */
    @JvmStatic
    fun saveDecimals(scale: Int, value: String?): String =
        com.cn.talrovo.chinafree.utils.ConvertUtils.saveDecimals(scale, value)
}
