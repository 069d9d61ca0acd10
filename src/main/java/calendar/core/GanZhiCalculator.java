/*
 * Turns a Gregorian date or hour into stem-branch text, each result being one entry of trunkNames
 * followed by one of branchNames, by working out array indexes with integer arithmetic. Both
 * arrays are static state that every method shares. They stay null until loadNames fills them from
 * the string resources, so loadNames must run first or each lookup throws NullPointerException.
 * getCurrentDateText chains the parts: the first character of the year result picks the starting
 * stem for the month, and the day comes straight from the date. getHourStemBranch likewise keys on
 * the first character of a day result.
 */
package calendar.core;

import android.content.Context;

import com.haibin.calendarview.R;

public final class GanZhiCalculator {
    /**
     * The literal characters tested in getMonthStemBranch and getHourStemBranch must match the
     * names loaded here. If they differ, every test fails and the default cycle is used.
     */
    private static String[] trunkNames;  // 天干
    private static String[] branchNames; // 地支
    private int spareA;
    private int spareB;
    private int spareC;

    /**
     * 根据公历日期计算对应的干支
     *
     * @param year  公历年
     * @param month 公历月
     * @param day   公历日
     * @return 干支
     */
    public static String getStemBranch(int year, int month, int day) {
        // The year needs at least three digits for these substrings. For example, 2021 splits into
        // centuryGroup 20 and yearInCentury 21.
        // January and February count as months 13 and 14 of the previous year. So 2021-1-12 is
        // computed with month 13 and yearInCentury 20, and 2000-1-1 with 1999.
        int adjustedMonth = (month == 1) ? 13 : (month == 2) ? 14 : month;
        if (((adjustedMonth == 13) || (adjustedMonth == 14))) {
            year--;
        }
        String stemPart = String.valueOf(year).substring(0, 2);
        String branchPart = String.valueOf(year).substring(2);
        int centuryGroup = Integer.parseInt(stemPart);
        int yearInCentury = Integer.parseInt(branchPart);
        int monthCompensation = (adjustedMonth % 2 == 0) ? 6 : 0;
        // Gauss's day-pillar sums, less one for 0-based arrays. For 2021-1-12 the stem sum is
        // 80 + 5 + 100 + 5 + 3 * 14 / 5 + 12 - 4 = 206, giving stem index 6 (庚).
        int stemIndex = (4 * centuryGroup + centuryGroup / 4 + 5 * yearInCentury + yearInCentury / 4 + 3 * (adjustedMonth + 1) / 5 + day
                - 4) % 10;
        // For the same date the sum is 160 + 5 + 100 + 5 + 8 + 12 + 6 = 296, and 296 % 12 gives
        // branch index 8 (申). Even adjusted months add 6 more here.
        int branchIndex = (8 * centuryGroup + centuryGroup / 4 + 5 * yearInCentury + yearInCentury / 4 + 3 * (adjustedMonth + 1) / 5 + day
                + 6 + monthCompensation) % 12;
        // The century group is 10 or more for every year that still has three or more digits after
        // the January/February shift. That keeps both sums positive, so the remainders are valid
        // indexes 0..9 and 0..11.
        return trunkNames[stemIndex] + branchNames[branchIndex];
    }

    /**
     * 推算传入日期的年月日干支文本
     */
    public static String getCurrentDateText(int currentYear, int currentMonth, int currentDay) {
        // The year part uses currentYear unshifted, even though getStemBranch moves January and
        // February back a year for the day. Its year-- works on its own int copy, so currentYear
        // is unchanged here.
        String yearStemBranch = getYearStemBranch(currentYear);
        String monthStemBranch = getMonthStemBranch(yearStemBranch, currentMonth);
        String dayStemBranch = getStemBranch(currentYear, currentMonth, currentDay);
        return yearStemBranch + "年 " + monthStemBranch + "月 " + dayStemBranch + "日";
    }

    /**
     * 推算当前农历月份干支
     */
    public static String getMonthStemBranch(String yearStemBranch, int month) {
        // Only the first character of the year text decides the starting stem. Stems not listed
        // below keep stemCycle 0.
        String earlyStem = yearStemBranch.substring(0, 1);
        int stemCycle = 0;
        if ("甲".equals(earlyStem) || "己".equals(earlyStem)) {
            stemCycle = 2;
        } else if ("乙".equals(earlyStem) || "庚".equals(earlyStem)) {
            stemCycle = 4;
        } else if ("丙".equals(earlyStem) || "辛".equals(earlyStem)) {
            stemCycle = 6;
        } else if ("丁".equals(earlyStem) || "壬".equals(earlyStem)) {
            stemCycle = 8;
        }
        String monthStemBranch = null;
        // The loop stops at i == month - 1. That gives stem index (month - 1 + stemCycle) % 10 and
        // branch index (month + 1) % 12, so a year starting with "乙" in month 3 gives stem 6 and
        // branch 4. A month outside 1..12 never matches and returns null.
        for (int i = 0; i < 12; i++) {
            int x = (i + stemCycle) % trunkNames.length;
            int y = (i + 2) % branchNames.length;
            if (i == month - 1) {
                monthStemBranch = trunkNames[x] + branchNames[y];
                break;
            }
        }
        return monthStemBranch;
    }

    /**
     * 农历当天日时计算时辰干支
     */
    public static String getHourStemBranch(String dayStemBranch, int dayTime) {
        String stemBranch = null;
        String firstCharStem = dayStemBranch.substring(0, 1);
        int stemCycle;
        int branchCycle;
        // 每两小时一个时辰，23点至1点之间为第一个时辰
        if (dayTime >= 23 || dayTime < 1) {
            branchCycle = 0;
        } else if (dayTime < 3) {
            branchCycle = 1;
        } else if (dayTime >= 3 && dayTime < 5) {
            branchCycle = 2;
        } else if (dayTime >= 5 && dayTime < 7) {
            branchCycle = 3;
        } else if (dayTime >= 7 && dayTime < 9) {
            branchCycle = 4;
        } else if (dayTime >= 9 && dayTime < 11) {
            branchCycle = 5;
        } else if (dayTime >= 11 && dayTime < 13) {
            branchCycle = 6;
        } else if (dayTime >= 13 && dayTime < 15) {
            branchCycle = 7;
        } else if (dayTime >= 15 && dayTime < 17) {
            branchCycle = 8;
        } else if (dayTime >= 17 && dayTime < 19) {
            branchCycle = 9;
        } else if (dayTime >= 19 && dayTime < 21) {
            branchCycle = 10;
        } else if (dayTime >= 21 && dayTime < 23) {
            branchCycle = 11;
        } else {
            branchCycle = 0;
        }
        if ("甲".equals(firstCharStem) || "己".equals(firstCharStem)) {
            stemCycle = 0;
        } else if ("乙".equals(firstCharStem) || "庚".equals(firstCharStem)) {
            stemCycle = 2;
        } else if ("丙".equals(firstCharStem) || "辛".equals(firstCharStem)) {
            stemCycle = 4;
        } else if ("丁".equals(firstCharStem) || "壬".equals(firstCharStem)) {
            stemCycle = 6;
        } else {
            stemCycle = 8;
        }
        // A day starting with "丙" at hour 9 gives stemCycle 4 and branchCycle 5, so stem index 9
        // and branch index 5.
        int stemIndex = (stemCycle + branchCycle) % 10;
        stemBranch = trunkNames[stemIndex] + branchNames[branchCycle];
        return stemBranch;
    }

    /**
     * 根据公历计算当前农历年干支
     */
    public static String getYearStemBranch(int yearCurrent) {
        String yearStemBranch = null;
        // 将年份除以六十取余数后减4
        int yearCycle = yearCurrent % 60;
        int x = yearCycle - 4;
        // 余数小于4时先+60再-4
        if (x < 0) {
            x = yearCycle + 60 - 4;
        }
        for (int i = 0; i < 60; i++) {
            // 计算当前农历天干下标值
            int y = i % trunkNames.length;
            // 计算当前农历地支下标值
            int z = i % branchNames.length;
            if (x == i) {
                yearStemBranch = trunkNames[y] + branchNames[z];
                break;
            }
        }
        return yearStemBranch;
    }

    /**
     * 加载语言包中的干支字符串
     */
    public static void loadNames(Context context) {
        // Only trunkNames is tested, so once it is loaded, later calls keep the first arrays even
        // with another Context or locale.
        if (trunkNames != null) {
            return;
        }
        trunkNames = context.getResources().getStringArray(R.array.trunk_string_array);
        branchNames = context.getResources().getStringArray(R.array.branch_string_array);
    }
}
