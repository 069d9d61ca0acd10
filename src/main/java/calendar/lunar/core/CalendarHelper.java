/*
 * Compares the year and day of year of the date with those of now, in the default time zone, so
 * any hour of today's date matches.
 */
package calendar.lunar.core;

import java.util.Calendar;
import java.util.Date;

public class CalendarHelper {
    /** Whether the date falls on today's date. */
    public static boolean isToday(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar now = Calendar.getInstance();
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
