package com.haibin.calendarview;

import android.content.Context;

/** Stand-in for the calendar view library: the year picker's month when no other is named. */
public class DefaultYearView extends YearView {
    public DefaultYearView(Context context) {
        super(context);
    }
}
