/*
 * Binds the list-item layout item_modern_chinese_right, which shows one ModernChineseRightBean. It
 * exposes the root LinearLayout and the title TextView as public fields. The static inflate and
 * bind overloads all end in the parent class's inflateInternal or bind, called with this layout's
 * id. The concrete subclass implements setInfo and keeps the bean in mInfo for getInfo and the
 * binding pass.
 */
package com.melsato.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.calendar.R;
import com.melsato.calendar.bean.ModernChineseRightBean;

public abstract class ItemModernChineseRightBinding extends ViewDataBinding {
  /**
   * The layout's root view is exposed as a field, so callers can change the whole row, for example
   * its background or click handling, without looking it up.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * The bean last passed to setInfo, or null before any call. The binding pass reads its title
   * from here.
   */
  @Bindable
  public ModernChineseRightBean mInfo;

  public ItemModernChineseRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.title = title;
  }

  /**
   * The implementation records the bean and schedules a rebind, so the title text changes on the
   * next binding pass, not inside this call.
   */
  public abstract void setInfo(@Nullable ModernChineseRightBean info);

  @Nullable
  public ModernChineseRightBean getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemModernChineseRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModernChineseRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModernChineseRightBinding>inflateInternal(inflater, R.layout.item_modern_chinese_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModernChineseRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModernChineseRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller owns placing the returned root
    // view in a container.
    return ViewDataBinding.<ItemModernChineseRightBinding>inflateInternal(inflater, R.layout.item_modern_chinese_right, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_modern_chinese_right, for example when
   * an item view is reused.
   */
  public static ItemModernChineseRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModernChineseRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemModernChineseRightBinding)bind(component, view, R.layout.item_modern_chinese_right);
  }
}
