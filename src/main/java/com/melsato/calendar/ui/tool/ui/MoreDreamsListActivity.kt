/*
 * Lists every dream of one type from DreamRepository and opens DreamInfoActivity for the one
 * clicked.
 */
package com.melsato.calendar.ui.tool.ui

import androidx.recyclerview.widget.RecyclerView
import com.melsato.calendar.R
import com.melsato.calendar.base.BaseActivity
import com.melsato.calendar.databinding.SimpleDataBinding
import com.melsato.calendar.nomodel.NoViewModel
import com.melsato.calendar.ui.tool.adapter.DreamsTypeListAdapter
import com.melsato.calendar.widget.CustomToolBar
import dream.db.DreamRepository

/** The dreams of the "type" extra; a click opens the dream. */
class MoreDreamsListActivity : BaseActivity<NoViewModel, SimpleDataBinding>() {
    override val layoutId = R.layout.activity_more_dreams_list

    override fun initData() {
        // Without the extra the type is 0.
        val type = intent.getIntExtra("type", 0)
        val dreams = DreamRepository.getInstance().findByType(type)
        // The title comes from the first dream's getType(true); an empty list leaves it blank.
        findViewById<CustomToolBar>(R.id.toolbar).setTitle(dreams.firstOrNull()?.getType(true) ?: "")
        val adapter = DreamsTypeListAdapter()
        findViewById<RecyclerView>(R.id.rec).adapter = adapter
        adapter.setList(dreams)
        // The click reads the same list that was given to the adapter, so its positions line up
        // with dreams.
        adapter.setOnItemClickListener { _, _, position ->
            DreamInfoActivity.start(this, type, dreams[position].question)
        }
    }
}
