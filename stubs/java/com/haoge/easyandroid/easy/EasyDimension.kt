// Stand-in for EasyAndroid (com.haoge.easyandroid), which no registry serves: only the members this app calls.
package com.haoge.easyandroid.easy

import android.util.TypedValue
import com.haoge.easyandroid.EasyAndroid

/** A size in one unit, convertible to pixels or dips with the screen's density. */
class EasyDimension private constructor(private val unit: Int, private val value: Float) {

    private val metrics get() = EasyAndroid.getApplicationContext().resources.displayMetrics

    fun toPX(): Float = TypedValue.applyDimension(unit, value, metrics)

    fun toDIP(): Float = toPX() / metrics.density

    fun toInt(): Int = toPX().toInt()

    companion object {
        @JvmStatic
        fun withDIP(value: Float) = EasyDimension(TypedValue.COMPLEX_UNIT_DIP, value)

        @JvmStatic
        fun withPX(value: Float) = EasyDimension(TypedValue.COMPLEX_UNIT_PX, value)

        @JvmStatic
        fun withSP(value: Float) = EasyDimension(TypedValue.COMPLEX_UNIT_SP, value)
    }
}
