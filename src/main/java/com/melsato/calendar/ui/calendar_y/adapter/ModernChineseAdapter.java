/*
 * Adapter for the modern-calendar list: each row gets its ModernChineseBean through data binding.
 * Code then sets the title font, toggles the two icons, and fills two nested lists with the bean's
 * top and bottom info entries. All of this runs in convert each time a row is shown.
 * executePendingBindings at the end makes the bound values reach the views before the row is
 * drawn, not on a later frame.
 */
package com.melsato.calendar.ui.calendar_y.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melsato.calendar.R;
import com.melsato.calendar.bean.ModernChineseBean;
import com.melsato.calendar.bean.ModernChineseInfoBean;
import com.melsato.calendar.databinding.ItemModernChineseBinding;
import com.melsato.calendar.databinding.ItemModernChineseInfoBinding;

import org.jetbrains.annotations.NotNull;

public final class ModernChineseAdapter extends BaseQuickAdapter<com.melsato.calendar.bean.ModernChineseBean, BaseDataBindingHolder<ItemModernChineseBinding>> {
    /**
     * Used for asset access and passed on to each nested adapter.
     */
    private Context appContext;

    public ModernChineseAdapter(@NotNull Context context) {
        super(R.layout.item_modern_chinese, null);
        this.appContext = context;
    }

    @Override
    public void convert(@NotNull BaseDataBindingHolder<ItemModernChineseBinding> baseDataBindingHolder, @NotNull ModernChineseBean modernChineseBean) {
        ItemModernChineseBinding viewBind = baseDataBindingHolder.getDataBinding();
        if (viewBind != null) {
            viewBind.setItem(modernChineseBean);
        }


        ItemModernChineseBinding itemBinding = baseDataBindingHolder.getDataBinding();
        if (itemBinding != null) {
            ItemModernChineseBinding it = itemBinding;
            TextView titleView = it.title;
            // Loads the typeface from assets on every bind; createFromAsset throws if that path is
            // not in the assets.
            titleView.setTypeface(Typeface.createFromAsset(this.appContext.getAssets(), "fonts/calendar_tv_font.ttf"));
            // Both icons follow one flag: they are shown together or set to GONE together, so
            // hidden icons take no space.
            if (modernChineseBean.isYJ()) {
                ImageView icon = it.icYi;
                icon.setVisibility(View.VISIBLE);
                icon = it.icJi;
                icon.setVisibility(View.VISIBLE);
            } else {
                ImageView icon = it.icYi;
                icon.setVisibility(View.GONE);
                icon = it.icJi;
                icon.setVisibility(View.GONE);
            }

            // New adapters are built on every bind, so a recycled row never keeps another bean's
            // lists; top and bottom use the same adapter class with different data.
            BaseQuickAdapter<ModernChineseInfoBean, BaseDataBindingHolder<ItemModernChineseInfoBinding>> topAdapter = new ModernChineseInfoAdapter(this.appContext);
            ModernChineseInfoAdapter bottomAdapter = new ModernChineseInfoAdapter(this.appContext);
            RecyclerView recyclerView = it.topRec;
            recyclerView.setAdapter(topAdapter);
            recyclerView = it.bottomRec;
            recyclerView.setAdapter(bottomAdapter);
            topAdapter.setList(modernChineseBean.getTopInfos());
            bottomAdapter.setList(modernChineseBean.getBottomInfos());
        }
        ItemModernChineseBinding pendingBinding = baseDataBindingHolder.getDataBinding();
        if (pendingBinding != null) {
            pendingBinding.executePendingBindings();
        }
    }
}
