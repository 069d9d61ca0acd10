/*
 * Holds one date's values as separate fields that outside code fills through setters; no setter
 * here changes any other field. A few getters derive text: some join stored pillars and labels,
 * some take the second character of a pillar text as its branch and pass it to LunarCalendar, and
 * some delegate to SolarTerms or PropertyLookup. Several String setters store the result of
 * DateUtils.padTimeParts rather than the given value. The derived getters read fields without null
 * checks, so the fields each one uses must be set first.
 */
package calendar.model;

import calendar.lunar.core.CalendarHelper;
import app.calendar.core.lunar.fortune.Fortune;
import app.almanac.DateUtils;
import app.almanac.LunarCalendar;
import app.almanac.PropertyLookup;
import app.almanac.SolarTerms;

import java.util.Date;
import java.util.List;

public class CalendarDay {
    private double julianDay;
    private double longitude;
    /**
     * gregorianYear, gregorianMonth and gregorianDay feed formatDateTime and getYearData, while
     * solarYear, solarMonth and solarDay feed formatSolarDate. The two sets are independent, so
     * setting one never updates the other.
     */
    private int gregorianYear;
    private int cycleYear;
    private int gregorianMonth;
    private int gregorianDay;
    private int hour;
    private int minute;
    private int eraYear;
    private int solarYear;
    private int solarMonth;
    private int solarDay;
    private int weekOfYear;
    private int weekOfMonth;
    private int weekNumber;
    /**
     * getFiveElement passes solarWeek to LunarCalendar.getStarMansion.
     */
    private int solarWeek;
    private int lunarYearNumber;
    private int lunarMonthNumber;
    private int lunarDayIndex;
    private int lunarHour;
    private int dayOfLunarYear;
    /**
     * isLeapMonthText compares this field with "闰" to decide its answer.
     */
    private String weekdayChinese;
    private String lunarYearName;
    private String yearGanZhiName;
    private String hourGanZhiName;
    private String lunarYearGanZhi;
    private String lunarMonthName;
    private String lunarDayName;
    private String lunarFestival;
    private String solarFestival;
    /**
     * setSchemes keeps the caller's list reference and getSchemes hands back that same list, so
     * changes on either side are shared.
     */
    private List<Fortune> schemes;
    private String chineseZodiac;
    private String lunarDate;
    private String lunarTerm;
    private String animalSign;
    private String dateDescription;
    private String almanacDesc;
    private String eventText;
    private int dayOfYear;
    private int dayOfWeek;
    private int weekdayIndex;
    private String weekdayLabel;
    private String yearGanZhi;
    private String monthGanZhi;
    private String dayGanZhi;
    private String hourGanZhi;
    private String fortuneDirection;
    private int lunarMonthDays;
    private String chineseYearSign;
    private String zodiacText;
    private String lunarDayGanZhi;
    private String yearGanZhiText;
    private int lunarMonthCount;
    private String lunarYearSuffix;
    private String solarTermLabel;
    private String zodiacSign;
    private String weekdayName;
    private String dayAdvice;
    private String dayOfWeekText;
    private String lunarMonthLabel;
    private String solarTermDay;
    private String solarFestivalText;
    private String lunarFestivalText;
    private int lunarLeapMonth;
    private String lunarMonthText;
    private String lunarMonthDayText;
    private String lunarDayNumber;
    private String solarTerm;
    private String lunarHoliday;
    /**
     * This is boxed and null until setLeapMonth runs; isLeapMonthYesNo unboxes it.
     */
    private Boolean isLeapMonth;
    private int dayIndex;
    private int hourIndex;
    private String constellation;
    private String almanacYi;
    private String almanacJi;

    public int getWeekOfYear() {
        return weekOfYear;
    }

    public String getLunarDateText() {
        return lunarDate;
    }

    public String getEventText() {
        return eventText;
    }

    public void setLunarDayName(String lunarDayName) {
        this.lunarDayName = lunarDayName;
    }

    /**
     * Both the empty string and null map to "无"; any other value, including whitespace, is
     * returned as is.
     */
    public String getLunarDateTextOrDefault() {
        String value = getLunarDateText();
        if ("".equals(value)) {
            return "无";
        }
        if (value == null) {
            return "无";
        }
        return value;
    }

    public String getWeekdayLabel() {
        return weekdayLabel;
    }

    public void setLunarMonthName(String lunarMonthName) {
        this.lunarMonthName = lunarMonthName;
    }

    public String formatDateTime(boolean showHour) {
        // Unset pillars appear as the text "null", since string concatenation prints null
        // references.
        String result = getYearGanZhi() + "年 " + getMonthGanZhi() + "月 " + getDayGanZhi() + "日 ";
        // This constructor counts years from 1900 and months from 0, so fields 2021, 1, 12 become
        // new Date(121, 0, 12), which is local midnight on 12 January 2021.
        Date now = new Date(gregorianYear - 1900, gregorianMonth - 1, gregorianDay);
        Boolean isOk = CalendarHelper.isToday(now);
        // The hour pillar is added only when showHour is set and CalendarHelper.isToday accepts
        // that date. Otherwise the text ends with the space after "日".
        if (isOk && showHour) {
            return result + getHourGanZhi() + "时";
        }
        return result;
    }

    /**
     * Passes this object and the given text to SolarTerms.findTermByName and returns its result
     * unchanged.
     */
    public String getFortuneFor(String direction) {
        return SolarTerms.findTermByName(this, direction);
    }

    public void setLunarMonthDayText(String lunarMonthDayText) {
        this.lunarMonthDayText = lunarMonthDayText;
    }

    /**
     * Reads the solar fields, so 2021, 1, 12 gives "2021年1月12日", and unset fields print as 0.
     */
    public String formatSolarDate() {
        return getSolarYear() + "年" + getSolarMonth() + "月" + getSolarDay() + "日";
    }

    /**
     * The looked-up value is cast to String, so a value of another type throws ClassCastException.
     */
    public String lookupName(String key) {
        return (String) SolarTerms.getDescriptions()
                .get(key);
    }

    public void setLunarMonthDays(int lunarMonthDays) {
        this.lunarMonthDays = lunarMonthDays;
    }

    public int getSolarDay() {
        return solarDay;
    }

    public String getYearGanZhiText() {
        return yearGanZhiText;
    }

    public void setSchemes(List<Fortune> schemes) {
        this.schemes = schemes;
    }

    public int getSolarMonth() {
        return solarMonth;
    }

    public String getYearGanZhiName() {
        return yearGanZhiName;
    }

    public void setWeekNumber(int weekNumber) {
        this.weekNumber = weekNumber;
    }

    public int getSolarYear() {
        return solarYear;
    }

    /**
     * Assumes getFourPillars yields four two-character pillars, with stems at offsets 0, 2, 4 and
     * 6, so "甲子丙寅戊辰庚午" gives "甲丙戊庚". A shorter text throws StringIndexOutOfBoundsException, and a
     * pillar of another length, such as a null printed as "null", shifts every later offset.
     */
    public String getGanZhiStems() {
        // 提取四柱中的天干
        String fourPillars = getFourPillars();
        char heavenlyStem1, heavenlyStem2, heavenlyStem3, heavenlyStem4;
        heavenlyStem1 = fourPillars.charAt(0);
        heavenlyStem2 = fourPillars.charAt(2);
        heavenlyStem3 = fourPillars.charAt(4);
        heavenlyStem4 = fourPillars.charAt(6);
        StringBuilder builder1 = new StringBuilder();
        builder1.append(heavenlyStem1);
        builder1.append(heavenlyStem2);
        builder1.append(heavenlyStem3);
        builder1.append(heavenlyStem4);
        String stems = builder1.toString();
        return stems;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * Takes the second character, the branch, of the month and day pillars and passes them in that
     * order to LunarCalendar.getDayOfficer. Both pillars must be set and at least two characters
     * long.
     */
    public String getZodiacPair() {
        String monthBranch = getMonthGanZhi().substring(1, 2);
        String dayBranch = getDayGanZhi().substring(1, 2);
        String deity = LunarCalendar.getDayOfficer(monthBranch, dayBranch);
        return deity;
    }

    public String getAlmanacJi() {
        return almanacJi;
    }

    public void setWeekdayIndex(int weekdayIndex) {
        this.weekdayIndex = weekdayIndex;
    }

    public int getDayOfLunarYear() {
        return dayOfLunarYear;
    }

    public String getAlmanacYi() {
        return almanacYi;
    }

    public void setLunarDayIndex(int lunarDayIndex) {
        this.lunarDayIndex = lunarDayIndex;
    }

    public int getLunarYearNumber() {
        return lunarYearNumber;
    }

    public String getFortuneDirection() {
        return fortuneDirection;
    }

    public void setLunarHour(int lunarHour) {
        this.lunarHour = lunarHour;
    }

    public int getEraYear() {
        return eraYear;
    }

    public String getDayOfWeekText() {
        return dayOfWeekText;
    }

    public void setWeekdayChinese(String weekdayChinese) {
        this.weekdayChinese = weekdayChinese;
    }

    public String getLunarFestivalText() {
        return lunarFestivalText;
    }

    public String getDateDescription() {
        return dateDescription;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    /**
     * Returns the boxed value, which is null until setLeapMonth runs.
     */
    public Boolean getIsLeapMonth() {
        return isLeapMonth;
    }

    public String getDayAdvice() {
        return dayAdvice;
    }

    public void setSolarTermDay(String solarTermDay) {
        this.solarTermDay = solarTermDay;
    }

    public String getSolarFestivalText() {
        return solarFestivalText;
    }

    /**
     * Passes the branch of the day pillar and solarWeek to LunarCalendar.getStarMansion, so
     * dayGanZhi must be set.
     */
    public String getFiveElement() {
        String dailyGanZhi = getDayGanZhi();
        return LunarCalendar.getStarMansion(dailyGanZhi.substring(1, 2), this.solarWeek);
    }

    public void setWeekOfMonth(int weekOfMonth) {
        this.weekOfMonth = weekOfMonth;
    }

    /**
     * Joins yearGanZhi, lunarMonthText, "年", getMonthLabel() and lunarMonthDayText in that order,
     * with no separators.
     */
    public String formatFullDate() {
        return getYearGanZhi() + getLunarMonthText() + "年" + getMonthLabel() + getLunarMonthDayText();
    }

    /**
     * Returns the same value as getLunarDayName.
     */
    public String getDayNameText() {
        return getLunarDayName();
    }

    public void setSolarTermLabel(String solarTermLabel) {
        this.solarTermLabel = solarTermLabel;
    }

    public String getConstellation() {
        return constellation;
    }

    /**
     * Uses the same inputs as getZodiacPair, month branch then day branch, but passes them to
     * LunarCalendar.getDayGod.
     */
    public String getNaYinPair() {
        String monthBranch = getMonthGanZhi().substring(1, 2);
        String dayBranch = getDayGanZhi().substring(1, 2);
        String deity = LunarCalendar.getDayGod(monthBranch, dayBranch);
        return deity;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public String getLunarDayName() {
        return lunarDayName;
    }

    public String getLunarMonthText() {
        return lunarMonthText;
    }

    public void setHourIndex(int hourIndex) {
        this.hourIndex = hourIndex;
    }

    public String getLunarMonthName() {
        return lunarMonthName;
    }

    /**
     * Returns "是" only when weekdayChinese is exactly "闰"; null or any other text gives "否".
     */
    public String isLeapMonthText() {
        String leapFlag = getWeekdayChinese();
        String result;
        if (!"闰".equals(leapFlag)) {
            result = "否";
        } else {
            result = "是";
        }
        return result;
    }

    public void setZodiacText(String zodiacText) {
        this.zodiacText = zodiacText;
    }

    public String getLunarMonthDayText() {
        return lunarMonthDayText;
    }

    /**
     * Unboxing a null isLeapMonth throws NullPointerException, so setLeapMonth with a non-null
     * value must run first.
     */
    public String isLeapMonthYesNo() {
        return getIsLeapMonth() ? "是" : "否";
    }

    public void setLunarHoliday(String lunarHoliday) {
        this.lunarHoliday = lunarHoliday;
    }

    /**
     * For example, 30 gives "30天".
     */
    public String getLunarMonthLengthText() {
        return getLunarMonthDays() + "天";
    }

    /**
     * A month of 29 days or fewer, including the unset 0, gives "否"; 30 gives "是".
     */
    public String isLongMonth() {
        String result;
        if (getLunarMonthDays() <= 29) {
            result = "否";
        } else {
            result = "是";
        }
        return result;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLunarMonthDays() {
        return lunarMonthDays;
    }

    public void setLunarDateText(String lunarDate) {
        this.lunarDate = lunarDate;
    }

    public void setChineseZodiac(String chineseZodiac) {
        this.chineseZodiac = chineseZodiac;
    }

    public List<Fortune> getSchemes() {
        return schemes;
    }

    public void setDayGanZhi(String dayGanZhi) {
        this.dayGanZhi = dayGanZhi;
    }

    public void setLunarMonthLabel(String lunarMonthLabel) {
        this.lunarMonthLabel = lunarMonthLabel;
    }

    public int getWeekNumber() {
        return weekNumber;
    }

    public void setMonthGanZhi(String monthGanZhi) {
        this.monthGanZhi = monthGanZhi;
    }

    public void setLunarYearSuffix(String lunarYearSuffix) {
        this.lunarYearSuffix = lunarYearSuffix;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setHourGanZhi(String hourGanZhi) {
        this.hourGanZhi = hourGanZhi;
    }

    public void setLunarYearName(String lunarYearName) {
        // Stores what DateUtils.padTimeParts returns, not the argument itself; the other setters
        // that call it do the same.
        this.lunarYearName = DateUtils.padTimeParts(lunarYearName);
    }

    public int getWeekdayIndex() {
        return weekdayIndex;
    }

    public void setYearGanZhi(String yearGanZhi) {
        this.yearGanZhi = yearGanZhi;
    }

    public void setLunarTerm(String lunarTerm) {
        this.lunarTerm = DateUtils.padTimeParts(lunarTerm);
    }

    public int getLunarDayIndex() {
        return lunarDayIndex;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public void setLunarFestival(String lunarFestival) {
        this.lunarFestival = lunarFestival;
    }

    public int getLunarHour() {
        return lunarHour;
    }

    public void setLunarYearGanZhi(String lunarYearGanZhi) {
        this.lunarYearGanZhi = DateUtils.padTimeParts(lunarYearGanZhi);
    }

    public void setJulianDay(double julianDay) {
        this.julianDay = julianDay;
    }

    /**
     * Looks up by gregorianYear, not by solarYear or lunarYearNumber.
     */
    public String[] getYearData() {
        return SolarTerms.getTermsForYear(getGregorianYear());
    }

    public String getWeekdayChinese() {
        return weekdayChinese;
    }

    public void setAnimalSign(String animalSign) {
        this.animalSign = animalSign;
    }

    public void setSolarFestival(String solarFestival) {
        this.solarFestival = solarFestival;
    }

    /**
     * Joins the four pillars with no separator, and null pillars become "null". getGanZhiStems and
     * getBranchesOnly index into this text.
     */
    public String getFourPillars() {
        return getYearGanZhi() + getMonthGanZhi() + getDayGanZhi() + getHourGanZhi();
    }

    public String getMonthLabel() {
        // For example, solarTermDay "3" gives "3月", and null gives "null月".
        return getSolarTermDay() + "月";
    }

    public void setAlmanacDesc(String almanacDesc) {
        this.almanacDesc = almanacDesc;
    }

    public void setLunarDayNumber(String lunarDayNumber) {
        this.lunarDayNumber = DateUtils.padTimeParts(lunarDayNumber);
    }

    /**
     * getZodiacPair, getNaYinPair, getFiveElement and getDayZodiac all take the second character
     * of this value.
     */
    public String getDayGanZhi() {
        return dayGanZhi;
    }

    public int getDayOfYear() {
        return dayOfYear;
    }

    public void setZodiacSign(String zodiacSign) {
        this.zodiacSign = DateUtils.padTimeParts(zodiacSign);
    }

    public void setChineseYearSign(String chineseYearSign) {
        this.chineseYearSign = DateUtils.padTimeParts(chineseYearSign);
    }

    public String getMonthGanZhi() {
        return monthGanZhi;
    }

    public String getSolarTermDay() {
        return solarTermDay;
    }

    public void setLunarDayGanZhi(String lunarDayGanZhi) {
        this.lunarDayGanZhi = DateUtils.padTimeParts(lunarDayGanZhi);
    }

    public void setHourGanZhiName(String hourGanZhiName) {
        this.hourGanZhiName = DateUtils.padTimeParts(hourGanZhiName);
    }

    public String getHourGanZhi() {
        return hourGanZhi;
    }

    public int getWeekOfMonth() {
        return weekOfMonth;
    }

    public void setGregorianDay(int gregorianDay) {
        this.gregorianDay = gregorianDay;
    }

    public void setEventText(String eventText) {
        this.eventText = eventText;
    }

    public String getYearGanZhi() {
        return yearGanZhi;
    }

    public String getSolarTermLabel() {
        return solarTermLabel;
    }

    public void setLunarMonthCount(int lunarMonthCount) {
        this.lunarMonthCount = lunarMonthCount;
    }

    public void setWeekdayLabel(String weekdayLabel) {
        this.weekdayLabel = weekdayLabel;
    }

    /**
     * Passes only the day branch to LunarCalendar.getDayClash.
     */
    public String getDayZodiac() {
        String dayBranch = getDayGanZhi().substring(1, 2);
        return LunarCalendar.getDayClash(dayBranch);
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public void setLunarMonthNumber(int lunarMonthNumber) {
        this.lunarMonthNumber = lunarMonthNumber;
    }

    public void setYearGanZhiText(String yearGanZhiText) {
        this.yearGanZhiText = DateUtils.padTimeParts(yearGanZhiText);
    }

    /**
     * For example, eraYear 12 gives "开元12年", and an unset eraYear gives "开元0年".
     */
    public String getKaiYuanYear() {
        int eraYear = getEraYear();
        String leapMonth = "开元" + eraYear + "年";
        return leapMonth;
    }

    public int getHourIndex() {
        return hourIndex;
    }

    public void setGregorianMonth(int gregorianMonth) {
        this.gregorianMonth = gregorianMonth;
    }

    public void setYearGanZhiName(String yearGanZhiName) {
        this.yearGanZhiName = DateUtils.padTimeParts(yearGanZhiName);
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getZodiacText() {
        return zodiacText;
    }

    public void setSolarWeek(int solarWeek) {
        this.solarWeek = solarWeek;
    }

    public void setAlmanacJi(String almanacJi) {
        this.almanacJi = almanacJi;
    }

    public String getLunarYearGanZhi() {
        return lunarYearGanZhi;
    }

    public String getLunarHoliday() {
        return lunarHoliday;
    }

    public void setLunarLeapMonth(int lunarLeapMonth) {
        this.lunarLeapMonth = lunarLeapMonth;
    }

    public void setAlmanacYi(String almanacYi) {
        this.almanacYi = almanacYi;
    }

    public String getAnimalSign() {
        return animalSign;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setFortuneDirection(String fortuneDirection) {
        this.fortuneDirection = fortuneDirection;
    }

    public String getAlmanacDesc() {
        return almanacDesc;
    }

    public String getChineseZodiac() {
        return chineseZodiac;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setDayOfWeekText(String dayOfWeekText) {
        this.dayOfWeekText = dayOfWeekText;
    }

    public String getZodiacSign() {
        return zodiacSign;
    }

    public String getLunarMonthLabel() {
        return lunarMonthLabel;
    }

    public void setGregorianYear(int gregorianYear) {
        this.gregorianYear = gregorianYear;
    }

    public void setDateDescription(String dateDescription) {
        this.dateDescription = dateDescription;
    }

    /**
     * Uses the same layout as getGanZhiStems but reads the odd offsets 1, 3, 5 and 7, so
     * "甲子丙寅戊辰庚午" gives "子寅辰午".
     */
    public String getBranchesOnly() {
        String fourPillars = getFourPillars();
        char earthlyBranch1, earthlyBranch2, earthlyBranch3, earthlyBranch4;
        earthlyBranch1 = fourPillars.charAt(1);
        earthlyBranch2 = fourPillars.charAt(3);
        earthlyBranch3 = fourPillars.charAt(5);
        earthlyBranch4 = fourPillars.charAt(7);
        StringBuilder builder2 = new StringBuilder();
        builder2.append(earthlyBranch1);
        builder2.append(earthlyBranch2);
        builder2.append(earthlyBranch3);
        builder2.append(earthlyBranch4);
        String branches = builder2.toString();
        return branches;
    }

    public String getLunarYearSuffix() {
        return lunarYearSuffix;
    }

    public void setWeekdayName(String weekdayName) {
        this.weekdayName = weekdayName;
    }

    public void setDayAdvice(String dayAdvice) {
        this.dayAdvice = dayAdvice;
    }

    public String getLunarDayGanZhi() {
        return lunarDayGanZhi;
    }

    public String getLunarYearName() {
        return lunarYearName;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public void setLunarMonthText(String lunarMonthText) {
        this.lunarMonthText = lunarMonthText;
    }

    public int getGregorianDay() {
        return gregorianDay;
    }

    public String getLunarTerm() {
        return lunarTerm;
    }

    public void setSolarDay(int solarDay) {
        this.solarDay = solarDay;
    }

    public int getLunarMonthCount() {
        return lunarMonthCount;
    }

    /**
     * An empty or null lunarFestival gives "无" and leaves out solarFestival. Otherwise both are
     * joined by a space, and a null solarFestival prints as "null".
     */
    public String getFullDescription() {
        String value = getLunarFestival();
        if ("".equals(value)) {
            return "无";
        }
        if (value == null) {
            return "无";
        }
        return value + " " + getSolarFestival();
    }

    public void setSolarMonth(int solarMonth) {
        this.solarMonth = solarMonth;
    }

    public int getLunarMonthNumber() {
        return lunarMonthNumber;
    }

    public String getLunarFestival() {
        return lunarFestival;
    }

    public void setSolarYear(int solarYear) {
        this.solarYear = solarYear;
    }

    public int getGregorianMonth() {
        return gregorianMonth;
    }

    public double getJulianDay() {
        return julianDay;
    }

    public void setDayOfLunarYear(int dayOfLunarYear) {
        this.dayOfLunarYear = dayOfLunarYear;
    }

    public int getSolarWeek() {
        return solarWeek;
    }

    public String getSolarFestival() {
        return solarFestival;
    }

    public void setLunarYearNumber(int lunarYearNumber) {
        this.lunarYearNumber = lunarYearNumber;
    }

    public int getLunarLeapMonth() {
        return lunarLeapMonth;
    }

    public String getLunarDayNumber() {
        return lunarDayNumber;
    }

    public void setEraYear(int eraYear) {
        this.eraYear = eraYear;
    }

    public int getHour() {
        return hour;
    }

    public String getChineseYearSign() {
        return chineseYearSign;
    }

    public void setLunarFestivalText(String lunarFestivalText) {
        this.lunarFestivalText = lunarFestivalText;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * Delegates to SolarTerms.findUpcomingTerm with this object.
     */
    public String getFormattedText() {
        return SolarTerms.findUpcomingTerm(this);
    }

    /**
     * Accepts null, which isLeapMonthYesNo cannot unbox.
     */
    public void setLeapMonth(Boolean leapMonth) {
        isLeapMonth = leapMonth;
    }

    public int getCycleYear() {
        return cycleYear;
    }

    public void setCycleYear(int cycleYear) {
        this.cycleYear = cycleYear;
    }

    public int getGregorianYear() {
        return gregorianYear;
    }

    public String getHourGanZhiName() {
        return hourGanZhiName;
    }

    public void setSolarFestivalText(String solarFestivalText) {
        this.solarFestivalText = solarFestivalText;
    }

    public String getWeekdayName() {
        return weekdayName;
    }

    /**
     * Reads no field of this object; the result comes entirely from
     * PropertyLookup.findNearestValue.
     */
    public String getNowText() {
        return PropertyLookup.findNearestValue();
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }
}
