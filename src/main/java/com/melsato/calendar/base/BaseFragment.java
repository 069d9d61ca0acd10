/*
 * Inflates the subclass's layout through data binding, then, once the view exists, builds the view
 * model named by the first type argument and routes its loading and toast events to the host
 * activity. The steps run in order: onAttach stores the context, onCreateView fills
 * viewDataBinding, and onViewCreated sets viewModel before calling initView. Subclasses can
 * therefore use all three inside initView.
 */
package com.melsato.calendar.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.util.StatusBarUtils2;

/**
 * MVVM base of the tabs: inflates getLayoutId() through data binding and makes the view model
 * named by the first type argument, as BaseActivity does.
 */
public abstract class BaseFragment<VM extends BaseViewModel<?>, VDB extends ViewDataBinding> extends Fragment {
    protected Context mContext;
    protected VM viewModel;
    protected VDB viewDataBinding;

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself;
        // passing container still lets the layout's own layout params apply.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a class that directly extends BaseFragment with concrete type arguments yields a
        // ParameterizedType here. A deeper subclass gets its parent class instead; viewModel then
        // stays null and no events are observed, though initView still runs.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Class<VM> cls = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0];
            // NewInstanceFactory needs a public no-argument constructor, and the provider keeps
            // one instance per fragment.
            viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(cls);
            // The host must be a BaseActivity, or this cast throws ClassCastException.
            observeViewModel((BaseActivity<?, ?>) requireActivity());
        }
        initView(view);
    }

    /** Shows the view model's loading dialog and toasts through the host, as BaseActivity does for its own. */
    private void observeViewModel(BaseActivity<?, ?> activity) {
        // Observing with the view lifecycle drops these observers when the view is destroyed, so a
        // recreated view does not register them twice.
        viewModel.getUiEvents().getShowDialog().observe(getViewLifecycleOwner(), s -> activity.showLoading());
        viewModel.getUiEvents().getDismissDialog().observe(getViewLifecycleOwner(), v -> activity.dismissLoading());
        viewModel.getUiEvents().getToastEvent().observe(getViewLifecycleOwner(), activity::showToast);
    }

    public void initView(View view) {
    }

    public Context getMContext() {
        return mContext;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void openActivity(Class<?> cls, Intent intent) {
        // setClass keeps the given intent's extras and flags and only points it at cls; mContext
        // is null before onAttach.
        startActivity(intent.setClass(mContext, cls));
    }

    public void fitStatusBar(View view) {
        StatusBarUtils2.addHeightAndPaddingTop(mContext, view);
    }

    /** Called by BaseActivity when the activity is finishing. */
    public void onActivityFinishing() {
    }
}
