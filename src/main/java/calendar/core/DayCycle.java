/*
 * Looks up festival names in the lunar library's tables by "month-day" keys and formats lunar
 * dates in Chinese. Every lookup returns "" rather than null when nothing matches.
 */
package calendar.core;

import com.nlf.calendar.I18n;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;

/** Festivals and lunar date texts, from the lunar library's tables. */
public class DayCycle {
    /**
     * 冬 and 腊 are the names of the 11th and 12th months.
     */
    private static final String[] MONTHS = "正 二 三 四 五 六 七 八 九 十 冬 腊".split(" ");
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] UNITS = "十 一 二 三 四 五 六 七 八 九".split(" ");

    static {
        // The library's festival tables hold message keys until its texts are loaded.
        I18n.init();
    }

    /** Lunar date texts that are drawn like a solar term. */
    public static String[] specialDates = new String[0];

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String getGregorianFestival(int month, int day) {
        return orEmpty(SolarUtil.FESTIVAL.get(month + "-" + day));
    }

    /** Lunar month 12's last day is 除夕; an impossible date (year 0) has none. */
    public static String getTraditionFestival(int lunarYear, int lunarMonth, int lunarDay) {
        if (lunarYear == 0) {
            return "";
        }
        // The year matters only here, because the length of month 12, and with it the day of 除夕,
        // depends on the year.
        if (lunarMonth == 12 && lunarDay == LunarMonth.fromYm(lunarYear, 12).getDayCount()) {
            return "除夕";
        }
        return orEmpty(LunarUtil.FESTIVAL.get(lunarMonth + "-" + lunarDay));
    }

    /** Festivals on the nth weekday of a month, such as 母亲节. */
    public static String getSpecialFestival(int year, int month, int day) {
        if (!CalendarTables.isValidDate(year, month, day)) {
            return "";
        }
        int week = Solar.fromYmd(year, month, day).getWeek();
        // (day - 1) / 7 + 1 is the occurrence of the weekday within the month: days 1 to 7 give 1,
        // and days 8 to 14 give 2.
        return orEmpty(SolarUtil.WEEK_FESTIVAL.get(month + "-" + ((day - 1) / 7 + 1) + "-" + week));
    }

    /** "初五", "十一", "廿三", "三十". */
    public static String dayName(int lunarDay) {
        if (lunarDay == 10) {
            return "初十";
        }
        if (lunarDay == 20) {
            return "二十";
        }
        // Units digit 0 reads 十, so 30 gives 三十 and 23 gives 廿三. Days 10 and 20 are handled above
        // because the tables would give 十十 and 廿十.
        return TENS[lunarDay / 10] + UNITS[lunarDay % 10];
    }

    /** "正月初五"; a leap month gets "闰". */
    public static String formatLunarDate(int lunarMonth, int lunarDay, int leap) {
        // A month below 1, such as the zeros returned for a date that does not exist, gives "".
        if (lunarMonth < 1) {
            return "";
        }
        return (leap == 1 ? "闰" : "") + MONTHS[lunarMonth - 1] + "月" + dayName(lunarDay);
    }
}
