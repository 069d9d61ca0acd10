package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for the calendar view library: six weeks of a month. Per cell: v if selected, u if
 * marked, then w.
 */
public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    public abstract boolean v(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    public abstract void w(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    public abstract void u(Canvas canvas, Calendar calendar, int x, int y);

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if (isSelected) {
            v(canvas, calendar, x, y, hasScheme);
        }
        if (hasScheme) {
            u(canvas, calendar, x, y);
        }
        w(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
