package com.vincent.abcl.librarybase.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.util.TypedValue
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {

    private val SPECIAL_CHARS = Regex("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]")

    /** Stops the user typing special characters (search boxes). */
    @JvmStatic
    fun setEditTextInhibitInputSpeChat(editText: EditText) {
        val filter = InputFilter { source, _, _, _, _, _ ->
            if (SPECIAL_CHARS.containsMatchIn(source)) "" else null
        }
        editText.filters = editText.filters + filter
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** Copy of [bitmap] with [name] and the current time written along its bottom right. */
    @JvmStatic
    fun handlerWaterRemark(context: Context, bitmap: Bitmap, name: String?, dpTextSize: Int): Bitmap {
        val result = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#99FF0000")
            textSize = dp2px(context, dpTextSize.toFloat()).toFloat().coerceAtLeast(12f)
        }
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
        val lines = listOf(name ?: "", time).filter { it.isNotEmpty() }
        val margin = paint.textSize
        var y = result.height - margin - (lines.size - 1) * paint.fontSpacing
        for (line in lines) {
            canvas.drawText(line, result.width - paint.measureText(line) - margin, y, paint)
            y += paint.fontSpacing
        }
        return result
    }

    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    /** Switches between portrait and landscape. */
    @JvmStatic
    fun toggleScreenOrientation(activity: Activity) {
        activity.requestedOrientation = if (isPortrait(activity)) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /** Whether the app [packageName] is installed. */
    @JvmStatic
    fun isAvilible(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}
