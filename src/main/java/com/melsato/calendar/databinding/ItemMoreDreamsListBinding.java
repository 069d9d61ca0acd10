/*
 * Binds the item_more_dreams_list row to one DreamsEntity. This abstract type exposes no view
 * fields and only carries the entity variable. The static inflate and bind overloads create or
 * attach the layout through the parent class, defaulting the component when none is given. The
 * concrete setEntity fills mEntity, which getEntity and the binding pass read.
 */
package com.melsato.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.calendar.R;
import com.melsato.calendar.bean.DreamsEntity;

public abstract class ItemMoreDreamsListBinding extends ViewDataBinding {
  /**
   * The entity shown by the row. It is null until setEntity is called, and getEntity returns it as
   * stored.
   */
  @Bindable
  public DreamsEntity mEntity;

  /**
   * No view is passed up because the layout exposes no views as fields. Its single view stays
   * private in the concrete class.
   */
  public ItemMoreDreamsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the entity, marks it dirty and requests a rebind, so the row text
   * updates on the next binding pass.
   */
  public abstract void setEntity(@Nullable DreamsEntity entity);

  @Nullable
  public DreamsEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemMoreDreamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreDreamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreDreamsListBinding>inflateInternal(inflater, R.layout.item_more_dreams_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreDreamsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreDreamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller must add the returned root
    // view.
    return ViewDataBinding.<ItemMoreDreamsListBinding>inflateInternal(inflater, R.layout.item_more_dreams_list, null, false, component);
  }

  /**
   * Reuses a view already inflated from item_more_dreams_list instead of inflating a new one.
   */
  public static ItemMoreDreamsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreDreamsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoreDreamsListBinding)bind(component, view, R.layout.item_more_dreams_list);
  }
}
