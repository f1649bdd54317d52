/*
 * Formats axis values as whole numbers grouped by thousands with the default locale's symbols, so
 * 1234567.8 shows as 1,234,568 under a comma locale.
 */
package com.cn.talrovo.chinafree.widget.mp;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyAxisValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;

    public MyAxisValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
