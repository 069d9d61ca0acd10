/*
 * Declares the binding for the tool-list row layout: three views from that layout (a plain divider
 * view named line, a nested RecyclerView and the TextView type) and one bindable ToolBean. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.item_tool_rec, using the default binding component when none is passed. The subclass
 * ItemToolRecBindingImpl supplies setTool and writes the tool into the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.calendar.R;
import com.melsato.calendar.bean.ToolBean;

/**
 * Binding for R.layout.item_tool_rec. The generated subclass fills the view fields and shows
 * mTool's title in the type view.
 */
public abstract class ItemToolRecBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final TextView type;

  /**
   * Holds the value last passed to setTool, which the subclass reads on each rebind; assigning
   * this field directly sets no dirty bit, so no refresh is scheduled.
   */
  @Bindable
  public ToolBean mTool;

  public ItemToolRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, RecyclerView rec, TextView type) {
    // The views arrive already located by the subclass, and the local field count goes unchanged
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rec = rec;
    this.type = type;
  }

  public abstract void setTool(@Nullable ToolBean tool);

  @Nullable
  public ToolBean getTool() {
    return mTool;
  }

  @NonNull
  public static ItemToolRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemToolRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemToolRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolRecBinding>inflateInternal(inflater, R.layout.item_tool_rec, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemToolRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets layout params only when a
    // container adds it later.
    return ViewDataBinding.<ItemToolRecBinding>inflateInternal(inflater, R.layout.item_tool_rec, null, false, component);
  }

  public static ItemToolRecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemToolRecBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id item_tool_rec selects which binding
    // class is created, which is why the result is cast.
    return (ItemToolRecBinding)bind(component, view, R.layout.item_tool_rec);
  }
}
