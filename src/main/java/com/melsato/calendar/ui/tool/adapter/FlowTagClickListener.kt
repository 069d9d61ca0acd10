/*
 * Forwards a tag tap in a TagFlowLayout to the list adapter's onDreamClick, passing the entity
 * behind the tapped tag.
 */
package com.melsato.calendar.ui.tool.adapter

import android.view.LayoutInflater
import android.view.View
import com.melsato.calendar.bean.DreamsEntity
import com.melsato.calendar.databinding.ItemInterpretationOfDreamsHotBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

class FlowTagClickListener(val binding: ItemInterpretationOfDreamsHotBinding, val adapter: InterpretationOfDreamsListAdapter,val inflater: LayoutInflater,val binding1: ItemInterpretationOfDreamsHotBinding) :
    TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        adapter.apply {
            // The item is read from the flow layout's adapter and cast to DreamsEntity, so a null
            // item or another type throws here.
            onDreamClick(binding.flowlayout.adapter.getItem(position) as DreamsEntity)
        }
        // Returns true on every tap, whatever the item.
        return true
    }
}
