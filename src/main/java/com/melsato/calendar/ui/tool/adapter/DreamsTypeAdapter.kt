/*
 * Binds each DreamsEntity into the entity variable of an item_dreams_type row.
 */
package com.melsato.calendar.ui.tool.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.calendar.R
import com.melsato.calendar.bean.DreamsEntity
import com.melsato.calendar.databinding.ItemDreamsTypeBinding

/** The dream types: icon and name of each. */
class DreamsTypeAdapter : BaseQuickAdapter<DreamsEntity, BaseDataBindingHolder<ItemDreamsTypeBinding>>(R.layout.item_dreams_type) {
    override fun convert(holder: BaseDataBindingHolder<ItemDreamsTypeBinding>, item: DreamsEntity) {
        // A missing binding leaves the row unset; with no executePendingBindings the value applies
        // on the next frame.
        holder.dataBinding?.entity = item
    }
}
