/*
 * Typed handle for the fragment_tool layout, exposing a FrameLayout, a ConstraintLayout, the
 * settingIcon ImageView and a RecyclerView. Callers get an instance through the static factories,
 * which inflate fragment_tool detached or into a parent, or wrap an already inflated root. Each
 * non-deprecated overload fills in DataBindingUtil's default component and calls the deprecated
 * one. The constructor only stores the views it is given, so the subclass decides which found view
 * goes into which field.
 */
package com.melsato.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentToolBinding extends ViewDataBinding {
    /**
     * Final fields, each filled once with whatever view the subclass found in the layout.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The views arrive in field order, so a subclass must pass them in exactly this sequence.
     */
    public FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , ImageView settingIcon, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.settingIcon = settingIcon;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentToolBinding inflateView(@NonNull LayoutInflater inflater) {
        // The default component may be null, and the delegate accepts that.
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateView(inflater, component);
    }
    @Deprecated
    @NonNull
    public static FragmentToolBinding inflateView(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent, so layout params declared on the root that need a parent are
        // not applied.
        return (FragmentToolBinding)ViewDataBinding.inflateInternal(inflater
            , com.melsato.calendar.R.layout.fragment_tool, null, false, bindingComponent
        );
    }
    @NonNull
    public static FragmentToolBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
              boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateViewAttach(inflater, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentToolBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
              boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null, in which case attachToRoot has no parent to attach to.
        return (FragmentToolBinding)ViewDataBinding.inflateInternal(inflater
            , com.melsato.calendar.R.layout.fragment_tool, root, attachToRoot, bindingComponent);
    }
    public static FragmentToolBinding bindView(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Wraps an existing view without inflating anything new.
        return bindViewComponent(view, component);
    }
    @Deprecated
    public static FragmentToolBinding bindViewComponent(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_tool layout.
        return (FragmentToolBinding)bind(bindingComponent, view, com.melsato.calendar.R.layout.fragment_tool);
    }
}
