/*
 * Checks the almanac and calendar helpers against the com.nlf.calendar library and fixed dates. It
 * covers lunar month names, gan-zhi pillars, day texts, hour marking, festivals, day counts and
 * the nearest-value lookup. Robolectric supplies the application that some helpers need.
 */
package app.almanac

import calendar.core.CalendarTables
import calendar.core.DayCycle
import calendar.core.GanZhiCalculator
import calendar.model.DateTime
import com.nlf.calendar.Solar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Locale
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
class AlmanacTest {

    @Test
    fun leapMonthDayAgainstTheLibrary() {
        // 22 March 2023 is the first day of the leap second month. The day pillar is taken from
        // the library, so only the rest of the text is fixed; that text ends with a space.
        val day = LunarCalendar.fromSolar(2023, 3, 22)
        val lunar = Solar.fromYmd(2023, 3, 22).lunar
        assertEquals("闰二月初一", day.lunarMonthName)
        assertEquals("癸卯年 乙卯月 ${lunar.dayInGanZhi}日 ", day.formatDateTime(false))
        assertEquals("兔", day.lunarMonthText)
        // On these dates solarTerm holds the star sign and lunarMonthText holds the year's animal.
        assertEquals("白羊座", day.solarTerm)
    }

    @Test
    fun yearPillarChangesAtLiChunNotAtNewYear() {
        // The year pillar turns on 4 February 2026, while the lunar year only begins on 17
        // February. The day before is 廿九, so that twelfth month has 29 days.
        assertEquals("乙巳", LunarCalendar.fromSolar(2026, 2, 3).yearGanZhi)
        assertEquals("丙午", LunarCalendar.fromSolar(2026, 2, 4).yearGanZhi)
        assertEquals("正月初一", LunarCalendar.fromSolar(2026, 2, 17).lunarMonthName)
        assertEquals("腊月廿九", LunarCalendar.fromSolar(2026, 2, 16).lunarMonthName)
    }

    @Test
    fun dayTextsMatchTheLibrarysTables() {
        val day = LunarCalendar.fromSolar(2026, 12, 15)
        val lunar = Solar.fromYmd(2026, 12, 15).lunar
        assertEquals(lunar.zhiXing + "日", day.zodiacPair)
        assertEquals(lunar.dayTianShen, day.naYinPair)
        assertEquals(lunar.xiu, day.fiveElement.substring(0, 1))
        assertEquals("射手座", day.solarTerm)
        assertEquals("猪日冲蛇 煞西", day.dayZodiac)
    }

    @Test
    fun hourPeriodIsMarkedTodayExceptAt23() {
        val now = Calendar.getInstance()
        now.set(Calendar.HOUR_OF_DAY, 10)
        // Ten o'clock lies in 巳, the sixth two-hour period counting from 子, so only index 5 is
        // marked.
        val morning = LunarCalendar.buildAlmanac(DateTime(now), now.get(Calendar.DATE) - 1)
        assertEquals(listOf(5), morning.schemes.indices.filter { morning.schemes[it].marked == 1 })
        assertEquals("巳", morning.hourGanZhi.substring(1))
        now.set(Calendar.HOUR_OF_DAY, 23)
        // At 23 the 子 period belongs to the next day, so no period of this day is marked, though
        // the hour branch is 子.
        val night = LunarCalendar.buildAlmanac(DateTime(now), now.get(Calendar.DATE) - 1)
        assertEquals(0, night.schemes.count { it.marked == 1 })
        assertEquals("子", night.hourGanZhi.substring(1))
    }

    @Test
    fun dayPillarFormulaMatchesEveryDayOfAYear() {
        GanZhiCalculator.loadNames(RuntimeEnvironment.getApplication())
        assertEquals("己卯", GanZhiCalculator.getStemBranch(1901, 5, 1))
        // January and February borrow from the century too.
        assertEquals("戊午", GanZhiCalculator.getStemBranch(2000, 1, 1))
        assertEquals("甲辰年 丁卯月 甲辰日", GanZhiCalculator.getCurrentDateText(2024, 2, 10))
        var solar = Solar.fromYmd(2026, 1, 1)
        while (solar.year == 2026) {
            // The date is the failure message, so a mismatch names the day that differs.
            assertEquals(solar.toYmd(), solar.lunar.dayInGanZhi, GanZhiCalculator.getStemBranch(solar.year, solar.month, solar.day))
            solar = solar.next(1)
        }
    }

    @Test
    fun festivalsAndImpossibleDates() {
        // An impossible 30 February yields four zeros, and both festival lookups give an empty
        // string for such input.
        assertArrayEquals(IntArray(4), CalendarTables.solarToLunar(2026, 2, 30))
        assertEquals("", DayCycle.getTraditionFestival(0, 0, 0))
        assertEquals("", DayCycle.getSpecialFestival(2026, 2, 30))
        // 除夕 falls on the 29th because that month has only 29 days, matching the check of 16
        // February above.
        assertEquals("除夕", DayCycle.getTraditionFestival(2025, 12, 29))
        assertEquals("春节", DayCycle.getTraditionFestival(2026, 1, 1))
        assertEquals("母亲节", DayCycle.getSpecialFestival(2026, 5, 10))
        assertEquals(-3L, DateUtils.daysBetween("20260110", "20260107"))
        // The count is negative when the second date is earlier, and a 29 February in 2026 still
        // counts as one day after the 28th.
        assertEquals(1L, DateUtils.daysBetween("20260228", "20260229"))
    }

    @Test
    fun coordinateLookupUsesTheStoredKeyForm() {
        val latport = Properties()
        latport.setProperty("39.90", "北京")
        PropertyLookup.setProperties(Properties(), latport)
        assertEquals("北京", PropertyLookup.findNearestValue())
        PropertyLookup.setProperties(Properties(), Properties())
        assertNull(PropertyLookup.findNearestValue())
        val nextStep = Properties()
        nextStep.setProperty("39.91", "北京")
        PropertyLookup.setProperties(Properties(), nextStep)
        val locale = Locale.getDefault()
        // German defaults format numbers with a decimal comma, yet the key in dot form must still
        // be found.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("北京", PropertyLookup.findNearestValue())
        } finally {
            Locale.setDefault(locale)
        }
    }
}
