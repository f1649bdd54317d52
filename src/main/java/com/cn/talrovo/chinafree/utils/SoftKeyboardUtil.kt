package com.cn.talrovo.chinafree.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers.
 */
object SoftKeyboardUtil {

    /** Hides the keyboard of the activity behind [context] (no-op for other contexts). */
    @JvmStatic
    fun hideInput(context: Context?) {
        var ctx = context
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        val activity = ctx as? Activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
