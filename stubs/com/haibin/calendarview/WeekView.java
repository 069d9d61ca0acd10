package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for the calendar view library: the selected day's week, shown when the calendar is
 * shrunk. Per cell: onDrawSelected if selected, onDrawScheme if marked, then onDrawText.
 */
public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The boolean from onDrawSelected is ignored and a marked day always gets onDrawScheme,
        // unlike the library, where a false return for a selected marked day skips the scheme.
        if (isSelected) {
            onDrawSelected(canvas, calendar, x, hasScheme);
        }
        if (hasScheme) {
            onDrawScheme(canvas, calendar, x);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
