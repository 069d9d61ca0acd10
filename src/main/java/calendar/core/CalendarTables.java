/*
 * Converts gregorian dates to lunar ones with the lunar library, checking first that the date
 * exists.
 */
package calendar.core;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;

public class CalendarTables {
    /** Whether the gregorian date exists: 02-30 does not. */
    public static boolean isValidDate(int year, int month, int day) {
        // The month range is checked first, so month 13 is rejected before the library's day count
        // is asked for.
        return month >= 1 && month <= 12 && day >= 1 && day <= SolarUtil.getDaysOfMonth(year, month);
    }

    /**
     * {lunar year, lunar month, lunar day, 1 if the month is leap else 0}; all zeros for a date
     * that does not exist, such as 02-30.
     */
    public static int[] solarToLunar(int year, int month, int day) {
        if (!isValidDate(year, month, day)) {
            return new int[4];
        }
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        // The library marks a leap month with a negative month number; here it becomes a positive
        // month and a flag. For example, month -4 gives 4 and 1.
        return new int[]{lunar.getYear(), Math.abs(lunar.getMonth()), lunar.getDay(), lunar.getMonth() < 0 ? 1 : 0};
    }
}
