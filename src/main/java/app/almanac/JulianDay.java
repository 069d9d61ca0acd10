package app.almanac;

import calendar.model.DateTime;

import java.util.Calendar;

/**
 * 儒略日
 */
public class JulianDay
{
	/***
	 * 公历年月日转换为儒略日数
	 */
	public static int toJulianDayNumber(int year, int month, int day) {
		// Integer form of the day number; (month - 14) / 12 truncates to -1 for January and
		// February and 0 otherwise. Example: 2000-01-01 gives 2451545.
		return (
				year + 4800 + (month - 14) / 12
		) * 1461 / 4 +
				(
						month - 2 - 12 * ((month - 14) / 12)
				) * 367 / 12 -
				3 * ((year + 4900 + (month - 14) / 12) / 100) / 4 +
				day - 32075;
	};

	/**
	 * Calendar转换为儒略日
	 * @param c
	 * @return
	 */
	public static int calendarToJulianDay(Calendar c){
		// Calendar.MONTH is zero-based, hence the + 1.
		return toJulianDayNumber(c.get(c.YEAR), c.get(c.MONTH) + 1, c.get(c.DATE));
	};

	/**
	 * 指定年份世纪的第一天在儒略日中的值
	 * @param year
	 */
	public static int firstDayOfCentury(int year){
		int value = year / 100;
		String string = "00";
		// A year ending in 00 belongs to the century before, so 1900 gives 1800 and 1950 gives
		// 1900.
		if(year % 100 == 0 && value > 0 && year != 0){
			string =  value-1+string;
		}else{
			string =  value+string;
		}
		// Years of zero or below take this branch instead, e.g. 0 gives -100.
		if(!(year>0)){
			string = (-year-1)/100-1+"00";
		}
		year = Integer.valueOf(string);
		int firstDayOfCentury = toJulianDayNumber(year,1,1);
		return firstDayOfCentury;
	}

	/**
	 * The Julian Date of the first day of a given month
	 * @param y year (4 digits)
	 * @param m month
	 * @return JD number
	 */
	public static double julianDateAtMonthStart(int y,int m)
	{
		// Noon on day 1 plus 0.1 s, so the result is a whole day number plus about 1.2e-6.
		return toJulianDateTime(y,m,1,12,0,.1);
	};

	/**
	 * The general conversion formula (YYYY, MM, DD.DDDD of a date into the Julian day number)
	 * @param y
	 * @param m
	 * @param d
	 * @return
	 */
	public static double toJulianDate(int y, int m, double d)
	{
		int b;
		if (m > 12) {
			// For m from 13 to 23 this gives the following year and month m - 12.
			y += m/12;
			m %= 12;
		};
		double date = y * 372 + m * 31 + Math.floor(d);
		// The key compares dates against 1582-10-15, the first Gregorian day. It is taken before
		// January and February are shifted. Earlier dates use the Julian calendar with b = 0.
		boolean isGregorian = date >= 1582*372+10*31+15;


		// January and February count as months 13 and 14 of the previous year
		if (m <= 2)
		{
			m += 12;
			y -= 1;
		};

		if (isGregorian) {

			b = (int) Math.floor(y/100);
			b = 2-b+((int) Math.floor(b/4));
		} else {
			b = 0;
		};

		y += 4716;
		// Example: 2000-01-01 with d = 1.5 gives 2451545.0; a whole d lands on .5, i.e. midnight.
		return Math.floor(y * 365.25) + Math.floor((m + 1)*30.6001) + d + b - 1524.5;
	};

	/**
	 * 儒略日 时间点
	 * @param y
	 * @param m
	 * @param d
	 * @param hh
	 * @param mm
	 * @param ss
	 * @return
	 */
	public static double toJulianDateTime(int y,int m,int d,int hh,int mm,double ss)
	{
		// Time of day as a fraction of a day; 12:00:00 adds 0.5.
		double dd = d + ((((double)ss/60 + (double)mm)/60 + (double)hh)/24);
		return toJulianDate(y,m,dd);
	};

	/**
	 * Returns the year (a multiple of 100) that the century lookup starts from:
	 * one hundred below year / 100 for positive years.
	 * @param year
	 * @return
	 */
	public static int centuryStartYear(int year){
		int value = year / 100;
		int valueyu = year % 100;

		String string = "00";
		// Positive years always step one century back: 1950 and 2000 give 1800 and 1900.
		if(value>0 && year != 0){
			string =  (value-1)+string;
		}else{
			string =  value+string;
		}
		if(!(year>0)){
			string = (-year-1)/100-1+"00";
		}
		year = Integer.valueOf(string);

		return year;
	}

	/**
	 * Returns a string in "yyyy-mm-dd hh:mm:ss" format for the given date and time.
	 * @param dt
	 * @return
	 */
	public static String formatDateTime(DateTime dt){
		String y = "     "+ dt.getYear();
		String m = "0"+ dt.getMonth();
		String d = "0"+ dt.getDay();
		int hh = dt.getHour();
		int mm = dt.getMinute();
		// Seconds are rounded to the nearest whole; a 60 carries into the minutes, and 60 minutes
		// into the hours.
		int ss = (int)Math.floor(dt.getSecond() + .5);
		if (ss >= 60) {
			ss -= 60;
			mm++;
		};
		if (mm >= 60) {
			mm -= 60;
			hh++;
		};
		String h = "0"+ hh;
		String min = "0"+ mm;
		String sec = "0"+ ss;
		return	StringUtils.substringFrom(y,y.length()-5) +"-"+
		StringUtils.substringFrom(m,m.length()-2) +"-"+
		StringUtils.substringFrom(d,d.length()-2)+" " +
		StringUtils.substringFrom(h,h.length()-2) +":"+
		StringUtils.substringFrom(min,min.length()-2) +":"+
		StringUtils.substringFrom(sec,sec.length()-2);
	}

	/**
	 * Returns a string in "yyyy-mm-dd hh:mm:ss" format for a Julian day.
	 * @param jd
	 * @return
	 */
	public static String formatJulianDate(double jd){
		return formatDateTime(fromJulianDate(jd));
	}

	/**
	 * Returns the Julian day of the nf-th given weekday (0 = Sunday) of the given month.
	 * An nf of 5 yields the last such weekday of the month.
	 * @param y
	 * @param m
	 * @param nf
	 * @param day
	 * @return
	 */
	public static int weekdayOnOrNear(int y, int m, int nf, int day)
	{
		double dt = toJulianDate(y,m,1.5);
		// weekday of the first day of the month
		double beforeAfter = (1 + dt + 7000000) % 7;
		double ref = day;
		// dt - beforeAfter is the Sunday on or before the 1st. A week is dropped when the first
		// match already lies in the month.
		int result = (int)(dt - beforeAfter + nf*7 + ref);
		if (ref >= beforeAfter) {
			result -= 7;
		}
		if (nf == 5) {
			// step back a week if the result falls into the next month
			int nextMonth = m + 1;
			if (nextMonth > 12) {
				y++;
				nextMonth = 1;
			}
			if (result >= toJulianDate(y,nextMonth,1.5)) {
				result -= 7;
			}
		}
		return result;
	}

	/**
	 * Converts a Julian date into a date with its time of day.
	 * @param jd
	 * @return
	 */
	public static DateTime fromJulianDate(double jd)
	{
		// Day numbers start at noon; the shift makes the fraction count from midnight.
		jd += 0.5;
		int jdi = (int) Math.floor(jd);
		double gc = jdi;
		double jdf = jd - gc;

		// 2299161 is 1582-10-15; only from there is the Gregorian correction applied.
		if (jdi >= 2299161)
		{
			int a = (int) Math.floor((gc - 1867216.25)/36524.25);
			jdi += 1 + a - ((int)Math.floor(a/4));
		};
		jdi += 1524;

		int year = (int) Math.floor((jdi-122.1)/365.25);
		int d = (int) (jdi - Math.floor(365.25 * year));

		int month = (int) Math.floor(d/30.601);
		d = (int) (d - Math.floor(30.601 * month));

		// Month numbers above 13 are January and February, which belong to the following year.
		year = (month > 13 ? year-4715 : year-4716);
		month = (month > 13 ? month-13 : month-1);

		jdf *= 24;
		int hour = (int) Math.floor(jdf);
		jdf = (jdf - hour) * 60;
		int minute = (int) Math.floor(jdf);
		jdf = (jdf - minute) * 60;

		DateTime dt = new DateTime();
		dt.setYear(year);
		dt.setMonth(month);
		dt.setDay(d);
		dt.setHour(hour);
		dt.setMinute(minute);
		// Seconds are truncated, not rounded.
		dt.setSecond((int) jdf);

		return dt;
	}

	/**
	 * Returns a string in "hh:mm:ss" format based on the time-of-day fraction of the Julian date.
	 * @param jd
	 * @return
	 */
	public static String formatTimeOfDay(double jd){     //jd=时/24 +分/（24*60）+ 秒/（24*60*60）
		jd += 0.5;
		int seconds = (int) Math.floor((jd-Math.floor(jd))*(24*60*60) + 0.5);
		int hours = (int) Math.floor(seconds/(60*60));
		seconds -= hours*60*60;
		int minutes = (int) Math.floor(seconds/(60));
		seconds -= minutes*60;
		String h = "0"+hours;
		String min = "0"+minutes;
		String sec = "0"+seconds;

		return 	StringUtils.substringRange(h,h.length()-2,h.length()) +":"+
		StringUtils.substringRange(min,min.length()-2,min.length()) +":"+
		StringUtils.substringRange(sec,sec.length()-2,sec.length());
	}
	/**
	 * Calculates the day of the week for the given Julian day number. (0 to 6, starting on Sunday.)
	 * @param jd
	 * @return
	 */
	public int dayOfWeek(double jd){
		// Adding 1.5 makes midnight of 2000-01-01 (2451544.5) give 6, Saturday.
		jd+=1.5;
		jd+=7000000; //keep the value positive so the remainder is not negative
		return (int)Math.floor(jd) % 7;
	}
}
