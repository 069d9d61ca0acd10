/*
 * Exercises the dream screens. It covers searching on InterpretationOfDreamsActivity, its search
 * history, the hot-dream tags and the type grid, and then MoreDreamsListActivity and
 * DreamInfoActivity opened from intents. Each test runs after a later launch so no agreement popup
 * is showing, and it builds the search activity first. Rows are reached with
 * findViewHolderForAdapterPosition, which works only for rows that are laid out. Expected values
 * come from DreamRepository, the data the screens show.
 */
package com.melsato.calendar.ui

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.help.AppHelp
import com.melsato.calendar.R
import com.melsato.calendar.bean.InterpretationOfDreamsBean
import com.melsato.calendar.laterLaunch
import com.melsato.calendar.ui.tool.ui.DreamInfoActivity
import com.melsato.calendar.ui.tool.ui.InterpretationOfDreamsActivity
import com.melsato.calendar.ui.tool.ui.MoreDreamsListActivity
import com.zhy.view.flowlayout.TagFlowLayout
import dream.db.DreamRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class DreamsTest {
    private lateinit var activity: InterpretationOfDreamsActivity

    @Before
    fun launch() {
        laterLaunch()
        activity = Robolectric.buildActivity(InterpretationOfDreamsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! fails the test when the outer list has not laid out a row at that position.
     */
    private fun row(position: Int) = activity.findViewById<RecyclerView>(R.id.rec).findViewHolderForAdapterPosition(position)!!.itemView

    private fun search(keyword: String) {
        activity.findViewById<TextView>(R.id.et_search).text = keyword
        // The click runs the search on the typed text; idling afterwards lets the results and the
        // history update reach the views.
        activity.findViewById<TextView>(R.id.tv_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun searchShowsMatchesOrThePlaceholderAndKeepsHistory() {
        search("下雨")
        // After a search, the first item of the outer list is the result row, of type LIST.
        val result = activity.adapter.data[0]
        assertEquals(InterpretationOfDreamsBean.LIST, result.itemType)
        assertEquals(listOf("梦见下雨"), result.dreams.map { it.question })
        search("不存在的梦")
        assertEquals(listOf("无相关梦境"), activity.adapter.data[0].dreams.map { it.question })
        // The placeholder opens nothing.
        row(0).findViewById<RecyclerView>(R.id.rec).getChildAt(0).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        val history = activity.findViewById<TagFlowLayout>(R.id.history)
        assertEquals("不存在的梦", (history.getChildAt(0) as TextView).text)
        // Two tags, one per search above, with the newest first.
        assertEquals(2, history.childCount)
    }

    @Test
    fun historyIsNewestFirstAndKeepsTen() {
        (1..11).forEach { AppHelp.obtain().addHistory("梦$it") }
        val history = AppHelp.obtain().getHistorySearch()
        assertEquals(10, history.size)
        assertEquals("梦11", history[0])
        // Newest first means index 9 holds 梦2, the second entry added.
        assertEquals("梦2", history[9])
        AppHelp.obtain().clearHistory()
        assertTrue(AppHelp.obtain().getHistorySearch().isEmpty())
    }

    @Test
    fun hotDreamsAreEightShortTagsThatOpenTheirAnswer() {
        // Before any search, row 0 of the screen is the row of hot-dream tags.
        val tags = row(0).findViewById<TagFlowLayout>(R.id.flowlayout)
        assertEquals(8, tags.childCount)
        assertTrue((0 until 8).all { (tags.getChildAt(it) as TextView).text.length <= 4 })
        tags.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DreamInfoActivity::class.java.name, started.component!!.className)
        // The tag's text travels as the question extra, the same key the DreamInfoActivity intent
        // carries in the last test.
        assertEquals((tags.getChildAt(0) as TextView).text, started.getStringExtra("question"))
    }

    @Test
    fun typeGridFoldsTheLastTypeAndOpensAType() {
        // Row 1 holds the grid of dream types and its fold toggle.
        val types = row(1)
        val grid = types.findViewById<RecyclerView>(R.id.rec)
        val fold = types.findViewById<TextView>(R.id.tv_fold)
        // Folded, the grid shows ten types; unfolding adds the eleventh, and folding hides it
        // again.
        assertEquals(10, grid.adapter!!.itemCount)
        assertEquals("展开", fold.text)
        fold.performClick()
        assertEquals(11, grid.adapter!!.itemCount)
        assertEquals("折叠", fold.text)
        fold.performClick()
        assertEquals(10, grid.adapter!!.itemCount)
        // Idling after the last toggle lets the grid lay out again, so position 4 has a view
        // holder.
        shadowOf(Looper.getMainLooper()).idle()
        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MoreDreamsListActivity::class.java.name, started.component!!.className)
        // Here the cell at position 4 opens type 5, one more than its position.
        assertEquals(5, started.getIntExtra("type", 0))
    }

    @Test
    fun aTypesListOpensADreamsAnswer() {
        // The intent carries the type that the grid click sends, so the list's length has to match
        // what the repository returns for that type.
        val intent = Intent(RuntimeEnvironment.getApplication(), MoreDreamsListActivity::class.java).putExtra("type", 5)
        val list = Robolectric.buildActivity(MoreDreamsListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rec = list.findViewById<RecyclerView>(R.id.rec)
        assertEquals(DreamRepository.getInstance().findByType(5).size, rec.adapter!!.itemCount)
        rec.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(list).nextStartedActivity
        // The intent captured from the list click is the one used to build DreamInfoActivity, so
        // the test follows the same hand-off between the two screens.
        val info = Robolectric.buildActivity(DreamInfoActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val question = open.getStringExtra("question")!!
        val row = info.findViewById<RecyclerView>(R.id.rec).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertEquals(question, row.findViewById<TextView>(R.id.dream_title).text)
        val answer = row.findViewById<RecyclerView>(R.id.bottomRec).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        // Child 1 of the answer row holds the answer text, which is compared with the repository's
        // answer for the same question.
        assertEquals(DreamRepository.getInstance().findByQuestion(question).answer, (answer.getChildAt(1) as TextView).text)
    }
}
