/*
 * Shows the tool groups from ToolViewModel in a RecyclerView through ToolListAdapter, refreshing
 * the list on every emission.
 */
package com.melsato.calendar.ui.tool.ui

import android.view.View
import com.melsato.calendar.R
import com.melsato.calendar.base.BaseFragment
import com.melsato.calendar.databinding.FragmentToolBinding
import com.melsato.calendar.ui.tool.adapter.ToolListAdapter
import com.melsato.calendar.ui.tool.viewmodel.ToolViewModel

/** The tool tab: the served tool groups. */
class ToolFragment : BaseFragment<ToolViewModel, FragmentToolBinding>() {
    override fun getLayoutId() = R.layout.fragment_tool

    override fun initView(view: View) {
        super.initView(view)
        fitStatusBar(viewDataBinding.constraintLayout)
        val adapter = ToolListAdapter(mContext)
        viewDataBinding.recyclerView.adapter = adapter
        // Null groups are dropped before the list reaches the adapter; a null list is passed on as
        // null.
        viewModel.getToolList().observe(viewLifecycleOwner) { adapter.setList(it?.filterNotNull()) }
    }
}
