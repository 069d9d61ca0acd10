/*
 * Typed handle for the item_dream_info layout. It exposes a RecyclerView, two ImageViews and a
 * title TextView, and holds one bindable ModernChineseBean. The subclass implements setBean to
 * store the bean and schedule a rebind, while getBean just returns the stored field. The static
 * factories inflate item_dream_info detached or into a parent, or wrap an inflated root, with the
 * non-deprecated overloads supplying DataBindingUtil's default component.
 */
package com.melsato.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.calendar.bean.ModernChineseBean;

public abstract class ItemDreamInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bottomRecycler;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final TextView titleText;
    /**
     * Public so the subclass can set it. Writing it directly skips the dirty flag and rebind that
     * setBean performs, so the views would not update.
     */
    @Bindable
    public ModernChineseBean mBean;
    /**
     * Views arrive in field order, and the subclass must pass them in this sequence.
     */
    public ItemDreamInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView bottomRecycler, ImageView imageView2, ImageView imageView3, TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomRecycler = bottomRecycler;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.titleText = titleText;
    }
    /**
     * Implementations store the bean and request a rebind. null is accepted.
     */
    public abstract void setBean(@Nullable ModernChineseBean Bean);
    @Nullable
    public ModernChineseBean getBean() {
        // Null before any setBean call or after setBean(null).
        return mBean;
    }
    @NonNull
    public static ItemDreamInfoBinding inflateView(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateView(inflater, component);
    }
    @Deprecated
    @NonNull
    public static ItemDreamInfoBinding inflateView(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Detached inflate, so the caller must add the returned root to a hierarchy.
        return (ItemDreamInfoBinding)ViewDataBinding.inflateInternal(inflater
            , com.melsato.calendar.R.layout.item_dream_info, null, false, bindingComponent
        );
    }
    @NonNull
    public static ItemDreamInfoBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
              boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateViewAttach(inflater, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemDreamInfoBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
              boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the root joins the parent or the parent only supplies
        // layout params.
        return (ItemDreamInfoBinding)ViewDataBinding.inflateInternal(inflater
            , com.melsato.calendar.R.layout.item_dream_info, root, attachToRoot, bindingComponent);
    }
    public static ItemDreamInfoBinding bindView(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bindViewComponent(view, component);
    }
    @Deprecated
    public static ItemDreamInfoBinding bindViewComponent(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The view must be the root of an inflated item_dream_info layout.
        return (ItemDreamInfoBinding)bind(bindingComponent, view, com.melsato.calendar.R.layout.item_dream_info);
    }
}
