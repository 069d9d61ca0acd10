/*
 * Typed handle for the fragment_second layout, whose only exposed view is a ViewPager. The static
 * methods are the ways to get one: inflateView inflates the layout detached, inflateViewAttach
 * inflates it into a given parent, and bindView wraps a view that is already inflated. Each
 * non-deprecated overload fetches DataBindingUtil's default component and hands it to its
 * deprecated sibling, which takes the component explicitly.
 */
package com.melsato.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentSecondBinding extends ViewDataBinding {
    /**
     * Set once in the constructor to the view the subclass found in the inflated tree.
     */
    @NonNull
    public final ViewPager viewPager;
    /**
     * _localFieldCount is how many observable fields the subclass watches, and it goes straight to
     * ViewDataBinding.
     */
    public FragmentSecondBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentSecondBinding inflateView(@NonNull LayoutInflater inflater) {
        // The default component may be null, which the overload below accepts.
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateView(inflater, component);
    }
    @Deprecated
    @NonNull
    public static FragmentSecondBinding inflateView(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the returned root has no parent and the
        // caller must add it to a hierarchy.
        return (FragmentSecondBinding)ViewDataBinding.inflateInternal(inflater
            , com.melsato.calendar.R.layout.fragment_second, null, false, bindingComponent
        );
    }
    @NonNull
    public static FragmentSecondBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
              boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateViewAttach(inflater, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentSecondBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
              boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the root is added to the parent. With false, the parent only
        // supplies layout params.
        return (FragmentSecondBinding)ViewDataBinding.inflateInternal(inflater
            , com.melsato.calendar.R.layout.fragment_second, root, attachToRoot, bindingComponent);
    }
    public static FragmentSecondBinding bindView(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bindViewComponent(view, component);
    }
    @Deprecated
    public static FragmentSecondBinding bindViewComponent(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_second layout.
        return (FragmentSecondBinding)bind(bindingComponent, view, com.melsato.calendar.R.layout.fragment_second);
    }
}
