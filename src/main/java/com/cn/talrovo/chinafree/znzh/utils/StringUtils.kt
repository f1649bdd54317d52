package com.cn.talrovo.chinafree.znzh.utils

/**
 * Null-safe text helpers of the znzh module (same rules as the app's utils.StringUtils).
 */
object StringUtils {

    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = com.cn.talrovo.chinafree.utils.StringUtils.isEmpty(str)

    @JvmStatic
    @JvmOverloads
    fun getNoNullString(value: Any?, defaultValue: String = ""): String =
        com.cn.talrovo.chinafree.utils.StringUtils.getNoNullString(value, defaultValue)

    @JvmStatic
    fun getStringNoKuohao(str: String?): String = com.cn.talrovo.chinafree.utils.StringUtils.getStringNoKuohao(str)
}
