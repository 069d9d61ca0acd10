/*
 * Lists a gregorian year's 24 solar terms as "name M月d日" texts and finds a term by name or after a
 * date. Each query builds a SolarTermTable from 1 January of the year, whose termDays hold J2000
 * day numbers starting at the preceding 冬至. dayNumber and text convert between gregorian dates and
 * those numbers. Nothing is cached, so every call computes the table again.
 */
package app.almanac;

import app.calendar.core.lunar.fortune.SolarTermTable;
import calendar.model.CalendarDay;

import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** The 24 solar terms of a gregorian year, as "name M月d日". */
public class SolarTerms {
    private static final String[] NAMES = ("冬至 小寒 大寒 立春 雨水 惊蛰 春分 清明 谷雨 立夏 小满 芒种 夏至 "
            + "小暑 大暑 立秋 处暑 白露 秋分 寒露 霜降 立冬 小雪 大雪 冬至").split(" ");

    /**
     * The J2000 day number of a date. 2000-01-01 at midnight has Julian day 2451544.5, and -0.5
     * rounds up to 0, which matches SolarTermTable's numbering of that day.
     */
    private static int dayNumber(int year, int month, int day) {
        return (int) Math.round(Solar.fromYmd(year, month, day).getJulianDay() - 2451545);
    }

    /** From the 冬至 before the year: terms 1 to 24 fall in the year. */
    private static SolarTermTable tableOf(int year) {
        SolarTermTable table = new SolarTermTable();
        table.compute(dayNumber(year, 1, 1));
        return table;
    }

    private static String text(SolarTermTable table, int index) {
        Solar date = Solar.fromJulianDay(table.termDays[index] + 2451545);
        return NAMES[index] + " " + date.getMonth() + "月" + date.getDay() + "日";
    }

    /** 小寒 … 冬至 of the year, in date order. */
    public static String[] getTermsForYear(int year) {
        SolarTermTable table = tableOf(year);
        String[] terms = new String[24];
        for (int i = 1; i <= 24; i++) {
            terms[i - 1] = text(table, i);
        }
        return terms;
    }

    /** The date of the named term in the day's year, or "". */
    public static String findTermByName(CalendarDay day, String name) {
        for (String term : getTermsForYear(day.getGregorianYear())) {
            // Matching the name plus a space keeps a partial name from matching. For example, "立"
            // finds no term and gives "".
            if (term.startsWith(name + " ")) {
                return term.substring(name.length() + 1);
            }
        }
        return "";
    }

    /** This year's terms: name to date. */
    public static Map<String, Object> getDescriptions() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String term : getTermsForYear(Calendar.getInstance().get(Calendar.YEAR))) {
            // Every name is two characters, so characters 0 and 1 are the key, and the date starts
            // at index 3, after the space.
            map.put(term.substring(0, 2), term.substring(3));
        }
        return map;
    }

    /** The first term after the day. */
    public static String findUpcomingTerm(CalendarDay day) {
        int today = dayNumber(day.getGregorianYear(), day.getGregorianMonth(), day.getGregorianDay());
        SolarTermTable table = tableOf(day.getGregorianYear());
        for (int i = 1; i <= 24; i++) {
            // The comparison is strict, so on a term's own day the following term is returned.
            if (table.termDays[i] > today) {
                return text(table, i);
            }
        }
        // After this year's 冬至: next year's 小寒.
        return text(tableOf(day.getGregorianYear() + 1), 1);
    }
}
