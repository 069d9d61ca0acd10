/*
 * Opens the tool screens one at a time after a later launch and checks what each shows. These are
 * the festival list computed for the current year, the 24 solar terms, the web page with its
 * title, and the one-sign-per-day screen's toolbar. Expected values are worked out from today's
 * date with java.time, java.util.Calendar and the lunar library, so they hold in any year. Only
 * the solar-term screen idles the looper, because its rows are read through view holders.
 */
package com.melsato.calendar.ui

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.almanac.DateUtils
import com.melsato.calendar.R
import com.melsato.calendar.laterLaunch
import com.melsato.calendar.ui.tool.adapter.FestivalInfoAdapter
import com.melsato.calendar.ui.tool.ui.FestivalActivity
import com.melsato.calendar.ui.tool.ui.OneSignPerDayActivity
import com.melsato.calendar.ui.tool.ui.SolarTermActivity
import com.melsato.calendar.ui.tool.ui.WebActivity
import com.nlf.calendar.Lunar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {
    @Before
    fun launch() = laterLaunch()

    @Test
    fun festivalsOfTheYearSortedByOffsetFromToday() {
        val activity = Robolectric.buildActivity(FestivalActivity::class.java).setup().get()
        // Reads the adapter's data directly, so the rows do not need to be laid out.
        val festivals = (activity.findViewById<RecyclerView>(R.id.rec).adapter as FestivalInfoAdapter).data
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // Today as yyyyMMdd, the same form as each festival's date field, so it can be compared
        // with springDate.
        val today = "$year" + DateUtils.padTwo(now.get(Calendar.MONTH) + 1) + DateUtils.padTwo(now.get(Calendar.DATE))
        // day is a signed count of days from today, so sorting by it puts past festivals first and
        // the nearest upcoming ones after them.
        assertEquals(festivals.map { it.day }.sorted(), festivals.map { it.day })
        assertTrue(festivals.none { it.day == 0 })
        // 春节 of the lunar year that starts in this gregorian year.
        val spring = Lunar.fromYmd(year, 1, 1).solar
        val springDate = "$year" + DateUtils.padTwo(spring.month) + DateUtils.padTwo(spring.day)
        // Each day has to equal the day count from today to its date, read as yyyyMMdd: a date ten
        // days ahead gives 10, and one three days past gives -3.
        assertTrue(festivals.all { it.day.toLong() == ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(it.date, DateTimeFormatter.BASIC_ISO_DATE)) })
        // A festival falling today is left out.
        val entry = festivals.firstOrNull { it.date == springDate }
        // Because a festival on day 0 is dropped, the entry is missing exactly when today is that
        // solar date.
        assertEquals(today == springDate, entry == null)
        if (entry != null) {
            assertEquals("春节", entry.traditionFestival)
            assertEquals("${year}年正月初一", entry.lunarDate)
        }
        assertEquals("${year}年", activity.findViewById<TextView>(R.id.year).text)
    }

    @Test
    fun solarTermsOfTheYear() {
        val activity = Robolectric.buildActivity(SolarTermActivity::class.java).setup().get()
        // Idling lets the posted list updates run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        val rec = activity.findViewById<RecyclerView>(R.id.rec)
        // One row per solar term, with 小寒 in January as row 0.
        assertEquals(24, rec.adapter!!.itemCount)
        val row = rec.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("小寒", row.findViewById<TextView>(R.id.solar_term).text)
        assertTrue(row.findViewById<TextView>(R.id.date).text.startsWith("1月"))
    }

    @Test
    fun webPageShowsTheUrlUnderTheTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", "http://api.example/files/help.html").putExtra("title", "使用帮助")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // The WebView shadow's lastLoadedUrl shows that the url extra was loaded unchanged.
        assertEquals("http://api.example/files/help.html", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // Only the toolbar's direct children are searched, so a title nested inside another layout
        // would not be found.
        assertTrue(activity.findViewById<android.view.ViewGroup>(R.id.toolbar).let { bar ->
            (0 until bar.childCount).any { (bar.getChildAt(it) as? TextView)?.text == "使用帮助" }
        })
    }

    @Test
    fun oneSignPerDayShowsItsName() {
        val activity = Robolectric.buildActivity(OneSignPerDayActivity::class.java).setup().get()
        val bar = activity.findViewById<android.view.ViewGroup>(R.id.toolbar)
        // The same direct-children search as in the web page test, with the screen's fixed name as
        // the expected title.
        assertTrue((0 until bar.childCount).any { (bar.getChildAt(it) as? TextView)?.text == "每日一签" })
    }
}
