// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/** What month and week views share: the paints and the size of a day cell. */
public abstract class BaseView extends View {
    protected final Paint mCurMonthTextPaint = textPaint(0xFF111111, 15);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1, 15);
    protected final Paint mCurMonthLunarTextPaint = textPaint(0xFFCFCFCF, 10);
    protected final Paint mSelectedLunarTextPaint = textPaint(0xFFFFFFFF, 10);
    protected final Paint mOtherMonthLunarTextPaint = textPaint(0xFFE1E1E1, 10);
    protected final Paint mSchemeLunarTextPaint = textPaint(0xFFCFCFCF, 10);
    protected final Paint mSchemePaint = fillPaint(0xFFEFEFEF);
    protected final Paint mSelectedPaint = fillPaint(0x80CFCFCF);
    protected final Paint mSchemeTextPaint = textPaint(0xFF111111, 15);
    protected final Paint mSelectTextPaint = textPaint(0xFFFFFFFF, 15);
    protected final Paint mCurDayTextPaint = textPaint(0xFFE53935, 15);
    protected final Paint mCurDayLunarTextPaint = textPaint(0xFFE53935, 10);
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
    }

    private Paint textPaint(int color, float sp) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics()));
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        return p;
    }

    void applyColors(int selectedThemeColor, int schemeThemeColor) {
        mSelectedPaint.setColor(selectedThemeColor);
        mSchemePaint.setColor(schemeThemeColor);
    }

    /** Cell size and text base line for the given view size. */
    void measureItems(int width, int rowHeight) {
        mItemWidth = width / 7;
        mItemHeight = rowHeight;
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - m.descent + (m.bottom - m.top) / 2f;
        onPreviewHook();
    }

    /** Called before drawing, when the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Draws one day cell with the subclass hooks. */
    abstract void drawCell(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean selected, boolean onlyShowDuty);

    /** Size of the calendar(s) this view shows (cells per row is always 7). */
    abstract int rowCount();
}
