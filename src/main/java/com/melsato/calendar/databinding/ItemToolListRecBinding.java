/*
 * Binds the item_tool_list_rec row for one ToolBean. It exposes two ImageViews and a title
 * TextView as public fields. The static inflate and bind overloads create or attach the layout
 * through the parent class, passing the default component when none is given. The tool variable is
 * held in mTool and is written by the concrete setTool.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.calendar.R;
import com.melsato.calendar.bean.ToolBean;

public abstract class ItemToolListRecBinding extends ViewDataBinding {
  /**
   * The image view found through R.id.img1. The concrete constructor places it here from array
   * slot 2.
   */
  @NonNull
  public final ImageView img1;

  /**
   * The image view found through R.id.img2, placed here from array slot 1.
   */
  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView title;

  /**
   * The tool passed to setTool, or null before any call. getTool returns it as stored.
   */
  @Bindable
  public ToolBean mTool;

  public ItemToolListRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img1, ImageView img2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.title = title;
  }

  public abstract void setTool(@Nullable ToolBean tool);

  @Nullable
  public ToolBean getTool() {
    return mTool;
  }

  @NonNull
  public static ItemToolListRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for callers without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolListRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolListRecBinding>inflateInternal(inflater, R.layout.item_tool_list_rec, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToolListRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolListRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // view.
    return ViewDataBinding.<ItemToolListRecBinding>inflateInternal(inflater, R.layout.item_tool_list_rec, null, false, component);
  }

  /**
   * Wraps an already-inflated item_tool_list_rec view, such as a recycled row.
   */
  public static ItemToolListRecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToolListRecBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemToolListRecBinding)bind(component, view, R.layout.item_tool_list_rec);
  }
}
