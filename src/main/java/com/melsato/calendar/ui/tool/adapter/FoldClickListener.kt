/*
 * Toggles a dream-type list between collapsed and expanded by appending or removing one entity at
 * its end. The list adapter's foldState is the shared flag, and tvFold shows the action the next
 * tap will take.
 */
package com.melsato.calendar.ui.tool.adapter

import android.view.View
import com.melsato.calendar.bean.DreamsEntity
import com.melsato.calendar.databinding.ItemInterpretationOfDreamsTypeBinding
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty

class FoldClickListener(
    val typeAdapter: Lazy<DreamsTypeAdapter>,
    val property: KProperty<*>,
    val entityRef: Ref.ObjectRef<DreamsEntity?>,
    val adapter: InterpretationOfDreamsListAdapter,
    val binding: ItemInterpretationOfDreamsTypeBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.foldState == 1) {
            // 当前的状态的折叠 点击展开
            adapter.foldState = 0 //值改变后 再次点击的时候走else逻辑
            // The !! throws if entityRef.element is still null.
            typeAdapter.value.addData(entityRef.element!!)
            binding.tvFold.text = "折叠"
        } else {
            // 折叠当前展开的状态
            adapter.foldState = 1
            // Removes the last row, which after an expand is the entity appended above; on an
            // empty list the index is -1 and this throws.
            typeAdapter.value.data.removeAt(typeAdapter.value.data.size - 1)
            // The removal edits data directly, so a full refresh is needed for the view to update.
            typeAdapter.value.notifyDataSetChanged()
            binding.tvFold.text = "展开"
        }
    }
}
