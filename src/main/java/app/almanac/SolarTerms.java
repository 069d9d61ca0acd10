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

    /** 小寒 … 冬至 of the year, in date order. */
    public static String[] getTermsForYear(int year) {
        SolarTermTable table = new SolarTermTable();
        table.compute((int) Math.round(Solar.fromYmd(year, 1, 1).getJulianDay() - 2451545));
        String[] terms = new String[24];
        for (int i = 1; i <= 24; i++) {
            Solar date = Solar.fromJulianDay(table.termDays[i] + 2451545);
            terms[i - 1] = NAMES[i] + " " + date.getMonth() + "月" + date.getDay() + "日";
        }
        return terms;
    }

    /** The date of the named term in the day's year, or "". */
    public static String findTermByName(CalendarDay day, String name) {
        for (String term : getTermsForYear(day.getGregorianYear())) {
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
            map.put(term.substring(0, 2), term.substring(3));
        }
        return map;
    }

    /** The first term after the day. */
    public static String findUpcomingTerm(CalendarDay day) {
        int year = day.getGregorianYear();
        for (int y = year; y <= year + 1; y++) {
            for (String term : getTermsForYear(y)) {
                String date = term.substring(3);
                int month = Integer.parseInt(date.substring(0, date.indexOf('月')));
                int dayOfMonth = Integer.parseInt(date.substring(date.indexOf('月') + 1, date.length() - 1));
                if (y > year || month > day.getGregorianMonth()
                        || (month == day.getGregorianMonth() && dayOfMonth > day.getGregorianDay())) {
                    return term;
                }
            }
        }
        return "";
    }
}
