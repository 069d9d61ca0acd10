package com.haibin.calendarview;

import app.almanac.LunarCalendar;

import java.io.Serializable;
import java.util.Locale;

/**
 * Stand-in for the calendar view library (not served by any registry): one day, with the texts
 * CalendarView fills in and the scheme mark the app sets.
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private String lunar = "";
    private String festival = "";
    private String lunarFestival = "";
    private String solarTerm = "";
    private String scheme;
    private int schemeColor;
    private boolean currentDay;
    private boolean currentMonth;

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

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    /** The gregorian festival, or "". */
    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    /** The traditional (lunar) festival, or "". */
    public String getLunarFestival() {
        return lunarFestival;
    }

    public void setLunarFestival(String lunarFestival) {
        this.lunarFestival = lunarFestival;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    java.util.Calendar toJava() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    public boolean isWeekend() {
        int week = toJava().get(java.util.Calendar.DAY_OF_WEEK);
        return week == java.util.Calendar.SATURDAY || week == java.util.Calendar.SUNDAY;
    }

    /** The week of the year, weeks starting on Sunday. */
    public int getWeekOfYear() {
        return toJava().get(java.util.Calendar.WEEK_OF_YEAR);
    }

    /** "周日" … "周六". */
    public String getWeekText() {
        return LunarCalendar.getWeekdayName(toJava());
    }

    /** yyyyMMdd: the key marks are matched by. */
    @Override
    public String toString() {
        // Gives the same yyyyMMdd key as the library, but this stub has no equals override, so two
        // objects for the same day are unequal, unlike the library's Calendar, which compares
        // year, month and day; CalendarView therefore matches days by toString().
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
