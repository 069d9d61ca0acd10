/*
 * Runs MainActivity's calendar tab against ApiStubServer serving a copy of the data folder. In
 * that copy each test writes a rest file for the marked month of the current year, and it saves
 * one memo on the 5th of that month. page() moves the month pager, TextCanvas records what a
 * MonthView draws, and the header views are read from the activity. Dates follow the device clock,
 * so each expected value is worked out from the current year. The following year is used where
 * today's position in the month must not matter.
 */
package com.melsato.calendar.ui

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import apistub.ApiStubServer
import app.almanac.DateUtils
import app.almanac.LunarCalendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.MonthView
import com.melsato.calendar.R
import com.melsato.calendar.TextCanvas
import com.melsato.calendar.laterLaunch
import com.melsato.calendar.bean.MemorandumEntity
import com.melsato.calendar.ui.main.ui.MainActivity
import com.melsato.calendar.ui.main.ui.SecondFragment
import com.melsato.calendar.ui.tool.ui.SolarTermActivity
import com.melsato.calendar.waitUntil
import memo.db.MemorandumRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.Calendar

/** The launcher's calendar tab: header, month cells, marks, year picker and tools. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class MainScreenTest {
    /**
     * TemporaryFolder gives each test a new folder and deletes it afterwards, so one test's
     * rest.json never reaches another.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: ApiStubServer
    /**
     * Read when the test instance is created; tests that need a month without today shadow it with
     * year + 1.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)
    /** The marked month: this year's October, or November when today is in October. */
    private val marked = if (Calendar.getInstance().get(Calendar.MONTH) == 9) 11 else 10
    /**
     * The marked month as text, written into both the rest file and the memo's date.
     */
    private val mm = DateUtils.padTwo(marked)
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The served data, with a rest day and a make-up work day in this year's marked month.
        val data = folder.newFolder("data")
        // The path is relative to the working directory, so the tests have to run from the module
        // folder; copying leaves the shared data untouched when rest.json is rewritten.
        File("../stubs/server/data").copyRecursively(data)
        // One day in each list gives the marked month a rest day on the 1st and a make-up work day
        // on the 10th, keyed by the year.
        File(data, "rest.json").writeText("""{"$year": [["$year${mm}01"], ["$year${mm}10"]]}""")
        server = ApiStubServer.start(data)
        // Relaunching past the first run keeps the agreement popup from appearing over the
        // activity.
        laterLaunch()
        // This memo on the 5th of the marked month is what the 事 mark checked below depends on.
        MemorandumRepository.getInstance().save(MemorandumEntity(null, "$year.$mm.05 09:00", "体检"))
        // The controller is kept so that a test can pause and resume the same activity.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** Swipes the month pages to the month and returns that page. */
    private fun page(year: Int, month: Int): MonthView {
        // The month pager is the CalendarView's ViewPager child.
        val pager = view<CalendarView>(R.id.calendarView).children.filterIsInstance<ViewPager>().first()
        // Items count months from January 1901, as (year - 1901) * 12 + month - 1: January 1901 is
        // item 0 and March 1902 is item 14.
        pager.setCurrentItem((year - 1901) * 12 + month - 1, false)
        // Idling for a second of looper time lets the page switch and any posted layout finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The page on screen is the child whose left edge equals the pager's scroll offset.
        return pager.children.first { it.left == pager.scrollX } as MonthView
    }

    /**
     * Draws the page onto a TextCanvas and returns only the texts it drew, in drawing order.
     */
    private fun drawn(page: View) = TextCanvas().also { page.draw(it) }.texts

    @Test
    fun monthPageHeaderAndCells() {
        // The following year's October never contains today, so today's marking cannot affect the
        // checks.
        val year = year + 1
        val page = page(year, 10)
        assertEquals("${year}年10月", view<TextView>(R.id.tv_month_day).text)
        assertEquals("国庆节", view<TextView>(R.id.tv_festival).text)
        assertEquals(View.VISIBLE, view<TextView>(R.id.tv_festival).visibility)
        val day = LunarCalendar.fromSolar(year, 10, 1)
        // The astro line has to contain the 1st's lunar date, compared after trimming the
        // formatted text.
        assertTrue(view<TextView>(R.id.tv_astro).text.contains(day.formatDateTime(false).trim()))
        val texts = drawn(page)
        // The 1st sits in its weekday's column; selected in white, festivals red, solar terms green.
        val first = Calendar.getInstance().apply { set(year, 9, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        // Dividing the text's x by the column width gives its column: on a 700-pixel page with the
        // 1st on a Wednesday, an x near 350 gives column 3.
        assertEquals(first, (texts.first { it.text == "1" }.x / (page.width / 7)).toInt())
        // -1 is the int value of opaque white, 0xFFFFFFFF.
        assertEquals(-1, texts.first { it.text == "国庆节" }.color)
        assertEquals(ContextCompat.getColor(activity, R.color.red), texts.first { it.text == "万圣节前夜" }.color)
        // A term day can hold a lunar festival instead (重阳), but not both of October's.
        val terms = texts.filter { it.text == "寒露" || it.text == "霜降" }
        assertTrue(terms.isNotEmpty() && terms.all { it.color == ContextCompat.getColor(activity, R.color.green) })
        // The week bar marks the selected day's column.
        val weekBar = view<CalendarView>(R.id.calendarView).getChildAt(0) as android.view.ViewGroup
        // Indexing with first relies on the week bar's children running from Sunday, like the
        // grid's columns.
        assertTrue(weekBar.getChildAt(first).isSelected)
    }

    @Test
    fun restWorkAndMemoMarksAreDrawnAndClearedOnResume() {
        val page = page(year, marked)
        // The rest and work marks depend on the server's reply, so the test waits for the rest
        // mark before it reads the others.
        waitUntil { drawn(page).any { it.text == "休" } }
        val marks = drawn(page).map { it.text }
        assertTrue("班" in marks)
        assertTrue("事" in marks)
        // Removes every memo, leaving nothing to mark the 5th.
        MemorandumRepository.getInstance().loadAllDesc().forEach { MemorandumRepository.getInstance().deleteById(it.id) }
        // Pausing and resuming the same activity reloads the marks, and the test then waits for
        // the memo mark to disappear.
        controller.pause().resume()
        waitUntil { drawn(page).none { it.text == "事" } }
    }

    @Test
    fun tappingADaySelectsIt() {
        val year = year + 1
        val page = page(year, 10)
        // 10-25: row and column from the grid that starts on the Sunday before the 1st.
        val first = Calendar.getInstance().apply { set(year, 9, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        // The 25th sits 24 cells after the 1st: with the 1st in column 3, index 27 falls in row 3,
        // column 6.
        val index = first + 24
        // Cell centres: column plus one half times the column width, and row plus one half times
        // the height split into six rows.
        val x = (index % 7 + 0.5f) * page.width / 7
        val y = (index / 7 + 0.5f) * page.height / 6
        // A drag that ends on the cell (as a fling up to the week) selects nothing.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, page.height.toFloat(), 0))
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        // The festival line is still visible, so the selection did not move to the 25th.
        assertEquals(View.VISIBLE, view<TextView>(R.id.tv_festival).visibility)
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        // The header shows the lunar text the cell shows under 25.
        val texts = drawn(page).map { it.text }
        // Each day's lunar text is drawn right after its number, so the entry after the last "25"
        // is that cell's lunar line.
        assertEquals(texts[texts.lastIndexOf("25") + 1], view<TextView>(R.id.yc_lunar_date).text)
        assertEquals("${year}年10月", view<TextView>(R.id.tv_month_day).text)
        assertEquals(View.GONE, view<TextView>(R.id.tv_festival).visibility)
    }

    @Test
    fun monthTitleOpensTheYearPickerOnTheYear() {
        // Clicking the month title switches to the year picker, where the header shows the year
        // alone.
        view<TextView>(R.id.tv_month_day).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$year", view<TextView>(R.id.tv_month_day).text)
        // A year's height further on, the picker and the header move to the next year.
        val months = view<CalendarView>(R.id.calendarView).children.filterIsInstance<RecyclerView>().first()
        months.scrollBy(0, months.height)
        assertEquals("${year + 1}", view<TextView>(R.id.tv_month_day).text)
        // Positions count months from January 1901 as in page(), so + 2 is March of the following
        // year; clicking it returns to that month.
        months.findViewHolderForAdapterPosition((year + 1 - 1901) * 12 + 2)!!.itemView.performClick()
        assertEquals("${year + 1}年3月", view<TextView>(R.id.tv_month_day).text)
        assertEquals(View.VISIBLE, view<View>(R.id.ic_bell).visibility)
    }

    private fun tool(name: String): View {
        val rows = view<RecyclerView>(R.id.toolRec)
        // The tools come from the server, so the outer list is polled until its first row is
        // bound.
        waitUntil { rows.adapter!!.itemCount > 0 && rows.findViewHolderForAdapterPosition(0) != null }
        val tools = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rec)
        // Finds the tool by its title among the laid-out children; first() throws if no tool with
        // that name is on screen.
        val index = (0 until tools.childCount).first { tools.getChildAt(it).findViewById<TextView>(R.id.title).text == name }
        return tools.getChildAt(index)
    }

    @Test
    fun toolsRouteToTheirScreensAndTheQuoteTab() {
        tool("二十四节气").performClick()
        assertEquals(SolarTermActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Unlike the tool above, this one starts no activity; it switches MainActivity to its
        // second tab, whose label takes the selected colour.
        tool("每日一言").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val second = activity.supportFragmentManager.fragments.first { it is SecondFragment }
        assertTrue(second.isVisible)
        assertEquals(ContextCompat.getColor(activity, R.color.tab_selected), view<TextView>(R.id.tab_second).currentTextColor)
    }
}
