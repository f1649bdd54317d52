package com.cn.talrovo.chinafree.utils

import android.graphics.Color

/**
 * Colours sent by the server as text.
 */
object ColorUtils {

    /** Parses "#RRGGBB"/"#AARRGGBB" (with or without "#"); [defaultColor] (transparent if not given) when empty or invalid. */
    @JvmStatic
    fun getColor(color: String?, defaultColor: String = "#00000000"): Int {
        val text = color?.trim()
        if (!text.isNullOrEmpty() && text != "null") {
            try {
                return Color.parseColor(if (text.startsWith("#")) text else "#$text")
            } catch (e: IllegalArgumentException) {
            }
        }
        return Color.parseColor(defaultColor)
    }
}
