/*
 * Builds one day's almanac record from a Gregorian date. fromSolar fixes the date and passes the
 * zero-based day of the month to buildAlmanac. buildAlmanac counts days from Julian day 2451545
 * and derives weekday, stem-branch year/month/day/hour labels, a lunar date, a list of twelve
 * period fortunes and a sign name, using a SolarTermTable. The smaller helpers map branch
 * characters to clash, officer, mansion and god labels by index arithmetic over fixed lists.
 * Lookups use indexOf, so an unlisted character gives -1.
 */
package app.almanac;

import calendar.core.CalendarTables;
import calendar.core.DayCycle;
import app.calendar.core.lunar.fortune.Fortune;
import app.calendar.core.lunar.fortune.SolarTermTable;
import calendar.model.CalendarDay;
import calendar.model.DateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class LunarCalendar {

    /**
     * Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, hence month - 1) and DATE. Other
     * fields keep the current time. The DATE read back through DateTime, minus one, is
     * buildAlmanac's zero-based day offset.
     */
    public static CalendarDay fromSolar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, day);
        DateTime dateTime = new DateTime(calendar);
        return buildAlmanac(dateTime, dateTime.getCalendar().get(5) - 1);
    }

    /**
     * The clash list is the animal list rotated by six, and the directions repeat every four
     * branches. For example, 午 is index 6, giving 马日冲鼠 煞北. An unlisted branch gives index -1, and
     * the array access throws.
     */
    public static String getDayClash(String branch) {
        List<String> branches = Arrays.asList("子 丑 寅 卯 辰 巳 午 未 申 酉 戌 亥".split(" "));
        int index = branches.indexOf(branch);
        String[] animals = "鼠 牛 虎 兔 龙 蛇 马 羊 猴 鸡 狗 猪".split(" ");
        String[] clashAnimals = "马 羊 猴 鸡 狗 猪 鼠 牛 虎 兔 龙 蛇".split(" ");
        String[] directions = "南 东 北 西".split(" ");
        String animal = animals[index];
        String clash = clashAnimals[index];
        String direction = directions[(index % 4)];
        return animal + "日冲" + clash + " 煞" + direction;
    }

    /**
     * The officer index is the day branch's distance after the month branch, wrapped into 0..11.
     * For example, month 寅 (2) and day 子 (0) give -2 + 12 = 10, so 开日.
     */
    public static String getDayOfficer(String monthBranch, String dayBranch) {
        String[] officers = "建 除 满 平 定 执 破 危 成 收 开 闭".split(" ");
        List<String> branches = Arrays.asList("子 丑 寅 卯 辰 巳 午 未 申 酉 戌 亥".split(" "));
        int start = branches.indexOf(monthBranch);
        int offset = branches.indexOf(dayBranch) - start;
        if (offset < 0) {
            offset += 12;
        }
        return officers[offset] + "日";
    }

    /**
     * Labels the twelve periods of a day. The stem is (dayIndex * 12 + h) % 10 and the branch is
     * h. Each period is marked 吉 or 凶 by its distance from a start chosen by the day branch.
     */
    private static List<Fortune> buildFortunes(int year, int month, int day, int hour, String dayBranch, int dayIndex) {
        List<String> stars = Arrays.asList("青龙 明堂 天刑 朱雀 金匮 天德 白虎 玉堂 天牢 玄武 司命 勾陈".split(" "));
        List<String> branches = Arrays.asList("子 丑 寅 卯 辰 巳 午 未 申 酉 戌 亥".split(" "));
        int branchIndex = branches.indexOf(dayBranch);
        int offset;
        int start;
        // 按日支确定起始时辰
        switch (branchIndex) {
            case 0:
            case 6:
                start = 8;
                break;
            case 1:
            case 7:
                start = 10;
                break;
            case 2:
            case 8:
                start = 0;
                break;
            case 3:
            case 9:
                start = 2;
                break;
            case 4:
            case 10:
                start = 4;
                break;
            case 5:
            case 11:
                start = 6;
                break;
            default:
                start = 0;
                break;
        }
        List<Fortune> fortunes = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        boolean sameYear = year == now.get(Calendar.YEAR);
        boolean sameMonth = month == now.get(Calendar.MONTH) + 1;
        boolean sameDay = day == now.get(Calendar.DATE);
        for (int h = 0; h <= 11; h++) {
            String name = CalendarTerms.CELESTIAL[(dayIndex * 12 + h) % 10] + CalendarTerms.BRANCHES[h % 12];
            offset = h - start;
            if (offset < 0)
                offset += 12;
            // These offsets are the positions of 青龙, 明堂, 金匮, 天德, 玉堂 and 司命 in the star list. For
            // example, with day branch 子 (start 8), h = 8 gives offset 0 and 吉, and h = 2 gives
            // offset 6 and 凶.
            if (offset == 0 || offset == 1 || offset == 4 || offset == 5 || offset == 7 || offset == 10) {
                name = name + "吉";
            } else {
                name = name + "凶";
            }
            // The marked Fortune(1, name) is used only when the date is today by the system clock
            // and h equals hour. That hour is the period index from buildAlmanac.
            if (sameYear && sameMonth && sameDay && h == hour) {
                fortunes.add(new Fortune(1, name));
            } else
                fortunes.add(new Fortune(name));
        }
        return fortunes;
    }

    public static String getWeekdayName(Calendar c) {
        String[] names = "周日 周一 周二 周三 周四 周五 周六".split(" ");
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes a list that starts at
        // 周日.
        int index = c.get(Calendar.DAY_OF_WEEK) - 1;
        return names[index < 0 ? 0 : index];
    }

    // 按日支分组，再按序号取宿星
    public static String getStarMansion(String branch, int index) {
        String[] group1 = "虚日鼠 毕月乌 翼火蛇 箕水豹 奎木狼 鬼金羊 氐土貉".split(" ");
        String[] group2 = "昴日鸡 张月鹿 尾火虎 壁水貐 井木犴 亢金龙 女土蝠".split(" ");
        String[] group3 = "星日马 心月狐 室火猪 参水猿 角木蛟 牛金牛 胃土雉".split(" ");
        String[] group4 = "房日兔 危月燕 觜火猴 轸水蚓 斗木獬 娄金狗 柳土獐".split(" ");
        // The list groups branches in threes: 申子辰, 亥卯未, 寅午戌, 巳酉丑. Index must be 0..6 within a
        // group.
        int branchIndex = Arrays.asList("申 子 辰 亥 卯 未 寅 午 戌 巳 酉 丑".split(" ")).indexOf(branch);
        if (branchIndex >= 0 && branchIndex <= 2) {
            return group1[index] + "宿星";
        }
        if (branchIndex >= 3 && branchIndex <= 5) {
            return group2[index] + "宿星";
        }
        if (branchIndex >= 6 && branchIndex <= 8) {
            return group3[index] + "宿星";
        }
        // 巳酉丑 lands here, and so does an unlisted branch, whose index is -1.
        return group4[index] + "宿星";
    }

    // 由第一个地支确定起点，按第二个地支的偏移取值
    public static String getDayGod(String monthBranch, String dayBranch) {
        String[] gods = "青龙 明堂 天刑 朱雀 金匮 天德 白虎 玉堂 天牢 玄武 司命 勾陈".split(" ");
        List<String> branches = Arrays.asList("子 丑 寅 卯 辰 巳 午 未 申 酉 戌 亥".split(" "));
        int branchIndex = branches.indexOf(monthBranch);
        int start;
        switch (branchIndex) {
            case 0:
            case 6:
                start = 8;
                break;
            case 1:
            case 7:
                start = 10;
                break;
            case 2:
            case 8:
                start = 0;
                break;
            case 3:
            case 9:
                start = 2;
                break;
            case 4:
            case 10:
                start = 4;
                break;
            case 5:
            case 11:
                start = 6;
                break;
            default:
                start = 0;
                break;
        }
        // For example, month 子 sets start 8, so day 申 gives offset 0 (青龙) and day 子 gives -8 + 12
        // = 4 (金匮).
        int offset = branches.indexOf(dayBranch) - start;
        return gods[offset < 0 ? offset + 12 : offset];
    }

    /**
     * dayOffset is the zero-based day within dateTime's month. The method writes dayOffset + 1
     * into dateTime as its day and reads year, month, day and hour back from it, so the caller's
     * object changes.
     */
    public static CalendarDay buildAlmanac(DateTime dateTime, int dayOffset) {
        SolarTermTable terms = new SolarTermTable();
        double monthStartJd = JulianDay.julianDateAtMonthStart(dateTime.getYear(), dateTime.getMonth());
        // The day count is relative to Julian day 2451545. The weekday adds 7000000, a multiple of
        // 7, so % 7 stays non-negative for earlier dates.
        int monthStartDay = (int) (Math.floor(monthStartJd) - 2451545.0);
        int firstWeekday = (int) ((monthStartDay + 2451545 + 1 - 0 + 7000000L) % 7L);
        // 12000 is a multiple of 12, so the added value never shifts the index, and year 1984 maps
        // to index 0.
        int zodiacIndex = dateTime.getYear() - 1984 + 12000;
        int dayNumber = dayOffset + monthStartDay;
        CalendarDay almanac = new CalendarDay();
        dateTime.setDay(dayOffset + 1);
        // 基本信息
        Calendar calendar = dateTime.toCalendar();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        almanac.setDayOfWeekText(getWeekdayName(calendar));
        almanac.setLunarYearNumber(dayNumber);
        almanac.setLunarMonthCount(dayOffset);
        // 年
        almanac.setGregorianYear(year);
        // 月
        almanac.setGregorianMonth(month);
        almanac.setLunarLeapMonth(firstWeekday);
        // 当天是所处周的第几天
        almanac.setSolarWeek((dayOffset + firstWeekday) % 7);
        // Counts whole weeks from the start of the month's first week. For example, dayOffset 9
        // with firstWeekday 3 gives 12 / 7 = 1, and the week position is 12 % 7 = 5.
        almanac.setHour((int) Math.floor((dayOffset + firstWeekday) / 7));
        almanac.setGregorianDay(JulianDay.fromJulianDate(almanac.getLunarYearNumber() + 2451545).getDay());

        int[] lunarDayTable = CalendarTables.solarToLunar(year, month, day);
        almanac.setDayOfYear(lunarDayTable[1]);
        // 阴历月份
        almanac.setLunarMonthName(DayCycle.formatLunarDate(lunarDayTable[1], lunarDayTable[2], lunarDayTable[3]));
        // The table is recomputed from the day number when the day falls before termDays[0] or at
        // or after termDays[24], so the indexing below stays inside that window.
        if (almanac.getLunarYearNumber() < terms.termDays[0] || almanac.getLunarYearNumber() >= terms.termDays[24])
            terms.compute(almanac.getLunarYearNumber());

        int moonIndex = (int) Math.floor((almanac.getLunarYearNumber() - terms.newMoonDays[0]) / 30);
        if (moonIndex < 13) {
            int nextNewMoon = terms.newMoonDays[moonIndex + 1];
            almanac.getLunarYearNumber();
        }
        // For example, termDays[3] of 35 with a day not before it gives (35 + 5844 - 35) /
        // 365.2422 = 16.0, and adding 0.5 then flooring gives 16. Days before termDays[3] subtract
        // 365 first.
        int cycleYear = (int) Math.floor((int) (terms.termDays[3] + (almanac.getLunarYearNumber() < terms.termDays[3] ? -365 : 0) + 5844.0 - 35.0) / 365.2422 + 0.5);
        almanac.setCycleYear(cycleYear);
        int noslit = terms.newMoonDays[2];
        // Takes the new-moon day of a month named 正, skipping a leap month at a non-zero position.
        // If the day precedes it, the value moves back 365 days and the scan stops; otherwise a
        // later 正 entry can replace it.
        for (int j = 0; j < 14; j++) {
            if (terms.monthNames[j].equals("正")) {
                if (terms.leapMonth == j && j != 0)
                    continue;
                noslit = terms.newMoonDays[j];
                if (almanac.getLunarYearNumber() < noslit) {
                    noslit -= 365;
                    break;
                }
            }
        }
        noslit = noslit + 5810;
        // For example, a shifted value of 5844 gives 16, so the era year is 16 + 1984 + 2698 =
        // 4698.
        int eraOffset = (int) Math.floor(noslit / 365.2422 + 0.5);
        int yearCycle = almanac.getCycleYear() + 12000;
        // 年
        almanac.setYearGanZhi(CalendarTerms.CELESTIAL[yearCycle % 10] + CalendarTerms.BRANCHES[yearCycle % 12]);
        almanac.setEraYear(eraOffset + 1984 + 2698);
        // Steps of 30.43685 days from termDays[0], incremented once the day reaches the
        // odd-indexed term for that step. 900000 is a multiple of 10 and 12, so it keeps the stem
        // and branch indices non-negative without shifting them.
        int termIndex = (int) Math.floor((almanac.getLunarYearNumber() - terms.termDays[0]) / 30.43685);
        if (termIndex < 12 && almanac.getLunarYearNumber() >= terms.termDays[termIndex * 2 + 1])
            termIndex++;
        int monthCycle = termIndex + (int) Math.floor((terms.termDays[12] + 390) / 365.2422) * 12 + 900000;
        // 月
        almanac.setDayIndex(monthCycle % 12);
        almanac.setMonthGanZhi(CalendarTerms.CELESTIAL[monthCycle % 10] + CalendarTerms.BRANCHES[monthCycle % 12]);
        almanac.setLunarMonthText(CalendarTerms.ZODIAC[zodiacIndex % 12]);
        // Day 0 of the count gives 8999994, that is stem index 4 and branch index 6. 9000000 is a
        // multiple of 10 and 12.
        int dayCycle = (almanac.getLunarYearNumber() - 6) + 9000000;
        // 日
        String ganZhi = CalendarTerms.CELESTIAL[dayCycle % 10] + CalendarTerms.BRANCHES[dayCycle % 12];
        almanac.setDayGanZhi(ganZhi);
        // 时
        // 当天时辰对应的 干支
        hour = (hour + 1) / 2;
        almanac.setHourGanZhi(CalendarTerms.CELESTIAL[(dayCycle * 12 + hour) % 10] + CalendarTerms.BRANCHES[hour % 12]);
        // 基本信息设置结束

        List<Fortune> fortunes = buildFortunes(year, month, day, hour, ganZhi.substring(1, 2), dayCycle);
        almanac.setSchemes(fortunes);
        // Like termIndex, but 15 days later and checked against even-indexed terms. A -1 from the
        // first 15 days after termDays[0] is raised to 0 by the check against termDays[0].
        int signIndex = (int) Math.floor((almanac.getLunarYearNumber() - terms.termDays[0] - 15) / 30.43685);
        if (signIndex < 11 && almanac.getLunarYearNumber() >= terms.termDays[signIndex * 2 + 2])
            signIndex++;
        almanac.setSolarTerm(CalendarTerms.SUN_STAR[(signIndex + 12) % 12] + "座");
        return almanac;
    }
}
