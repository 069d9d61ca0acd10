package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for the calendar view library: six weeks of a month. Per cell: onDrawSelected if
 * selected, onDrawScheme if marked, then onDrawText.
 */
public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The boolean from onDrawSelected is ignored and a marked day always gets onDrawScheme,
        // unlike the library, where a false return for a selected marked day skips the scheme.
        if (isSelected) {
            onDrawSelected(canvas, calendar, x, y, hasScheme);
        }
        if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
