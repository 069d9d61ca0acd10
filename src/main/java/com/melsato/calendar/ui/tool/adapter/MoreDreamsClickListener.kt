/*
 * Opens MoreDreamsListActivity for a tapped dream type and passes that type's number under the
 * "type" extra.
 */
package com.melsato.calendar.ui.tool.adapter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.melsato.calendar.databinding.ItemInterpretationOfDreamsTypeBinding
import com.melsato.calendar.ui.tool.ui.MoreDreamsListActivity
import kotlin.reflect.KProperty

class MoreDreamsClickListener(
    val typeAdapter: Lazy<DreamsTypeAdapter>,
    val property: KProperty<*>,
    val adapter: InterpretationOfDreamsListAdapter,
    val binding: ItemInterpretationOfDreamsTypeBinding
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The parameter named adapter shadows the field, so this.adapter is needed to reach the
        // list adapter's context.
        val intent = Intent(
            this.adapter.context,
            MoreDreamsListActivity::class.java
        )
        // The row is looked up in typeAdapter's data by position, so the tapped list must show
        // that adapter's data.
        val type: String = typeAdapter.value.data[position].type

        // type is stored as text; "3" gives 3, while a non-integer string throws
        // NumberFormatException.
        intent.putExtra("type", type.toInt())
        this.adapter.context.startActivity(intent)
    }
}
