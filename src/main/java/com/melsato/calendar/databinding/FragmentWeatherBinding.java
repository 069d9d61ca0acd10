/*
 * Typed handle for the fragment_weather layout, whose one exposed view is a WebView. The static
 * factories inflate fragment_weather detached or into a parent, or wrap a root that is already
 * inflated. Each non-deprecated overload looks up DataBindingUtil's default component and
 * delegates to the deprecated overload that takes it explicitly.
 */
package com.melsato.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
    /**
     * Set once, to the WebView the subclass found in the inflated tree.
     */
    @NonNull
    public final WebView webView;
    /**
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    public FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
    @NonNull
    public static FragmentWeatherBinding inflateView(@NonNull LayoutInflater inflater) {
        // The default component may be null.
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateView(inflater, component);
    }
    @Deprecated
    @NonNull
    public static FragmentWeatherBinding inflateView(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // The parent is null and the view is not attached, so the caller places the returned root.
        return (FragmentWeatherBinding)ViewDataBinding.inflateInternal(inflater
            , com.melsato.calendar.R.layout.fragment_weather, null, false, bindingComponent
        );
    }
    @NonNull
    public static FragmentWeatherBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
              boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateViewAttach(inflater, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentWeatherBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
              boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the root is added to the parent or the parent only supplies
        // layout params.
        return (FragmentWeatherBinding)ViewDataBinding.inflateInternal(inflater
            , com.melsato.calendar.R.layout.fragment_weather, root, attachToRoot, bindingComponent);
    }
    public static FragmentWeatherBinding bindView(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Wraps an existing view instead of inflating.
        return bindViewComponent(view, component);
    }
    @Deprecated
    public static FragmentWeatherBinding bindViewComponent(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_weather layout.
        return (FragmentWeatherBinding)bind(bindingComponent, view, com.melsato.calendar.R.layout.fragment_weather);
    }
}
