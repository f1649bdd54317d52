// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

/** Draws a month as rows of 7 day cells; subclasses draw the selection, the marks and the text of a cell. */
public abstract class MonthView extends BaseView {
    List<Calendar> items;

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected, boolean onlyShowDuty);

    @Override
    int rowCount() {
        return items == null ? 6 : (items.size() + 6) / 7;
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean selected, boolean onlyShowDuty) {
        boolean hasScheme = calendar.hasScheme();
        boolean drawScheme = true;
        if (selected) drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
        if (hasScheme && drawScheme) onDrawScheme(canvas, calendar, x, y);
        onDrawText(canvas, calendar, x, y, hasScheme, selected, onlyShowDuty);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || calendarView == null) return;
        measureItems(getWidth(), getHeight() / Math.max(1, rowCount()));
        for (int i = 0; i < items.size(); i++) {
            Calendar c = items.get(i);
            canvas.save();
            drawCell(canvas, c, (i % 7) * mItemWidth, (i / 7) * mItemHeight, c.sameDay(calendarView.selected),
                    calendarView.getOnlyShowDuty());
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return calendarView != null && calendarView.onCellTouch(this, event, items, mItemWidth, mItemHeight);
    }
}
