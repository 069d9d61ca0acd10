/*
 * Adapter for the right-hand list of modern-calendar entries, where each bean's alpha flag sets
 * its row's opacity. A click sets every flag to dimmed, clears it on the clicked entry, and
 * redraws the list. It then hands the clicked position to the ScrollRecListener's scrollTo.
 */
package com.melsato.calendar.ui.calendar_y.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melsato.calendar.R;
import com.melsato.calendar.bean.ModernChineseRightBean;
import com.melsato.calendar.databinding.ItemModernChineseRightBinding;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import app.main.common.ui.calendar.listener.ScrollRecListener;

public final class ModernChineseRightAdapter extends BaseQuickAdapter<ModernChineseRightBean, BaseDataBindingHolder<ItemModernChineseRightBinding>> {
    private ScrollRecListener scrollRecListener;
    private Context context;

    public ModernChineseRightAdapter(@NotNull Context context, @NotNull ScrollRecListener scrollRecListener) {
        super(R.layout.item_modern_chinese_right, null);
        this.scrollRecListener = scrollRecListener;
        this.context = context;
    }

    @Override
    public void convert(@NotNull final BaseDataBindingHolder<ItemModernChineseRightBinding> baseDataBindingHolder, @NotNull ModernChineseRightBean modernChineseRightBean) {
        ItemModernChineseRightBinding viewBind = baseDataBindingHolder.getDataBinding();
        if (viewBind != null) {
            viewBind.setInfo(modernChineseRightBean);
        }
        ItemModernChineseRightBinding itemBinding = baseDataBindingHolder.getDataBinding();
        if (itemBinding != null) {
            // true means dimmed at 0.5 and false means full opacity; both branches set it because
            // a recycled row would otherwise keep its previous item's alpha.
            if (modernChineseRightBean.getAlpha()) {
                LinearLayout layout = itemBinding.rootLayout;
                layout.setAlpha(0.5F);
            } else {
                LinearLayout layout = itemBinding.rootLayout;
                layout.setAlpha(1.0F);
            }
            // A fresh listener is attached on every bind and captures this holder, so the position
            // is read when the click happens, not at bind time.
            itemBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // dim every entry, then highlight the clicked one
                    Iterator<ModernChineseRightBean> iterator = getData().iterator();

                    while(iterator.hasNext()) {
                        iterator.next().setAlpha(true);
                    }

                    int position = baseDataBindingHolder.getPosition();
                    // Only the clicked entry goes back to false: clicking the third of five rows
                    // leaves rows 0, 1, 3 and 4 dimmed.
                    getData().get(position).setAlpha(false);
                    // Re-runs convert for the visible rows so each one picks up its new alpha.
                    notifyDataSetChanged();
                    // The scroll request comes after the refresh and uses the same position.
                    ModernChineseRightAdapter.this.scrollRecListener.scrollTo(position);
                }
            });
        }

        ItemModernChineseRightBinding pendingBinding = baseDataBindingHolder.getDataBinding();
        if (pendingBinding != null) {
            pendingBinding.executePendingBindings();
        }
    }

}
