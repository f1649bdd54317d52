package com.cn.talrovo.chinafree.widget.mp

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * Slice labels of the case-statistics pie (percent values): one decimal and "%", nothing for an
 * empty slice.
 */
class PoliceStaticsPieChartValueFormatter : ValueFormatter() {

    private val format = DecimalFormat("##0.0")

    override fun getFormattedValue(value: Float): String {
        return if (value <= 0f) "" else format.format(value.toDouble()) + "%"
    }
}
