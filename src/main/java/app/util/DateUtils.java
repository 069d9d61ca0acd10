/*
 * Converts between date strings, Date objects and millisecond values with SimpleDateFormat, and
 * builds Chinese relative labels such as "N小时前", "今天" or "昨天". Each method creates its own
 * formatter, so no formatter is shared between calls. The only shared state is tempDate, the base
 * moment that daysSinceBase and yearsSinceBase create on first use and reuse afterwards. Several
 * helpers catch ParseException, print it and fall back to the current time. formatRecentTime hands
 * older timestamps to formatChatTime, and reformatDate and getDateComponents both parse through
 * parseDateOrNow.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Set to the current time by the first daysSinceBase or yearsSinceBase call and never
     * reassigned in this class, so every later call measures against that same moment.
     */
    private static Date tempDate;// 特定日期

    /**
     * 将时间字符串按原格式解析后转换为目标格式，解析失败时使用当前时间
     *
     * @param targetFormat 目标格式
     * @param sourceFormat 原格式
     * @param dateTime     时间字符串
     */
    public static String reformatDate(String targetFormat, String sourceFormat, String dateTime) {
        // A null pattern, a null string or a parse failure makes the result the current time
        // rendered in targetFormat.
        return new SimpleDateFormat(targetFormat).format(parseDateOrNow(sourceFormat, dateTime));
    }

    /**
     * 获取给定毫秒时间距当前时间的剩余时长(天时分秒)
     *
     * @param millis 目标时间毫秒数
     */
    public static String formatTimeUntil(long millis) {
        // A target already in the past gives a negative difference, and formatDuration then
        // renders each field as negative or zero.
        return formatDuration(millis - new Date(System.currentTimeMillis()).getTime());
    }

    /**
     * 将时间字符串转化为毫秒数，解析失败时返回当前时间
     */
    public static long parseMillisOrNow(String formate, String time) {
        SimpleDateFormat format = new SimpleDateFormat(formate);
        // Starting from now means a parse failure returns the current time in millis instead of
        // throwing.
        Date date = new Date();
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static void printZero(String[] args) {
        System.out.println(0);
    }

    /**
     * 获得时间戳(数据库格式)
     */
    public static String formatTimestamp(long value) {
        Date date = new Date(value);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * 将时间转化为毫秒数
     *
     * @throws ParseException
     */
    public static long parseDateMillis(String time, String formate)
            throws ParseException {
        // Parse failures propagate to the caller as ParseException, unlike parseMillisOrNow, which
        // falls back to now.
        Date date = parseDate(time, formate);
        if (date == null) {
            return 0;
        }
        return toMillis(date);
    }

    public static Date normalizeDate(long millis, String formate)
            throws ParseException {
        // The format-then-parse round trip drops whatever the pattern does not carry. With
        // "yyyy-MM-dd" the result is local midnight of that day; with "yyyy-MM-dd HH" the minutes
        // and seconds are zeroed.
        String timeStr = formatDate(new Date(millis), formate);
        return parseDate(timeStr, formate);
    }

    public static String normalizeDateString(long millis, String formate)
            throws ParseException {
        return formatDate(normalizeDate(millis, formate), formate);
    }

    /**
     * 按给定格式解析时间字符串
     */
    public static Date parseDate(String time, String formate)
            throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(formate);
        Date date = format.parse(time);
        return date;
    }

    public static long toMillis(Date time) {
        return time.getTime();
    }

    /**
     * 获取yyyyMMdd格式格式字符串
     */
    public static String formatDateKey(Date date) {
        SimpleDateFormat fm = new SimpleDateFormat("yyyyMMdd");
        return fm.format(date);
    }

    public static String trimIsoTimestamp(String timestamp) {
        // Keeps the text before the first '.' and replaces every 'T' with a space, so
        // "yyyy-MM-ddTHH:mm:ss.SSS" becomes "yyyy-MM-dd HH:mm:ss". It returns null when there is
        // no '.' or the '.' is the first character.
        int i = timestamp.indexOf(".");
        if (i <= 0) {
            return null;
        }
        return timestamp.substring(0, i).replace("T", " ");
    }

    /**
     * N小时前，如果超过24小时,N天前
     */
    public static String formatRelativeTime(String startDate) {
        // The input must match "yyyy-MM-dd HH:mm:ss". A null input or a parse failure yields "未知".
        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (startDate == null) {
            return "未知";
        }
        try {
            // Both values are reduced to whole seconds before they are compared.
            long before = fm.parse(startDate)
                    .getTime() / 1000;
            long now = System.currentTimeMillis() / 1000;

            long hour = 60 * 60 * 1; // 1小时
            long day = hour * 24; // 一天

            // Only a gap strictly longer than one day switches to days. Exactly 86400 s gives
            // "24小时前", while 90000 s gives 90000/86400 = "1天前". Future times produce zero or
            // negative hours.
            if ((now - before) - day > 0) {
                return ((now - before) / day) + "天前";
            }
            return ((now - before) / hour) + "小时前";

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "未知";
    }

    /**
     * 格式时间 (含日期)
     *
     * @param date
     * @param isShowLongHorizontal true：返回日期部分 false：去掉年份后截取
     * @return 如果时间在今天或昨天则返回"今天"/"昨天"加时间
     */
    public static String formatChatTime(String date, boolean isShowLongHorizontal) {
        // The input must be "yyyy-MM-dd HH:mm:ss"; the branches below split on its single space.
        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            return "";
        }
        Date pdate = null;
        try {
            pdate = fm.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        Calendar c = Calendar.getInstance();
        // 今日零点
        Calendar now = Calendar.getInstance();
        now.set(Calendar.YEAR, c.get(Calendar.YEAR));
        now.set(Calendar.MONTH, c.get(Calendar.MONTH));
        now.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);

        Calendar yesday = Calendar.getInstance();
        yesday.set(Calendar.YEAR, c.get(Calendar.YEAR));
        yesday.set(Calendar.MONTH, c.get(Calendar.MONTH));
        // On the first of a month this sets day 0, which the lenient Calendar rolls back to the
        // last day of the previous month.
        yesday.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 1);
        yesday.set(Calendar.HOUR_OF_DAY, 0);
        yesday.set(Calendar.MINUTE, 0);
        yesday.set(Calendar.SECOND, 0);

        c.setTime(pdate);
        // Any time after today's midnight, including a future time, shows as "今天" followed by the
        // time part after the space.
        if (c.after(now)) { // 今天时间
            String date1[] = date.split(" ");
            return "今天 " + date1[1];
        } else if (c.before(now) && c.after(yesday)) { // 昨天
            String date1[] = date.split(" ");
            return "昨天 " + date1[1];
        } else {
            // true keeps the whole "yyyy-MM-dd" part. false takes the text between the first '-'
            // and the space, which is "MM-dd".
            if (isShowLongHorizontal) {
                return date.substring(0, date.indexOf(" "));
            } else {
                int i = date.indexOf("-") + 1;
                int ii = date.indexOf(" ");
                return date.substring(i, ii);
            }
        }
    }

    /**
     * 将毫秒数转化为天时分秒
     */
    public static String formatDuration(double diff) {
        // Whole days come first, and each smaller unit is taken from the remainder. Example:
        // 90061000 ms gives 1天1时1分1秒. The casts truncate toward zero.
        long day = (long) (diff / (24 * 60 * 60 * 1000));
        long hour = (long) (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        long min = (long) (diff % (60 * 60 * 1000) / (60 * 1000));
        long sec = (long) (diff % (60 * 1000) / 1000);
        return day + "天" + hour + "时" + min + "分" + sec + "秒";
    }

    /**
     * 获取相对时间
     *
     * @param seconds 时间戳 单位 秒
     */
    public static String getRelativeTime(long seconds) {
        // Passes false, so entries older than yesterday show as "MM-dd".
        return formatRecentTime(seconds, false);
    }

    /**
     * 格式时间
     *
     * @param seconds              时间戳 单位 秒
     * @param isShowLongHorizontal
     */
    public static String formatRecentTime(long seconds,
                                          boolean isShowLongHorizontal) {
        String result = "";
        // 当前时间
        long now = System.currentTimeMillis() / 1000;
        // 时间差
        long diff = (now - seconds);
        // Example: a gap of 1500 s (25 minutes) falls in the 20–30 minute bucket and gives
        // "20分钟前". A timestamp in the future has a negative gap and gives "刚刚".
        if (diff < (5 * 60)) {
            result = "刚刚";
        } else if (diff >= (5 * 60) && diff < (10 * 60)) {
            result = "5分钟前";
        } else if (diff >= (10 * 60) && diff < (20 * 60)) {
            result = "10分钟前";
        } else if (diff >= (20 * 60) && diff < (30 * 60)) {
            result = "20分钟前";
        } else if (diff >= (30 * 60) && diff < (45 * 60)) {
            result = "半小时前";
        } else if (diff >= (45 * 60)) {
            // From 45 minutes on, the seconds value is rendered as "yyyy-MM-dd HH:mm:ss" so that
            // formatChatTime can choose between today, yesterday and a date.
            Date date = new Date(seconds * 1000);
            SimpleDateFormat fm = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            result = formatChatTime(fm.format(date), isShowLongHorizontal);
        }
        return result;
    }

    public static String getChineseDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return dateFormat.format(new Date());
    }

    /**
     * 获取年
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取月份
     */
    public static int getMonthOfYear() {
        // Calendar.MONTH is zero-based, so January returns 0.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * 获取日
     */
    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取小时
     */
    public static int getHourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取分钟
     */
    public static int getMinuteOfHour() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 获取秒
     */
    public static int getSecondOfMinute() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    /**
     * 获取两个时间相隔的天数(含首尾)
     *
     * @param chr   日期格式
     * @param start
     * @param end
     */
    public static long daysBetween(String chr, String start, String end) {
        SimpleDateFormat myFormatter = new SimpleDateFormat(chr);
        Long time = null;
        try {
            Date startDate = myFormatter.parse(start);
            Date endDate = myFormatter.parse(end);
            // Argument order does not matter because the absolute value is taken below.
            time = startDate.getTime() - endDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Whole days are truncated, then 1 is added to count both ends. The same day gives 1, and
        // two days apart gives 3.
        time = (time / 1000 / 60 / 60 / 24);
        int a = (int) time.longValue();
        return Math.abs(a) + 1;
    }

    /**
     * 获取给定时间至特定时间相隔的天数
     *
     * @param chr     日期格式
     * @param timeStr
     */
    public static long daysSinceBase(String chr, String timeStr) {
        SimpleDateFormat myFormatter = new SimpleDateFormat(chr);
        Long time = null;
        if (tempDate == null) {
            tempDate = new Date();
        }
        try {
            // Formatting the base and parsing it back truncates it to the pattern's precision, the
            // same as timeStr. A positive result means timeStr lies before the base. With
            // "yyyy-MM-dd", three days before gives 3.
            Date baseDate = myFormatter.parse(myFormatter.format(tempDate));
            Date givenDate = myFormatter.parse(timeStr);
            time = baseDate.getTime() - givenDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        time = (time / 1000 / 60 / 60 / 24);
        return (int) time.longValue();
    }

    /**
     * 时间向前偏移, 获取X时间至特定时间相隔的年数
     *
     * @param chr     日期格式
     * @param timeStr
     */
    public static long yearsSinceBase(String chr, String timeStr) {
        SimpleDateFormat myFormatter = new SimpleDateFormat(chr);
        Long time = null;
        if (tempDate == null) {
            tempDate = new Date();
        }
        try {
            Date baseDate = myFormatter.parse(myFormatter.format(tempDate));
            Date givenDate = myFormatter.parse(timeStr);
            time = baseDate.getTime() - givenDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Years are fixed 365-day blocks with the remainder truncated. 730 days gives 2 and 729
        // gives 1.
        time = (time / 1000 / 60 / 60 / 24 / 365);
        return (int) time.longValue();
    }

    /**
     * 当前时间向后偏移duration*day时间
     *
     * @param duration 天数
     * @param chr      日期格式
     */
    public static String getDateAfterDays(int duration, String chr) {
        SimpleDateFormat myFormatter = new SimpleDateFormat(chr);
        Calendar c = Calendar.getInstance();
        Date date1 = new Date();
        c.setTime(date1);
        int day = c.get(Calendar.DATE);
        // The lenient Calendar rolls past month end, so the 31st plus 1 becomes the 1st of the
        // next month. A negative duration moves backward.
        c.set(Calendar.DATE, day + duration);
        Date date2 = null;
        try {
            String dateString2 = myFormatter.format(c.getTime());
            date2 = myFormatter.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateString = myFormatter.format(date2);
        return dateString;
    }

    /**
     * 当前时间向当前时间ahead*day时间的格式;
     *
     * @param format 日期格式
     * @param ahead  提前的多少时间
     * @return date
     */
    public static String getRelativeDate(int ahead, String format) {
        // The date is moved by ahead days, truncated to the pattern, and then moved back one more
        // day, so the net offset is ahead - 1. ahead 1 gives today and ahead 0 gives yesterday.
        SimpleDateFormat myFormatter = new SimpleDateFormat(format);
        Date dataBegin = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(dataBegin);
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + ahead);
        Date date2 = null;
        try {
            String dateString = myFormatter.format(cal.getTime());
            date2 = myFormatter.parse(dateString);

        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        Calendar lastDate = Calendar.getInstance();
        lastDate.setTime(date2);
        lastDate.add(Calendar.DAY_OF_MONTH, -1);

        return myFormatter.format(lastDate.getTime());

    }

    /**
     * 获取当前时间的年，月，日，小时，分钟，秒
     */
    public static int[] getCurrentDateTime() {
        // 获得日历
        Calendar calendar = Calendar.getInstance();
        // 获得当前系统的时间
        Date date = new Date();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Zero-based month, unlike getDateComponents.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        return new int[]{year, month, day, hour, minute, second};
    }

    /**
     * 获取当天时间yyyyMMdd字符串形式
     */
    public static String getTodayKey() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    public static Date parseDateOrNow(String template, String dataTime) {
        // Both values are required; a null either way, or a parse failure, falls through to the
        // current time.
        if (template != null && dataTime != null) {
            try {
                SimpleDateFormat myFormatter = new SimpleDateFormat(template);
                return myFormatter.parse(dataTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return new Date();
    }

    public static int[] getDateComponents(String format, String dateTime) {
        Date date = parseDateOrNow(format, dateTime);
        // 获得日历
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // The +1 makes the month run 1–12, unlike getCurrentDateTime, which keeps Calendar's
        // zero-based value.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        return new int[]{year, month, day, hour, minute, second};
    }


    /**
     * 格式化String成时间(timeStr 为毫秒数)
     */
    public static String formatText(String timeStr, String formate) {
        SimpleDateFormat format = new SimpleDateFormat(formate);
        // timeStr must be a decimal millisecond count; anything else makes Long.parseLong throw
        // NumberFormatException.
        return format.format(new Date(Long.parseLong(timeStr)));
    }

    /**
     * 格式化Date成时间
     */
    public static String formatDate(Date date, String formate) {
        SimpleDateFormat format = new SimpleDateFormat(formate);
        return format.format(date);
    }

    /**
     * 获取当前日期字符串
     */
    public static String formatCurrentDate(String formate) {
        SimpleDateFormat format = new SimpleDateFormat(formate);
        return format.format(new Date());
    }

    /**
     * 格式化Date成时间
     */
    public static String toDateString(Date date, String formate) {
        SimpleDateFormat format = new SimpleDateFormat(formate);
        return format.format(date);
    }

    /**
     * 计算从给定日期起(年份推进到year)距下一个该日期的天数
     *
     * @param birthDay 日期 yyyy-MM-dd
     * @param year     起始年份
     */
    public static long daysUntilDate(String birthDay, int year) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the calendar keeps the current time and the calculation runs from
            // now.
            calendar.setTime(sdf.parse(birthDay));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        int b_year = calendar.get(Calendar.YEAR);
        int currentYear = b_year;
        // Steps one year at a time up to the given year. Nothing changes if the date's year is
        // already at or past it.
        while (currentYear < year) {
            calendar.set(calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
            currentYear = calendar.get(Calendar.YEAR);
        }
        Date yearDate = new Date();
        Date pDate = calendar.getTime();
        long restDay;
        // Integer division truncates toward zero, so a target less than a full day ahead gives 0
        // and is treated as passed, moving on to the next year. A target 10.5 days ahead gives
        // -10, so restDay is 10 and the method returns 11.
        if ((yearDate.getTime() - pDate.getTime()) / (24 * 60 * 60 * 1000) < 0) {
            restDay = -((yearDate.getTime() - pDate.getTime()) / (24 * 60 * 60 * 1000));
        } else {
            calendar.set(calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
            pDate = calendar.getTime();
            restDay = -((yearDate.getTime() - pDate.getTime()) / (24 * 60 * 60 * 1000));
        }
        return restDay + 1;
    }

    /**
     * 获取明天日期的yyyyMMdd字符串
     */
    public static String getTomorrowDateKey() {
        return getDateAfterDays(1, "yyyyMMdd");
    }

    /**
     * 是否在当前时间内
     *
     * @param beginTimeStr
     * @param endTimeStr
     * @param format
     */
    public static boolean isNowBetween(String beginTimeStr, String endTimeStr, String format) {
        Date begin = null;
        Date end = null;
        Date now = null;
        try {
            begin = parseDate(beginTimeStr, format);
            end = parseDate(endTimeStr, format);
            now = new Date();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both ends are inclusive.
        if (begin.getTime() <= now.getTime() && end.getTime() >= now.getTime()) {
            return true;
        } else {
            return false;
        }
    }

}
