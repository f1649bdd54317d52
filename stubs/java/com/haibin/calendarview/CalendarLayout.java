// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView and the content below it: expanded shows the whole month, shrunk only the selected
 * week; the calendar can also be hidden and shown.
 */
public class CalendarLayout extends LinearLayout {
    private boolean expand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
        }
        return null;
    }

    public boolean isExpand() {
        return expand;
    }

    /** Shows the whole month. */
    public boolean expand() {
        return expand(0);
    }

    public boolean expand(int duration) {
        CalendarView cv = calendarView();
        if (cv == null) return false;
        cv.setWeekMode(false);
        expand = true;
        return true;
    }

    /** Shows only the selected week. */
    public boolean shrink() {
        return shrink(0);
    }

    public boolean shrink(int duration) {
        CalendarView cv = calendarView();
        if (cv == null) return false;
        cv.setWeekMode(true);
        expand = false;
        return true;
    }

    public void showCalendarView() {
        CalendarView cv = calendarView();
        if (cv != null) cv.setVisibility(VISIBLE);
    }

    public void hideCalendarView() {
        CalendarView cv = calendarView();
        if (cv != null) cv.setVisibility(GONE);
    }
}
