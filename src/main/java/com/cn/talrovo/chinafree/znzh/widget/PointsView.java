/*
 * Draws a single row of filled circles, a page indicator, with one circle in the selected colour
 * and the rest in the normal colour. Sizes come from the screen density at construction, and the
 * view sizes itself exactly to fit the row. Setters update state and trigger a redraw, or a
 * re-layout when the count changes.
 */
package com.cn.talrovo.chinafree.znzh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

public class PointsView extends View {

    private Paint paint;
    //圆点的半径
    private float radius;
    //圆点之间的间距
    private float padding;

    private int selectedColor;

    private int normalColor;

    private int pointNum;

    /**
     * Index of the highlighted circle; a value outside 0..pointNum-1 leaves every circle in the
     * normal colour.
     */
    private int selectedPosition = 0;


    public PointsView(Context context) {
        super(context);
        // Defaults must be set before the first measure; init then creates the Paint that onDraw
        // needs.
        setDefaultValue(context);
        init();
    }

    public PointsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setDefaultValue(context);
        init();
    }

    public PointsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultValue(context);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    void setDefaultValue(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converts dp to pixels: at density 2 the radius is 6px and the padding 10px.
        radius = 3f * displayMetrics.density;
        padding = 5f * displayMetrics.density;
        selectedColor = 0xffc8c9cc;
        normalColor = 0xffdfdfe0;
        pointNum = 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are overridden by the exact content size. With 3 points at radius 6
        // and padding 10, the width is 6*2*3 + 10*2 = 56 and the height is 12.
        int cWidth = (int) (radius * 2 * pointNum + padding * (pointNum - 1));
        int cHeight = (int) (radius * 2);
        setMeasuredDimension(cWidth, cHeight);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < pointNum; i++) {
            if (selectedPosition == i) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(normalColor);
            }
            // Centres are spaced one diameter plus padding apart. With the numbers above, x is 6,
            // 28 and 50, and the last circle's right edge lands at 56, the measured width.
            canvas.drawCircle(radius + (radius * 2 + padding) * i, radius, radius, paint);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Size is unchanged, so a redraw is enough.
        invalidate();
    }

    public void setPointNum(int pointNum) {
        if (this.pointNum != pointNum) {
            this.pointNum = pointNum;
            // The width depends on the count, so a new layout is needed; an unchanged count skips
            // it.
            requestLayout();
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }
}
