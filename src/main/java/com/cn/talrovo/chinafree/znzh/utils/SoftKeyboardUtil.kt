package com.cn.talrovo.chinafree.znzh.utils

import android.content.Context

/**
 * Soft keyboard helpers of the znzh module.
 */
object SoftKeyboardUtil {

    @JvmStatic
    fun hideInput(context: Context?) = com.cn.talrovo.chinafree.utils.SoftKeyboardUtil.hideInput(context)
}
