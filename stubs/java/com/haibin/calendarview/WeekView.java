// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

/** Draws one week as a row of 7 day cells; subclasses draw the selection, the marks and the text of a cell. */
public abstract class WeekView extends BaseView {
    List<Calendar> items;

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                       boolean isSelected, boolean onlyShowDuty);

    @Override
    int rowCount() {
        return 1;
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean selected, boolean onlyShowDuty) {
        boolean hasScheme = calendar.hasScheme();
        boolean drawScheme = true;
        if (selected) drawScheme = onDrawSelected(canvas, calendar, x, hasScheme);
        if (hasScheme && drawScheme) onDrawScheme(canvas, calendar, x);
        onDrawText(canvas, calendar, x, hasScheme, selected, onlyShowDuty);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || calendarView == null) return;
        measureItems(getWidth(), getHeight());
        for (int i = 0; i < items.size(); i++) {
            drawCell(canvas, items.get(i), i * mItemWidth, 0, items.get(i).sameDay(calendarView.selected),
                    calendarView.getOnlyShowDuty());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return calendarView != null && calendarView.onCellTouch(this, event, items, mItemWidth, mItemHeight);
    }
}
