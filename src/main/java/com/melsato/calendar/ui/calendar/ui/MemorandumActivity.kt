/*
 * Lists memos and lets the user add or delete them, all through CalendarViewModel. Every add or
 * delete observes the LiveData it returns and then calls load, which replaces the whole list. New
 * memos get the date of the Calendar passed in the intent.
 */
package com.melsato.calendar.ui.calendar.ui

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haibin.calendarview.Calendar
import com.melsato.calendar.R
import com.melsato.calendar.base.BaseActivity
import com.melsato.calendar.bean.MemorandumEntity
import com.melsato.calendar.databinding.SimpleDataBinding
import com.melsato.calendar.ui.calendar.viewmodel.CalendarViewModel
import com.melsato.calendar.widget.CustomToolBar
import java.util.Locale

/** The memos, newest first: one is added for the "calendar" extra's day, or deleted. */
class MemorandumActivity : BaseActivity<CalendarViewModel, SimpleDataBinding>() {
    override val layoutId = R.layout.activity_memorandum

    private val adapter = object : BaseQuickAdapter<MemorandumEntity, BaseViewHolder>(R.layout.item_memorandum) {
        override fun convert(holder: BaseViewHolder, item: MemorandumEntity) {
            holder.setText(R.id.content, item.content).setText(R.id.time, item.time)
        }
    }

    override fun initData() {
        findViewById<CustomToolBar>(R.id.toolbar).setTitle(getString(R.string.memorandum))
        // The caller must put a Calendar under "calendar"; a missing extra makes this cast throw.
        val day = intent.getSerializableExtra("calendar") as Calendar
        // Pads the year to four digits and the month and day to two, so month 3 is written 03;
        // Locale.ROOT keeps the digits ASCII.
        val time = String.format(Locale.ROOT, "%04d.%02d.%02d", day.year, day.month, day.day)
        findViewById<RecyclerView>(R.id.rec).adapter = adapter
        // Registers the delete button so its taps reach the child-click listener with the row's
        // position.
        adapter.addChildClickViewIds(R.id.delete)
        adapter.setOnItemChildClickListener { _, _, position ->
            viewModel!!.deleteMemorandum(adapter.data[position]).observe(this) { load() }
        }
        val content = findViewById<EditText>(R.id.et_content)
        findViewById<Button>(R.id.btn_add).setOnClickListener {
            // Whitespace-only input is ignored as well as empty input.
            if (content.text.isNotBlank()) {
                viewModel!!.addMemorandum(MemorandumEntity(null, time, content.text.toString())).observe(this) {
                    // The box is cleared only once the add has reported back, so a slow add keeps
                    // the text visible.
                    content.setText("")
                    load()
                }
            }
        }
        load()
    }

    private fun load() {
        // A null result shows an empty list; setList replaces the data rather than appending.
        viewModel!!.requestMemorandumList(false).observe(this) { adapter.setList(it ?: emptyList()) }
    }
}
