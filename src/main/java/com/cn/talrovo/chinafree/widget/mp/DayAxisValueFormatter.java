/*
 * Turns chart axis values 1 through 6 into six fixed category labels, giving an empty string for
 * anything else.
 */
package com.cn.talrovo.chinafree.widget.mp;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayAxisValueFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;
    private final String[] mMonths = new String[]{
            "火灾", "抢险", "反恐", "公务", "救助", "其他"
    };

    public DayAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {

        int v = (int) value;
        // A value of 2.0 maps to index 1, the second label; 2.5 fails v != value, and 0 or 7 fall
        // outside the range.
        if (v <= 0 || v > mMonths.length || v != value)
            return "";
        else
            return "" + mMonths[v - 1];
    }
}
