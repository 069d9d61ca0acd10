/*
 * Holds a calendar day, its quote takl and a picture url; there are no setters or constructor
 * arguments, so nothing shown here assigns them.
 */
package com.melsato.calendar.bean;

import com.haibin.calendarview.Calendar;

/** One day's picture and quote. */
public class ImageListBean {
    private Calendar calendar;
    private String takl;
    private String url;

    public Calendar getCalendar() {
        return calendar;
    }

    public String getTakl() {
        return takl;
    }

    public String getUrl() {
        return url;
    }
}
