package com.vincent.abcl.library_core.util

import android.content.Context

object ResourceUtil {
    /** A dimension resource in pixels. */
    fun getDimension(context: Context, dimenRes: Int): Float = context.resources.getDimension(dimenRes)
}
