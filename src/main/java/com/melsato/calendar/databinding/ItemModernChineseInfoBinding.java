/*
 * Binds a list-item layout that shows one ModernChineseInfoBean. The static factories inflate or
 * attach item_modern_chinese_info and hand back a binding whose concrete subclass fills the views.
 * Callers get the inflated title TextView as a public field and push data in through setInfo.
 * setInfo stores the bean in mInfo, where getInfo and the binding pass read it.
 */
package com.melsato.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.calendar.R;
import com.melsato.calendar.bean.ModernChineseInfoBean;

public abstract class ItemModernChineseInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Holds the bean currently shown. The concrete setInfo writes it, and getInfo returns it
   * unchanged. It is null until a bean is set, and stays null if null is passed.
   */
  @Bindable
  public ModernChineseInfoBean mInfo;

  public ItemModernChineseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * The implementation stores the bean, raises its dirty flag and requests a rebind, so the text
   * views update on the next binding pass rather than inside this call.
   */
  public abstract void setInfo(@Nullable ModernChineseInfoBean info);

  @Nullable
  public ModernChineseInfoBean getInfo() {
    return mInfo;
  }

  /**
   * Uses the process-wide default binding component, so callers that have no custom component can
   * use this overload.
   */
  @NonNull
  public static ItemModernChineseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModernChineseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModernChineseInfoBinding>inflateInternal(inflater, R.layout.item_modern_chinese_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModernChineseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view has no parent and
   * the caller must add it to a container.
   */
  @NonNull
  @Deprecated
  public static ItemModernChineseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModernChineseInfoBinding>inflateInternal(inflater, R.layout.item_modern_chinese_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_modern_chinese_info instead of inflating a new one,
   * for example a recycled item view.
   */
  public static ItemModernChineseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModernChineseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemModernChineseInfoBinding)bind(component, view, R.layout.item_modern_chinese_info);
  }
}
