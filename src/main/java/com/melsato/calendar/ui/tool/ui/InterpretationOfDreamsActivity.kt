/*
 * Builds the dream screen. The list starts with a hot-dreams row and a dream-types row, both read
 * from DreamRepository, and a search puts a result row above them. Searched keywords go into the
 * history kept by AppHelp. showHistory rebuilds the history tags after every change to it.
 */
package com.melsato.calendar.ui.tool.ui

import android.view.LayoutInflater
import app.help.AppHelp
import com.melsato.calendar.R
import com.melsato.calendar.base.BaseActivity
import com.melsato.calendar.bean.DreamsEntity
import com.melsato.calendar.bean.InterpretationOfDreamsBean
import com.melsato.calendar.databinding.ActivityInterpretationOfDreamsBinding
import com.melsato.calendar.nomodel.NoViewModel
import com.melsato.calendar.ui.tool.adapter.InterpretationOfDreamsListAdapter
import com.melsato.calendar.ui.tool.adapter.TagTextAdapter
import com.melsato.calendar.widget.CustomToolBar
import com.zhy.view.flowlayout.TagFlowLayout
import dream.db.DreamRepository

/** 周公解梦: search with history, hot dreams and the dream types. */
class InterpretationOfDreamsActivity : BaseActivity<NoViewModel, ActivityInterpretationOfDreamsBinding>() {
    override val layoutId = R.layout.activity_interpretation_of_dreams

    val adapter = InterpretationOfDreamsListAdapter()

    override fun initData() {
        findViewById<CustomToolBar>(R.id.toolbar).setTitle(getString(R.string.interpretation_of_dreams))
        val binding = viewDataBinding!!
        binding.rec.adapter = adapter
        val dreams = DreamRepository.getInstance()
        // One dream of each type stands for it in the grid: 1..10, then the others.
        val types = (1..11).mapNotNull { dreams.findByType(it).firstOrNull() }
        adapter.setList(
            listOf(
                InterpretationOfDreamsBean(InterpretationOfDreamsBean.HOT, getString(R.string.hot_dreams), dreams.randomShortDreams()),
                InterpretationOfDreamsBean(InterpretationOfDreamsBean.TYPE, getString(R.string.dream_types), types)
            )
        )
        binding.tvSearch.setOnClickListener { search(binding.etSearch.text.toString().trim()) }
        binding.tvClear.setOnClickListener {
            AppHelp.obtain().clearHistory()
            showHistory()
        }
        binding.history.setOnTagClickListener(TagFlowLayout.OnTagClickListener { _, position, _ ->
            search(AppHelp.obtain().getHistorySearch()[position])
            true
        })
        showHistory()
    }

    /** Shows the dreams matching the keyword above the other rows and keeps it in the history. */
    fun search(keyword: String) {
        // An empty keyword neither searches nor enters the history; the search box trims spaces
        // before calling, a history tag does not.
        if (keyword.isEmpty()) return
        AppHelp.obtain().addHistory(keyword)
        showHistory()
        val result = InterpretationOfDreamsBean(
            InterpretationOfDreamsBean.LIST, getString(R.string.search_result),
            DreamRepository.getInstance().searchByKeyword(keyword)
        )
        // At most one result row exists: the first search inserts it at 0, giving LIST, HOT, TYPE,
        // and later searches replace row 0 in place.
        if (adapter.data[0].itemType == InterpretationOfDreamsBean.LIST) adapter.setData(0, result) else adapter.addData(0, result)
    }

    private fun showHistory() {
        // Each keyword becomes a DreamsEntity with only its third argument set, which is the form
        // TagTextAdapter is given here.
        val history = AppHelp.obtain().getHistorySearch().map { DreamsEntity(null, null, it, null) }
        val binding = viewDataBinding!!
        binding.history.adapter = TagTextAdapter(LayoutInflater.from(this), binding.history, history, history)
    }
}
