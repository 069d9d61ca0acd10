/*
 * Turns yyyyMMdd strings and year, month and day numbers into day counts and weekday names, all
 * through one local-time Calendar that parse builds.
 */
package app.almanac;

import java.util.Calendar;

/** Date texts for the almanac screens; dates as yyyyMMdd. */
public class DateUtils {
    public static String padTwo(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private static Calendar parse(String yyyyMMdd) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time of day, so two parsed dates differ only by whole days, apart
        // from a daylight-saving hour.
        c.clear();
        // Lenient: a day past the month's end rolls into the next month.
        c.set(Integer.parseInt(yyyyMMdd.substring(0, 4)), Integer.parseInt(yyyyMMdd.substring(4, 6)) - 1,
                Integer.parseInt(yyyyMMdd.substring(6)));
        return c;
    }

    /** Days from from to to: negative when to comes first. */
    public static long daysBetween(String from, String to) {
        long millis = parse(to).getTimeInMillis() - parse(from).getTimeInMillis();
        // Rounding absorbs a 23- or 25-hour day. For example, 20240101 to 20240301 gives 31 + 29 =
        // 60.
        return Math.round(millis / 86400000.0);
    }

    /** "周日" … "周六". */
    public static String weekdayName(int year, int month, int day) {
        return LunarCalendar.getWeekdayName(parse(year + padTwo(month) + padTwo(day)));
    }

    public static String padTimeParts(String text) {
        return text;
    }
}
