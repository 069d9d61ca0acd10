/*
 * Typed handle for the item_dreams_type layout, exposing one ImageView and holding one bindable
 * DreamsEntity. Subclasses supply setEntity, and getEntity returns the stored field. The static
 * factories inflate item_dreams_type detached or into a parent, or wrap an already inflated root.
 * Each non-deprecated overload passes DataBindingUtil's default component to its deprecated
 * sibling.
 */
package com.melsato.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsato.calendar.bean.DreamsEntity;

public abstract class ItemDreamsTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    /**
     * Public for the subclass to set. Assigning it directly bypasses whatever change tracking
     * setEntity does.
     */
    @Bindable
    public DreamsEntity mEntity;
    /**
     * _localFieldCount goes unchanged to ViewDataBinding, and image is stored as given.
     */
    public ItemDreamsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    /**
     * Implemented by a subclass. null is accepted.
     */
    public abstract void setEntity(@Nullable DreamsEntity Entity);
    @Nullable
    public DreamsEntity getEntity() {
        // Null until an entity has been set.
        return mEntity;
    }
    @NonNull
    public static ItemDreamsTypeBinding inflateView(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The default component may be null, and the delegate accepts that.
        return inflateView(inflater, component);
    }
    @Deprecated
    @NonNull
    public static ItemDreamsTypeBinding inflateView(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Detached inflate, so the caller places the returned root.
        return (ItemDreamsTypeBinding)ViewDataBinding.inflateInternal(inflater
            , com.melsato.calendar.R.layout.item_dreams_type, null, false, bindingComponent
        );
    }
    @NonNull
    public static ItemDreamsTypeBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
              boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateViewAttach(inflater, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemDreamsTypeBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
              boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the root is added to the parent or the parent only supplies
        // layout params.
        return (ItemDreamsTypeBinding)ViewDataBinding.inflateInternal(inflater
            , com.melsato.calendar.R.layout.item_dreams_type, root, attachToRoot, bindingComponent);
    }
    public static ItemDreamsTypeBinding bindView(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bindViewComponent(view, component);
    }
    @Deprecated
    public static ItemDreamsTypeBinding bindViewComponent(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The view must be the root of an inflated item_dreams_type layout.
        return (ItemDreamsTypeBinding)bind(bindingComponent, view, com.melsato.calendar.R.layout.item_dreams_type);
    }
}
