// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bars for each entry (x position, height y) over a y axis from its minimum to the top value plus spaceTop. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow, drawValueAboveBar = true;
    private final RectF plot = new RectF();
    private float minX, maxX, minY, maxY;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    private void computeBounds() {
        BarData data = getData();
        float half = data.getBarWidth() / 2f;
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        maxY = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX() - half);
                maxX = Math.max(maxX, e.getX() + half);
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 1;
        }
        minY = axisLeft.getAxisMinimum();
        maxY = maxY <= minY ? minY + 1 : maxY + (maxY - minY) * axisLeft.getSpaceTop() / 100f;
        float labelHeight = textPaint.getTextSize() * 1.6f;
        float left = axisLeft.isEnabled() ? textPaint.measureText(axisLeft.label(maxY)) + dp(8) : dp(4);
        float right = axisRight.isEnabled() ? textPaint.measureText(axisRight.label(maxY)) + dp(8) : dp(4);
        plot.set(left + extraLeft, labelHeight + extraTop, getWidth() - right - extraRight,
                getHeight() - labelHeight - extraBottom);
    }

    private float px(float x) {
        return plot.left + (x - minX) / (maxX - minX) * plot.width();
    }

    private float py(float y) {
        return plot.bottom - (y - minY) / (maxY - minY) * plot.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeBounds();
        BarData data = getData();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1));
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        // y axis labels
        int count = axisLeft.getLabelCount();
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= count - 1; i++) {
            float v = minY + (maxY - minY) * i / (count - 1);
            float y = py(v);
            if (axisLeft.isEnabled()) canvas.drawText(axisLeft.label(v), plot.left - dp(4), y, textPaint);
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(plot.left, y, plot.right, y, paint);
        }
        if (axisLeft.isEnabled()) canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        // bars, values and x labels
        float half = data.getBarWidth() / 2f;
        int entries = 0;
        for (IBarDataSet set : data.getDataSets()) entries += set.getEntryCount();
        textPaint.setTextAlign(Paint.Align.CENTER);
        boolean labelsBelow = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = px(e.getX() - half), r = px(e.getX() + half);
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(l, plot.top, r, plot.bottom, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                boolean selected = highlighted != null && highlighted[0].getDataSetIndex() == s && highlighted[0].getX() == e.getX();
                if (selected) paint.setAlpha(120);
                float top = py(Math.max(e.getY(), minY));
                canvas.drawRect(l, top, r, plot.bottom, paint);
                paint.setAlpha(255);
                if (set.isDrawValuesEnabled() && entries < maxVisibleValueCount) {
                    String text = set.getValueFormatter() != null ? set.getValueFormatter().getBarLabel(e) : String.valueOf(e.getY());
                    float ty = drawValueAboveBar ? top - dp(3) : top + textPaint.getTextSize() + dp(2);
                    canvas.drawText(text, (l + r) / 2f, ty, textPaint);
                }
                if (xAxis.isEnabled()) {
                    float ly = labelsBelow ? plot.bottom + textPaint.getTextSize() * 1.3f : plot.top - dp(4);
                    canvas.drawText(xAxis.label(e.getX()), (l + r) / 2f, ly, textPaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (getData() == null) return null;
        computeBounds();
        float half = getData().getBarWidth() / 2f;
        for (int s = 0; s < getData().getDataSetCount(); s++) {
            IBarDataSet set = getData().getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (x >= px(e.getX() - half) && x <= px(e.getX() + half) && y <= plot.bottom) {
                    return new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        IBarDataSet set = getData().getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) return set.getEntryForIndex(i);
        }
        return null;
    }
}
