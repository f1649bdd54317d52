/*
 * Small conversion helpers: Gson parsing into a reified type, default values for null or empty
 * strings, two-digit padding, chainable span setters on SpannableString, colour parsing and comma
 * joining.
 */
package com.cn.talrovo.chinafree.exptensions

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> String.toObject(): T? {
    return try {
        // The anonymous TypeToken subclass keeps the full generic type, such as List<Foo>, for
        // Gson. Any parse failure returns null.
        val type = object : TypeToken<T>() {}.type
        Gson().fromJson<T>(this, type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Number?.toStringNoNull(valueIfNull: String = "") = this?.toString() ?: (valueIfNull)

//将月份等补零
fun Int.zeroFill(): String {
    // For example, 7 becomes "07" and 12 stays "12".
    return if (this < 10) {
        "0" + this.toString()
    } else {
        toString()
    }
}

fun String?.toNoNull(valueIfNull: String = ""): String {
    return this ?: valueIfNull
}

fun String?.toNotEmpty(value: String): String {
    // Unlike toNoNull, an empty string is also replaced.
    return if (this.isNullOrEmpty()) {
        value
    } else {
        this
    }
}

fun SpannableString.color(color: Int, start: Int, end: Int, flag: Int = SPAN_EXCLUSIVE_EXCLUSIVE): SpannableString {
    val span = ForegroundColorSpan(color)
    setSpan(span, start, end, flag)

    // Returns the same instance so that color and onClick calls can be chained.
    return this
}

fun SpannableString.onClick(onClick: (View) -> Unit, start: Int, end: Int, flag: Int = SPAN_EXCLUSIVE_EXCLUSIVE): SpannableString {
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke(widget)
        }
    }
    setSpan(span, start, end, flag)

    return this
}

fun String.toColor():Int{
    // Color.parseColor throws IllegalArgumentException for text it cannot parse.
    return Color.parseColor(this)
}


fun List<String>.toParamsString(): String {
    val sb = StringBuilder()
    forEachIndexed { index, s ->
        sb.append(s)
        // No comma follows the last item, so ["a","b","c"] gives "a,b,c" and an empty list gives
        // "".
        if (index < size - 1) {
            sb.append(",")
        }
    }

    return sb.toString()
}
