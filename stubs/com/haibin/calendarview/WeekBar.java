package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the calendar view library: the row of weekday labels above the month. weekStart
 * 1 starts the week on Sunday, 2 on Monday, anything else on Saturday.
 */
public class WeekBar extends LinearLayout {
    /**
     * No weekday labels are added here or in onWeekStartChange, so the bar stays blank, unlike the
     * library's own WeekBar, which fills a row with weekday texts.
     */
    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Marks the selected day's column. */
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** Labels the columns. */
    public void onWeekStartChange(int weekStart) {
    }

    /** The column of the day. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.toJava().get(java.util.Calendar.DAY_OF_WEEK) - 1;
        if (weekStart == 1) {
            return week;
        }
        if (weekStart == 2) {
            return week == 0 ? 6 : week - 1;
        }
        return week == 6 ? 0 : week + 1;
    }
}
