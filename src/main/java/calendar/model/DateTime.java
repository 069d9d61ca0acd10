/*
 * Copies six fields out of a Calendar once, at construction. The setters change only those fields,
 * never the stored Calendar, so getCalendar and toCalendar can differ after a set. toCalendar
 * builds a fresh Calendar with milliseconds at zero.
 */
package calendar.model;

import java.util.Calendar;

/**
 * A date and time as separate fields; month is 1-based.
 */
public class DateTime {
    private final Calendar calendar;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public DateTime() {
        this(Calendar.getInstance());
    }

    public DateTime(Calendar calendar) {
        this.calendar = calendar;
        year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0; adding 1 makes January month 1 here.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    /** The Calendar this was made from, as it was given. */
    public Calendar getCalendar() {
        return calendar;
    }

    /** A new Calendar from the current fields. */
    public Calendar toCalendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // The Calendar is lenient by default, so out-of-range fields roll over. Month 13 becomes
        // January of the next year, and 1-32 becomes 2-1.
        c.set(year, month - 1, day, hour, minute, second);
        return c;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
