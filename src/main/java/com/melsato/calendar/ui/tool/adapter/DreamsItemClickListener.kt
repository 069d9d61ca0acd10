/*
 * Handles taps on a dream-type list by looking up the tapped row in the lazily created type list
 * adapter and passing that entry to the list adapter's onDreamClick.
 */
package com.melsato.calendar.ui.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.melsato.calendar.bean.InterpretationOfDreamsBean
import kotlin.reflect.KProperty

class DreamsItemClickListener(val typeListAdapter: Lazy<DreamsTypeListAdapter>, val property: KProperty<*>, val adapter: InterpretationOfDreamsListAdapter, val bean: InterpretationOfDreamsBean) : OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.apply {
            // position indexes typeListAdapter's data, not quickAdapter's, so both must hold the
            // same rows; reading value creates the adapter if it does not exist yet.
            onDreamClick(typeListAdapter.value.data[position])
        }
    }
}
