// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members this app calls.
package com.haibin.calendarview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.talrovo.chinafree.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar: a week bar and the days of the shown month drawn by the month_view class (or the week of
 * the selected day by week_view, when its CalendarLayout is shrunk). A tap selects a day, a long press reports
 * it, a horizontal swipe changes the month; marks come from setSchemeDate/addSchemeDate keyed by yyyyMMdd.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final Map<String, Calendar> schemes = new HashMap<>();
    private final MonthView monthView;
    private final WeekView weekView;
    private final int rowHeight;
    private int showYear, showMonth;
    Calendar selected;
    private boolean onlyShowDuty;
    private boolean weekMode;
    private OnCalendarSelectListener selectListener;
    private OnCalendarLongClickListener longClickListener;
    private OnYearChangeListener yearChangeListener;
    private final GestureDetector swipe;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = null, weekClass = null;
        int height = (int) dp(56), selectedColor = 0x80CFCFCF, schemeColor = 0xFFEFEFEF, weekBarColor = 0xFF666666;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
            monthClass = a.getString(R.styleable.CalendarView_month_view);
            weekClass = a.getString(R.styleable.CalendarView_week_view);
            height = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, height);
            selectedColor = a.getColor(R.styleable.CalendarView_selected_theme_color, selectedColor);
            schemeColor = a.getColor(R.styleable.CalendarView_scheme_theme_color, schemeColor);
            weekBarColor = a.getColor(R.styleable.CalendarView_week_text_color, weekBarColor);
            a.recycle();
        }
        rowHeight = height;
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(weekBarColor);
            weekBar.addView(tv, new LayoutParams(0, (int) dp(32), 1f));
        }
        addView(weekBar);
        monthView = (MonthView) create(monthClass, true);
        weekView = (WeekView) create(weekClass, false);
        monthView.calendarView = this;
        weekView.calendarView = this;
        monthView.applyColors(selectedColor, schemeColor);
        weekView.applyColors(selectedColor, schemeColor);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight * 6));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        weekView.setVisibility(GONE);
        Calendar today = today();
        selected = today;
        showYear = today.getYear();
        showMonth = today.getMonth();
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) < Math.abs(vy) * 1.5f) return false;
                moveMonth(vx < 0 ? 1 : -1);
                return true;
            }
        });
        buildItems();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private BaseView create(String className, boolean month) {
        if (className != null && !className.isEmpty()) {
            try {
                Constructor<?> ctor = Class.forName(className).getConstructor(Context.class);
                return (BaseView) ctor.newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create " + className, e);
            }
        }
        return month ? new DefaultMonthView(getContext()) : new DefaultWeekView(getContext());
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private Calendar cell(java.util.Calendar g, int month, Calendar today) {
        Calendar c = day(g.get(java.util.Calendar.YEAR), g.get(java.util.Calendar.MONTH) + 1, g.get(java.util.Calendar.DAY_OF_MONTH));
        c.setCurrentMonth(c.getMonth() == month);
        c.setCurrentDay(c.sameDay(today));
        int dow = g.get(java.util.Calendar.DAY_OF_WEEK);
        c.setWeekend(dow == java.util.Calendar.SATURDAY || dow == java.util.Calendar.SUNDAY);
        c.setLunar(LunarUtil.lunarText(c.getYear(), c.getMonth(), c.getDay()));
        Calendar mark = schemes.get(c.toString());
        if (mark != null) c.mergeScheme(mark);
        return c;
    }

    /** Days of the shown month (with the leading/trailing days of the neighbour months) and the selected week. */
    private void buildItems() {
        Calendar today = today();
        java.util.Calendar g = java.util.Calendar.getInstance();
        g.clear();
        g.set(showYear, showMonth - 1, 1);
        g.add(java.util.Calendar.DAY_OF_MONTH, -(g.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> month = new ArrayList<>();
        do {
            for (int i = 0; i < 7; i++) {
                month.add(cell(g, showMonth, today));
                g.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        } while (g.get(java.util.Calendar.MONTH) + 1 == showMonth && g.get(java.util.Calendar.YEAR) == showYear);
        monthView.items = month;
        ((LayoutParams) monthView.getLayoutParams()).height = rowHeight * (month.size() / 7);
        g.clear();
        g.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        g.add(java.util.Calendar.DAY_OF_MONTH, -(g.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(cell(g, selected.getMonth(), today));
            g.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        weekView.items = week;
        requestLayout();
        monthView.invalidate();
        weekView.invalidate();
    }

    /** Handles a tap or long press on a cell of the month/week view. */
    boolean onCellTouch(View view, MotionEvent event, List<Calendar> items, int itemWidth, int itemHeight) {
        if (view == monthView && swipe.onTouchEvent(event)) return true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || items == null || itemWidth == 0 || itemHeight == 0) return true;
        int index = (int) (event.getY() / itemHeight) * 7 + (int) (event.getX() / itemWidth);
        if (index < 0 || index >= items.size()) return true;
        Calendar c = items.get(index);
        boolean longPress = event.getEventTime() - event.getDownTime() >= 500;
        if (longPress && longClickListener != null) {
            longClickListener.onCalendarLongClick(c);
            return true;
        }
        select(c, true);
        return true;
    }

    private void select(Calendar c, boolean isClick) {
        int oldYear = showYear;
        selected = c;
        showYear = c.getYear();
        showMonth = c.getMonth();
        buildItems();
        if (selectListener != null) selectListener.onCalendarSelect(selectedCalendar(), isClick);
        if (oldYear != showYear && yearChangeListener != null) yearChangeListener.onYearChange(showYear);
    }

    private Calendar selectedCalendar() {
        for (Calendar c : weekView.items) if (c.sameDay(selected)) return c;
        return selected;
    }

    private void moveMonth(int delta) {
        java.util.Calendar g = java.util.Calendar.getInstance();
        g.clear();
        g.set(showYear, showMonth - 1, 1);
        g.add(java.util.Calendar.MONTH, delta);
        int day = Math.min(selected.getDay(), g.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        select(day(g.get(java.util.Calendar.YEAR), g.get(java.util.Calendar.MONTH) + 1, day), false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (selectListener != null) selectListener.onCalendarSelect(selectedCalendar(), false);
                }
            });
        }
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
        longClickListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar();
    }

    /** Replaces the marks; keys are yyyyMMdd. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) schemes.putAll(map);
        buildItems();
    }

    /** Adds marks; keys are yyyyMMdd. */
    public void addSchemeDate(Map<String, Calendar> map) {
        if (map != null) schemes.putAll(map);
        buildItems();
    }

    public void clearSchemeDate() {
        schemes.clear();
        buildItems();
    }

    /** Redraws with the current marks. */
    public void update() {
        buildItems();
    }

    public boolean getOnlyShowDuty() {
        return onlyShowDuty;
    }

    /** Duty-only mode: the cells show the duty mark instead of the lunar day. */
    public void setOnlyShowDuty(boolean onlyShowDuty) {
        this.onlyShowDuty = onlyShowDuty;
        invalidate();
        monthView.invalidate();
        weekView.invalidate();
    }

    /** Goes back to today and selects it. */
    public void scrollToCurrent() {
        select(today(), false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    /** Offers years around the given one; picking one shows the same month of that year. */
    public void showYearSelectLayout(final int year) {
        final String[] years = new String[21];
        for (int i = 0; i < years.length; i++) years[i] = String.valueOf(year - 10 + i);
        new AlertDialog.Builder(getContext()).setItems(years, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int y = Integer.parseInt(years[which]);
                java.util.Calendar g = java.util.Calendar.getInstance();
                g.clear();
                g.set(y, showMonth - 1, 1);
                select(day(y, showMonth, Math.min(selected.getDay(), g.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))), false);
                if (yearChangeListener != null) yearChangeListener.onYearChange(y);
            }
        }).show();
    }

    /** Month mode (whole month) or week mode (the selected week), switched by CalendarLayout. */
    void setWeekMode(boolean week) {
        weekMode = week;
        monthView.setVisibility(week ? GONE : VISIBLE);
        weekView.setVisibility(week ? VISIBLE : GONE);
    }

    boolean isWeekMode() {
        return weekMode;
    }

    /** Plain month cells: day number, lunar day, marks as a dot. */
    static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.45f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected,
                                  boolean onlyShowDuty) {
            drawTexts(this, canvas, calendar, x, y, hasScheme, isSelected, onlyShowDuty);
        }
    }

    /** Plain week cells, drawn like the month cells. */
    static final class DefaultWeekView extends WeekView {
        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.45f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected,
                                  boolean onlyShowDuty) {
            drawTexts(this, canvas, calendar, x, 0, hasScheme, isSelected, onlyShowDuty);
        }
    }

    static void drawTexts(BaseView v, Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                          boolean isSelected, boolean onlyShowDuty) {
        float cx = x + v.mItemWidth / 2f;
        float top = y - v.mItemHeight / 6f;
        android.graphics.Paint text = isSelected ? v.mSelectTextPaint : calendar.isCurrentDay() ? v.mCurDayTextPaint
                : calendar.isCurrentMonth() ? v.mCurMonthTextPaint : v.mOtherMonthTextPaint;
        android.graphics.Paint small = isSelected ? v.mSelectedLunarTextPaint : calendar.isCurrentDay() ? v.mCurDayLunarTextPaint
                : calendar.isCurrentMonth() ? v.mCurMonthLunarTextPaint : v.mOtherMonthLunarTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), cx, v.mTextBaseLine + top, text);
        String second = onlyShowDuty ? (hasScheme && calendar.getScheme() != null ? calendar.getScheme() : "") : calendar.getLunar();
        canvas.drawText(second, cx, v.mTextBaseLine + y + v.mItemHeight / 10f, small);
    }
}
