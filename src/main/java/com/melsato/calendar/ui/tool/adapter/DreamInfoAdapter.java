/*
 * Binds each ModernChineseBean row to item_dream_info and fills the row's nested bottom list
 * through a ModernChineseInfoAdapter made with the stored context.
 */
package com.melsato.calendar.ui.tool.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melsato.calendar.R;
import com.melsato.calendar.bean.ModernChineseBean;
import com.melsato.calendar.databinding.ItemDreamInfoBinding;
import com.melsato.calendar.ui.calendar_y.adapter.ModernChineseInfoAdapter;

/** A dream: its question as the title and the answers below, as ModernChineseAdapter nests them. */
public final class DreamInfoAdapter extends BaseQuickAdapter<ModernChineseBean, BaseDataBindingHolder<ItemDreamInfoBinding>> {
    private final Context context;

    public DreamInfoAdapter(Context context) {
        // With no initial data the adapter has no rows until setList is called.
        super(R.layout.item_dream_info, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemDreamInfoBinding> holder, ModernChineseBean item) {
        ItemDreamInfoBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setBean(item);
            // A fresh nested adapter is made on every bind, so a recycled row never shows the
            // previous dream's answers.
            ModernChineseInfoAdapter infoAdapter = new ModernChineseInfoAdapter(context);
            binding.bottomRecycler.setAdapter(infoAdapter);
            infoAdapter.setList(item.getBottomInfos());
            // The bindings apply at once, so the row measures with its new text rather than one
            // frame later.
            binding.executePendingBindings();
        }
    }
}
