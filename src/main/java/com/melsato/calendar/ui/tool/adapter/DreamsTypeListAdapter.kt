/*
 * Binds each DreamsEntity into an item_more_dreams_list row; both the dream screen's lists and
 * MoreDreamsListActivity use it.
 */
package com.melsato.calendar.ui.tool.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.calendar.R
import com.melsato.calendar.bean.DreamsEntity
import com.melsato.calendar.databinding.ItemMoreDreamsListBinding

/** A list of dream questions. */
class DreamsTypeListAdapter : BaseQuickAdapter<DreamsEntity, BaseDataBindingHolder<ItemMoreDreamsListBinding>>(R.layout.item_more_dreams_list) {
    override fun convert(holder: BaseDataBindingHolder<ItemMoreDreamsListBinding>, item: DreamsEntity) {
        holder.dataBinding?.apply {
            entity = item
            // The binding is applied at once, so the row has its size before layout.
            executePendingBindings()
        }
    }
}
