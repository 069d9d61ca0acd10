/*
 * Covers small helpers and adapters under Robolectric: date and time-ago texts, channel lookup,
 * status bar sizing, popups, rounded corners, phone checks, asset reading, a grid manager's
 * measuring and the almanac entry lists. The bind helper puts any adapter into a RecyclerView on a
 * fresh activity. It then idles the main looper, so rows are laid out before they are read.
 */
package app.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.common.ui.calendar.listener.ScrollRecListener
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.melsato.calendar.R
import com.melsato.calendar.bean.ModernChineseBean
import com.melsato.calendar.bean.ModernChineseInfoBean
import com.melsato.calendar.bean.ModernChineseRightBean
import com.melsato.calendar.manager.FullyGridLayoutManager
import com.melsato.calendar.ui.calendar_y.adapter.ModernChineseAdapter
import com.melsato.calendar.ui.calendar_y.adapter.ModernChineseRightAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UtilTest {

    @Test
    fun dateTexts() {
        // With false, only month and day are kept: "2020-03-05 10:20:30" gives "03-05".
        assertEquals("03-05", DateUtils.formatChatTime("2020-03-05 10:20:30", false))
        // Calendar months start at 0, so 0 is January.
        val noon = Calendar.getInstance().apply { set(2024, 0, 15, 12, 0, 0) }
        // formatText takes the epoch milliseconds as a string.
        assertEquals("2024-01-15", DateUtils.formatText(noon.timeInMillis.toString(), "yyyy-MM-dd"))
        val ahead = Calendar.getInstance().apply { add(Calendar.DATE, 10) }
        // ROOT fixes the digits and separators of the date text.
        val text = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(ahead.time)
        assertEquals(10L, DateUtils.daysUntilDate(text, ahead.get(Calendar.YEAR)))
        // 340 days round up to twelve months: the date alone, no "前".
        val yearAgo = DeviceUtils.formatTimeAgo((System.currentTimeMillis() / 1000 - 340L * 24 * 3600).toInt())
        // The text itself is the failure message.
        assertFalse(yearAgo, yearAgo.endsWith("前"))
    }

    @Test
    fun channelFallsBackToDefaultWithoutItsKey() {
        assertEquals("official", AppUtils.getChannel(""))
        assertEquals("default", AppUtils.getChannel("NO_SUCH_CHANNEL"))
    }

    @Test
    fun statusBarHeightKeepsAWrapContentView() {
        val view = View(RuntimeEnvironment.getApplication())
        view.layoutParams = ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT)
        StatusBarUtils2.addStatusBarHeight(view.context, view)
        // WRAP_CONTENT must survive: no status bar height may be added to that negative constant.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.layoutParams.height)
    }

    @Test
    fun popupShowsAtAnAnchorOtherThanItsContent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = TextView(activity)
        activity.setContentView(anchor)
        // Content and anchor are different views, and showAsDropDown must still put the popup on
        // screen.
        val popup = PopupManager.getInstance().create(TextView(activity)).showAsDropDown(anchor)
        assertTrue(popup.isShowing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachRoundedCornersTransformationKeepsItsRadius() {
        val small = RoundedCornersTransformation(2)
        // A second instance with another radius must not change the first one's radius. A 30 px
        // corner would clear pixel (5, 5), which lies about 35 px from that corner's centre at
        // (30, 30). A 2 px corner leaves it red.
        RoundedCornersTransformation(30)
        val source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        assertEquals(Color.RED, small.transform(BitmapPoolAdapter(), source, 100, 100).getPixel(5, 5))
    }

    @Test
    fun phoneNumbersNeedTheirPrefix() {
        assertTrue(AppUtils.instance.isPhoneNumber("13812345678"))
        // An eleven-digit number is accepted and an eight-digit one is not.
        assertFalse(AppUtils.instance.isPhoneNumber("12345678"))
    }

    @Test
    fun assetFileIsReadable() {
        val file = AssetUtils.getAssetFile(RuntimeEnvironment.getApplication(), "db/dreams.db")
        // A non-zero length shows the asset's bytes are in the returned file.
        assertTrue(file.length() > 0)
    }

    private fun <T : RecyclerView.Adapter<*>> bind(adapter: T, manager: RecyclerView.LayoutManager? = null): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rec = RecyclerView(activity)
        rec.layoutManager = manager ?: androidx.recyclerview.widget.LinearLayoutManager(activity)
        rec.adapter = adapter
        activity.setContentView(rec)
        // Idling runs the pending layout, so view holders exist when they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return rec
    }

    @Test
    fun gridMeasuresOneItemPerRow() {
        var measured = 0
        val manager = object : FullyGridLayoutManager(RuntimeEnvironment.getApplication(), 3) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                super.onLayoutChildren(recycler, state)
                // Seven items of 100 px in three columns: three rows.
                onMeasure(recycler, state, View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // The first child's parent is the RecyclerView, whose height onMeasure has just
                // set: three rows of 100 px give 300.
                measured = (getChildAt(0)!!.parent as View).measuredHeight
            }
        }
        bind(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 7
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(50, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }, manager)
        assertEquals(300, measured)
    }

    @Test
    fun almanacEntryListsBindTheirTexts() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = ModernChineseAdapter(context)
        val rec = bind(adapter)
        // The third argument's entry, 动土, is what the bottom list shows; with the last argument
        // true, ic_yi is expected visible.
        adapter.setList(listOf(ModernChineseBean("宜忌", listOf(ModernChineseInfoBean("宜", "出行", 0)), listOf(ModernChineseInfoBean("忌", "动土", 0)), true)))
        // Idling again lays out the rows that setList added, nested list included.
        shadowOf(Looper.getMainLooper()).idle()
        val row = rec.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("宜忌", row.findViewById<TextView>(R.id.title).text)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ic_yi).visibility)
        val bottom = row.findViewById<RecyclerView>(R.id.bottom_rec).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        // Child 1 of the bottom row holds the entry's text.
        assertEquals("动土", (bottom.getChildAt(1) as TextView).text)
    }

    @Test
    fun rightListHighlightsTheChosenEntry() {
        var scrolled = -1
        val beans = listOf(ModernChineseRightBean("宜", false), ModernChineseRightBean("忌", true))
        val adapter = ModernChineseRightAdapter(RuntimeEnvironment.getApplication(), ScrollRecListener { scrolled = it })
        val rec = bind(adapter)
        adapter.setList(beans)
        shadowOf(Looper.getMainLooper()).idle()
        rec.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, scrolled)
        // The flags start as false, true and flip: the clicked entry ends false and the other
        // true.
        assertEquals(listOf(true, false), beans.map { it.alpha })
    }
}
