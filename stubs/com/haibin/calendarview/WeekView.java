package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for the calendar view library: the selected day's week, shown when the calendar is
 * shrunk. Per cell: v if selected, u if marked, then w.
 */
public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    public abstract boolean v(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    public abstract void w(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    public abstract void u(Canvas canvas, Calendar calendar, int x);

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if (isSelected) {
            v(canvas, calendar, x, hasScheme);
        }
        if (hasScheme) {
            u(canvas, calendar, x);
        }
        w(canvas, calendar, x, hasScheme, isSelected);
    }
}
