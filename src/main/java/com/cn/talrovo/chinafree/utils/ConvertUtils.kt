package com.cn.talrovo.chinafree.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Number conversions for coordinates and distances.
 */
object ConvertUtils {

    /** [value] rounded half-up to [scale] decimal places. */
    @JvmStatic
    fun saveDecimals(scale: Int, value: Double): Double {
        if (value.isNaN() || value.isInfinite()) return value
        return BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()
    }

    /** A numeric text rounded to [scale] places, as text; text that is no number comes back as it is. */
    @JvmStatic
    fun saveDecimals(scale: Int, value: String?): String {
        val number = value?.trim()?.toDoubleOrNull() ?: return value ?: ""
        return BigDecimal(number.toString()).setScale(scale, RoundingMode.HALF_UP).toPlainString()
    }

    /** Whether the text is a whole non-negative number (digits only). */
    @JvmStatic
    fun isNumeric(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        return str.all { it in '0'..'9' }
    }
}
