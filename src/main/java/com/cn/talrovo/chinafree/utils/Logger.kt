package com.cn.talrovo.chinafree.utils

import android.util.Log
import com.haoge.easyandroid.easy.EasySharedPreferences

/**
 * Debug log that can be switched on and off from the hidden IP/port screen; the switch is kept in
 * the preferences so it survives a restart.
 */
object Logger {

    private const val SP_SHOW_LOGGER = "show_logger"

    @Volatile
    private var show: Boolean? = null

    @JvmStatic
    fun isShowLogger(): Boolean {
        return show ?: EasySharedPreferences.getSPValue(SP_SHOW_LOGGER, false).also { show = it }
    }

    /** Turns the log on when it was off and off when it was on. */
    @JvmStatic
    fun switchLogger() {
        val value = !isShowLogger()
        show = value
        EasySharedPreferences.putSPValue(SP_SHOW_LOGGER, value)
    }

    @JvmStatic
    fun v(tag: String, msg: String) {
        if (isShowLogger()) Log.v(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (isShowLogger()) Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (isShowLogger()) Log.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        if (isShowLogger()) Log.w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (isShowLogger()) Log.e(tag, msg)
    }
}
