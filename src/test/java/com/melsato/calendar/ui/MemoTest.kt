/*
 * Adds two memos through MemorandumActivity for the day passed in its intent, then deletes one
 * from the list and checks the repository. Saving and loading do not finish before the click
 * returns, so every step is followed by waitUntil on the adapter's count.
 */
package com.melsato.calendar.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.Calendar
import com.melsato.calendar.R
import com.melsato.calendar.laterLaunch
import com.melsato.calendar.ui.calendar.ui.MemorandumActivity
import com.melsato.calendar.waitUntil
import memo.db.MemorandumRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MemoTest {
    @Test
    fun addListAndDeleteForTheChosenDay() {
        laterLaunch()
        // The day object comes from the calendar library and is sent as the calendar extra; its
        // month is one-based, since 10 shows as 10 in the date checked below.
        val day = Calendar().apply { year = 2026; month = 10; this.day = 5 }
        val intent = Intent(RuntimeEnvironment.getApplication(), MemorandumActivity::class.java).putExtra("calendar", day)
        val activity = Robolectric.buildActivity(MemorandumActivity::class.java, intent).setup().get()
        val rec = activity.findViewById<RecyclerView>(R.id.rec)
        for (text in listOf("体检", "买菜")) {
            activity.findViewById<TextView>(R.id.et_content).text = text
            activity.findViewById<TextView>(R.id.btn_add).performClick()
            // Each add waits until the list matches the repository, so the second memo is added
            // only after the first one is showing.
            waitUntil { rec.adapter!!.itemCount == MemorandumRepository.getInstance().loadAllDesc().size && rec.findViewHolderForAdapterPosition(0) != null }
        }
        waitUntil { rec.adapter!!.itemCount == 2 }
        // Newest first, dated the chosen day.
        val first = rec.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("买菜", first.findViewById<TextView>(R.id.content).text)
        // The list shows the chosen day's date, not the time the memo was saved.
        assertEquals("2026.10.05", first.findViewById<TextView>(R.id.time).text)
        // Deleting the newest row leaves only the first memo in the list and in the repository.
        first.findViewById<TextView>(R.id.delete).performClick()
        waitUntil { rec.adapter!!.itemCount == 1 }
        assertEquals(listOf("体检"), MemorandumRepository.getInstance().loadAllDesc().map { it.content })
    }
}
