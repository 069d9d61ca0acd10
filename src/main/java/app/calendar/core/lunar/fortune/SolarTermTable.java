/*
 * compute overwrites all four public fields in place from a J2000 day number. Before the first
 * call the arrays hold zeros and nulls.
 */
package app.calendar.core.lunar.fortune;

import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.ShouXingUtil;

import java.util.List;

/**
 * A lunar year's frame in J2000 day numbers (Beijing dates): the 25 solar terms from the 冬至
 * on or before the day computed, the 15 new moons from the one on or before that 冬至, the
 * months' names and the leap month. The instants come from the lunar library.
 */
public class SolarTermTable {
    private static final double J2000 = 2451545;
    private static final String[] MONTH_NAMES = {"十一", "十二", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public int[] termDays = new int[25];
    public int[] newMoonDays = new int[15];
    public String[] monthNames = new String[14];
    /** Index of the leap month in newMoonDays/monthNames, 0 when the year has none. */
    public int leapMonth;

    private static int toDay(double julianDay) {
        // Maps any instant to its civil day. Both noon of 2000-01-01 (2451545.0) and its midnight
        // (2451544.5) give 0.
        return (int) Math.floor(julianDay - J2000 + 0.5);
    }

    public void compute(int day) {
        int year = Solar.fromJulianDay(day + J2000).getYear();
        // Index 1 of a lunar year's list is the 冬至 of the year before.
        List<Double> terms = LunarYear.fromYear(year + 1).getJieQiJulianDays();
        // The next lunar year's list has this December's 冬至. When that 冬至 falls after the day, the
        // previous list's 冬至, from last December, is the one on or before it.
        if (toDay(terms.get(1)) > day) {
            terms = LunarYear.fromYear(year).getJieQiJulianDays();
        }
        for (int i = 0; i < 25; i++) {
            termDays[i] = toDay(terms.get(i + 1));
        }
        double newMoon = ShouXingUtil.calcShuo(termDays[0]);
        // Steps back one synodic month so that the first new moon is on or before the 冬至.
        if (newMoon > termDays[0]) {
            newMoon -= 29.53;
        }
        for (int i = 0; i < 15; i++) {
            newMoonDays[i] = (int) ShouXingUtil.calcShuo(newMoon + 29.5306 * i);
        }
        int[] monthIndex = new int[14];
        for (int i = 0; i < 14; i++) {
            monthIndex[i] = i;
        }
        leapMonth = 0;
        // Thirteen months before the next 冬至: the first month without a principal term is leap.
        if (newMoonDays[13] <= termDays[24]) {
            int i = 1;
            while (newMoonDays[i + 1] > termDays[2 * i] && i < 13) {
                i++;
            }
            leapMonth = i;
            // From the leap month on, each month takes the previous month's number. With leapMonth
            // 5, the names run 十一 十二 正 二 三 三 四…, and the second 三 is the leap month.
            for (; i < 14; i++) {
                monthIndex[i]--;
            }
        }
        for (int i = 0; i < 14; i++) {
            monthNames[i] = MONTH_NAMES[monthIndex[i] % 12];
        }
    }
}
