/*
 * Binds each ImageListBean to the fragment_image layout, showing the bean's day and a year-month
 * label in a font loaded from the app's assets, the bean's text, and an image loaded through
 * GlideImageEngine. The adapter starts with no data because a null list is passed to the
 * superclass, and it keeps the context it was constructed with for asset and image loading.
 */
package com.melsato.calendar.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;

import app.almanac.DateUtils;
import app.util.GlideImageEngine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melsato.calendar.R;
import com.melsato.calendar.bean.ImageListBean;
import com.melsato.calendar.databinding.FragmentImageBinding;

public final class MainVpAdapter extends BaseQuickAdapter<ImageListBean, BaseDataBindingHolder<FragmentImageBinding>> {

    private Context mContext;
    public MainVpAdapter(Context context) {
        super(R.layout.fragment_image, null);

        this.mContext = context;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(BaseDataBindingHolder<FragmentImageBinding> holder, ImageListBean item) {

        FragmentImageBinding binding = holder.getDataBinding();
        if (binding != null) {

            // A new Typeface is created from the same asset path for each of the two views every
            // time a row is bound.
            binding.d.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/calendar_date_font.ttf"));
            binding.ym.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/calendar_date_font.ttf"));

            binding.d.setText(DateUtils.padTwo(item.getCalendar().getDay()));
            // Month and year are not padded, so year 2024 and month 3 give "2024年3月".
            binding.ym.setText(String.valueOf(item.getCalendar().getYear()) + "年" + String.valueOf(item.getCalendar().getMonth()) + "月");
            binding.content.setText(item.getTakl());

            GlideImageEngine.getInstance().loadImage(mContext, item.getUrl(), binding.img);
        }

        FragmentImageBinding pendingBinding = holder.getDataBinding();
        if (pendingBinding != null) {
            // Flushes any queued data-binding changes right away, so a recycled view shows this
            // item's values before it is drawn.
            pendingBinding.executePendingBindings();
        }

    }

}
