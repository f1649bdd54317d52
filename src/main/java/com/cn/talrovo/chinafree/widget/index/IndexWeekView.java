/*
 * Draws each day cell of a one-row week calendar for the CalendarView library. A selected day gets
 * a blue filled circle behind it, then onDrawText writes the day number above a second line. That
 * second line holds lunar text, the day's scheme string, or the placeholder 无, depending on
 * selection, hasScheme and onlyShowDuty. The text paints are shared fields inherited from
 * WeekView, and onDrawText recolors them on every call before drawing, so each cell's colors
 * depend only on that cell. onDrawScheme records the scheme color in its own paint and draws
 * nothing.
 */
package com.cn.talrovo.chinafree.widget.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.cn.talrovo.chinafree.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

//首页日历周视图
public class IndexWeekView extends WeekView {


    /**
     * Pixel sizes converted from 4, 2 and 10 dp in the constructor.
     */
    private int mPadding;
    private int mH;
    private int mW;

    /**
     * Filled, centered, bold paint whose color onDrawScheme resets to each day's scheme color.
     */
    private Paint mSchemeBasicPaint = new Paint();
    //排班文字Paint
    protected Paint mSelectedDutyPaint = new Paint();
    //本页未用
    protected Paint mDutyTextPaint = new Paint();

    public IndexWeekView(Context context) {
        super(context);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xFF333333);
        mSchemeBasicPaint.setFakeBoldText(true);
        // Density-dependent sizes: at density 3.0, the 4 dp padding becomes 12 px.
        mPadding = dipToPx(getContext(), 4);
        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 10);

        // Only the color and text size are set later, in onDrawText on every call.
        mSelectedDutyPaint.setAntiAlias(true);
        mSelectedDutyPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedDutyPaint.setFakeBoldText(true);
    }

    /**
     * Left empty, so nothing is prepared per cell before the draw callbacks run.
     */
    @Override
    protected void onPreviewHook() {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The selection color is reapplied on each call, overriding whatever the library
        // configured for mSelectedPaint.
        mSelectedPaint.setColor(Color.parseColor("#4287FF"));
        int cx = x + mItemWidth / 2;
        // The week view is a single row, so the vertical center is half the item height with no
        // row offset.
        int cy = mItemHeight / 2;
        // Integer division happens before the multiply: min 100 gives 100/11 = 9, then 45,
        // slightly under 5/11 of the cell.
        int mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected, boolean onlyShowDuty) {
        int cx = x + mItemWidth / 2;
        int top = -mItemHeight / 6;
        // Paints are shared across cells, so both branches must set every color; dropping the else
        // branch would leave weekend blue on later weekday cells.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xff489dff);
            mCurMonthLunarTextPaint.setColor(0xff489dff);
            mSchemeTextPaint.setColor(0xff489dff);
            mSchemeLunarTextPaint.setColor(0xff489dff);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            mOtherMonthTextPaint.setColor(0xff489dff);
            mSelectedDutyPaint.setColor(mCurMonthTextPaint.getColor());
        } else {
            mCurMonthTextPaint.setColor(0xFF333333);
            mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffCFCFCF);
            mOtherMonthTextPaint.setColor(0xffE1E1E1);
            mOtherMonthLunarTextPaint.setColor(0xffE1E1E1);
            mSelectedDutyPaint.setColor(getResources().getColor(R.color.BgToolBar));
        }
        // The duty text always takes the current lunar text size, so both lower-line variants line
        // up.
        mSelectedDutyPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);
            // A null, absent or whitespace-only scheme counts as none, giving 无 in duty mode and
            // lunar text otherwise.
            if (calendar.getScheme() == null || !hasScheme || calendar.getScheme().trim().length() <= 0) {
                canvas.drawText(onlyShowDuty ? "无": calendar.getLunar(),
                        cx,
                        mTextBaseLine + 0 + mItemHeight / 10,
                        mSelectedLunarTextPaint);
            } else {
                // Even with a scheme, a selected cell shows it only in duty mode; otherwise lunar
                // text wins.
                canvas.drawText(onlyShowDuty ? calendar.getScheme() : calendar.getLunar(),
                        cx,
                        mTextBaseLine + 0 + mItemHeight / 10,
                        mSelectedLunarTextPaint);

            }
        } else if (hasScheme && onlyShowDuty) {
            // Today's paint takes priority, then the scheme paint for days of the current month,
            // else the current-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? this.mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mCurMonthTextPaint);
            // A scheme of only spaces falls through to 无 in the plain lunar paint.
            if (calendar.getScheme().trim().length() > 0) {
                canvas.drawText(calendar.getScheme(),
                        cx,
                        mTextBaseLine + mItemHeight / 10,
                        calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                                mSelectedDutyPaint);
            } else {
                canvas.drawText("无",
                        cx,
                        mTextBaseLine + mItemHeight / 10,
                        calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                                mCurMonthLunarTextPaint);
            }

        } else {
            // Reached when the cell is unselected and lacks either a scheme or duty mode.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? this.mCurDayTextPaint : mCurMonthTextPaint);
            canvas.drawText(onlyShowDuty ? "无": calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            mCurMonthLunarTextPaint);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, giving 28 px.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
