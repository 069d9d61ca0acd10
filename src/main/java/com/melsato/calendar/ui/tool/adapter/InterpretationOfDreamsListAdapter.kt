/*
 * Drives the dream screen's RecyclerView with three row kinds, each a layout registered against an
 * InterpretationOfDreamsBean item type. Rows get their binding when the holder is created and are
 * filled in convert, which gives each row its own inner adapter. The shared foldState decides
 * whether the type grid leaves out its last entry. The click listeners receive a reference to that
 * field and to this adapter, and a dream click ends in onDreamClick.
 */
package com.melsato.calendar.ui.tool.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsato.calendar.R
import com.melsato.calendar.bean.DreamsEntity
import com.melsato.calendar.bean.InterpretationOfDreamsBean
import com.melsato.calendar.databinding.ItemInterpretationOfDreamsHotBinding
import com.melsato.calendar.databinding.ItemInterpretationOfDreamsTypeBinding
import com.melsato.calendar.ui.tool.ui.DreamInfoActivity
import kotlin.jvm.internal.Ref

/**
 * The dream screen's rows: hot dreams as tags, the dream types (the last one folded away until
 * 展开), and lists of dreams. A dream opens its answer.
 */
class InterpretationOfDreamsListAdapter : BaseMultiItemQuickAdapter<InterpretationOfDreamsBean, BaseViewHolder>() {

    /** 1 while the type grid is folded. */
    var foldState = 1

    init {
        // HOT and TYPE are handled by name in convert; LIST and any other type fall to its else
        // branch.
        addItemType(InterpretationOfDreamsBean.HOT, R.layout.item_interpretation_of_dreams_hot)
        addItemType(InterpretationOfDreamsBean.TYPE, R.layout.item_interpretation_of_dreams_type)
        addItemType(InterpretationOfDreamsBean.LIST, R.layout.item_interpretation_of_dreams_list)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching a binding to the item view here is what lets convert fetch it with getBinding;
        // without it getBinding gives null and the !! there throws.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: InterpretationOfDreamsBean) {
        when (item.itemType) {
            InterpretationOfDreamsBean.HOT -> {
                val binding = DataBindingUtil.getBinding<ItemInterpretationOfDreamsHotBinding>(holder.itemView)!!
                binding.title.text = item.title
                val inflater = LayoutInflater.from(context)
                binding.flowlayout.adapter = TagTextAdapter(inflater, binding.flowlayout, item.dreams, item.dreams)
                binding.flowlayout.setOnTagClickListener(FlowTagClickListener(binding, this, inflater, binding))
            }
            InterpretationOfDreamsBean.TYPE -> {
                val binding = DataBindingUtil.getBinding<ItemInterpretationOfDreamsTypeBinding>(holder.itemView)!!
                binding.title.text = item.title
                val typeAdapter = lazy { DreamsTypeAdapter() }
                binding.rec.adapter = typeAdapter.value
                // The last type is held here and passed to the fold listener even while the grid
                // leaves it out.
                val last = Ref.ObjectRef<DreamsEntity?>()
                last.element = item.dreams.last()
                // Folded (foldState 1), the grid shows all but the last type, so eleven types give
                // ten cells; any other value shows every type.
                typeAdapter.value.setList(if (foldState == 1) item.dreams.dropLast(1) else item.dreams)
                binding.tvFold.text = if (foldState == 1) "展开" else "折叠"
                // ::foldState is a bound property reference, so the listeners read and write this
                // adapter's current value, not a copy taken at bind time.
                binding.tvFold.setOnClickListener(FoldClickListener(typeAdapter, ::foldState, last, this, binding))
                typeAdapter.value.setOnItemClickListener(MoreDreamsClickListener(typeAdapter, ::foldState, this, binding))
            }
            else -> {
                val binding = DataBindingUtil.getBinding<ItemInterpretationOfDreamsTypeBinding>(holder.itemView)!!
                binding.title.text = item.title
                val listAdapter = lazy { DreamsTypeListAdapter() }
                binding.rec.adapter = listAdapter.value
                listAdapter.value.setList(item.dreams)
                listAdapter.value.setOnItemClickListener(DreamsItemClickListener(listAdapter, ::foldState, this, item))
            }
        }
    }

    fun onDreamClick(entity: DreamsEntity) {
        // The "无相关梦境" placeholder has no type and opens nothing.
        val type = entity.type ?: return
        DreamInfoActivity.start(context, type.toInt(), entity.question)
    }
}
