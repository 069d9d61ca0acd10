/*
 * Opens MainActivity's second tab against ApiStubServer and checks the ViewPager of daily
 * pictures. The server serves either the shared data folder or a copy whose images.json has been
 * replaced. openTab starts a server for each test and stops it in finally, even when a check
 * fails. Its ready predicate decides when loading is over, by default once the pager has an
 * adapter.
 */
package com.melsato.calendar.ui

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import apistub.ApiStubServer
import com.melsato.calendar.R
import com.melsato.calendar.laterLaunch
import com.melsato.calendar.ui.main.ui.MainActivity
import com.melsato.calendar.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PictureTabTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Opens the picture tab against the server over the data folder, waits until it is ready, then checks it. */
    private fun openTab(data: File, ready: (ViewPager) -> Boolean = { it.adapter != null }, check: (ViewPager) -> Unit) {
        val server = ApiStubServer.start(data)
        try {
            laterLaunch()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The click starts the picture request; idling runs the click's posted work.
            activity.findViewById<TextView>(R.id.tab_second).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val pager = activity.findViewById<ViewPager>(R.id.viewPager)
            waitUntil { ready(pager) }
            check(pager)
        } finally {
            server.stop()
        }
    }

    @Test
    fun onePagePerServedDay() = openTab(File("../stubs/server/data")) { pager ->
        waitUntil { pager.findViewById<TextView>(R.id.d) != null }
        assertEquals(3, pager.adapter!!.count)
        // Child 0 is the first page, since the pager starts at item 0.
        val page = pager.getChildAt(0)
        assertEquals("13", page.findViewById<TextView>(R.id.d).text)
        assertEquals("2026年12月", page.findViewById<TextView>(R.id.ym).text)
        assertEquals("千里之行，始于足下。", page.findViewById<TextView>(R.id.content).text)
        // The picture comes through Glide from the server.
        waitUntil { page.findViewById<ImageView>(R.id.img).drawable is BitmapDrawable }
    }

    @Test
    fun anEmptyListGivesNoPages() {
        val data = folder.newFolder("data")
        File("../stubs/server/data").copyRecursively(data)
        // An empty JSON array is a valid list with no entries, so the adapter is still set, with a
        // count of 0.
        File(data, "images.json").writeText("[]")
        openTab(data) { assertEquals(0, it.adapter!!.count) }
    }

    @Test
    fun aFailedRequestIsToldInAToast() {
        val data = folder.newFolder("data")
        File("../stubs/server/data").copyRecursively(data)
        // A JSON object where a list is expected fails to parse, so the tab shows the parse error
        // in a toast and sets no adapter.
        File(data, "images.json").writeText("{}")
        // Here ready means the toast has appeared, because the pager never gets an adapter to wait
        // for.
        openTab(data, { ShadowToast.getTextOfLatestToast() == "数据解析错误" }) { assertNull(it.adapter) }
    }
}
