/*
 * Adapter for a nested list whose rows are data-binding layouts, each given its
 * ModernChineseInfoBean.
 */
package com.melsato.calendar.ui.calendar_y.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melsato.calendar.R;
import com.melsato.calendar.bean.ModernChineseInfoBean;
import com.melsato.calendar.databinding.ItemModernChineseInfoBinding;

/** The nested rows of an entry: each binds its title and content. */
public final class ModernChineseInfoAdapter extends BaseQuickAdapter<ModernChineseInfoBean, BaseDataBindingHolder<ItemModernChineseInfoBinding>> {
    public ModernChineseInfoAdapter(Context context) {
        // A null data list makes the adapter start empty.
        super(R.layout.item_modern_chinese_info, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemModernChineseInfoBinding> holder, ModernChineseInfoBean item) {
        ItemModernChineseInfoBinding binding = holder.getDataBinding();
        // getDataBinding is null when the row view has no data binding, and then the row is left
        // as inflated.
        if (binding != null) {
            binding.setInfo(item);
            // Applies the binding at once so a recycled row does not show the previous info for a
            // frame.
            binding.executePendingBindings();
        }
    }
}
