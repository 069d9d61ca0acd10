/*
 * Binds the item_solar_term row, exposing its root LinearLayout and two TextViews as public
 * fields. It carries one String variable, term, in mTerm. The static inflate and bind overloads
 * create or attach the layout through the parent class, using the default component when none is
 * passed. The concrete setTerm and getTerm both go through mTerm.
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

public abstract class ItemSolarTermBinding extends ViewDataBinding {
  /**
   * The row's date TextView. In the concrete class it is found through the id R.id.date.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The TextView found through the id R.id.solar_term.
   */
  @NonNull
  public final TextView solarTermText;

  /**
   * The last string passed to setTerm, or null before any call. Nothing in the concrete class
   * reads it back into a view.
   */
  @Bindable
  public String mTerm;

  public ItemSolarTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, LinearLayout rootLayout, TextView solarTermText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.rootLayout = rootLayout;
    this.solarTermText = solarTermText;
  }

  public abstract void setTerm(@Nullable String term);

  @Nullable
  public String getTerm() {
    return mTerm;
  }

  @NonNull
  public static ItemSolarTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolarTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSolarTermBinding>inflateInternal(inflater, R.layout.item_solar_term, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSolarTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolarTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must insert the returned root
    // view.
    return ViewDataBinding.<ItemSolarTermBinding>inflateInternal(inflater, R.layout.item_solar_term, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_solar_term.
   */
  public static ItemSolarTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSolarTermBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSolarTermBinding)bind(component, view, R.layout.item_solar_term);
  }
}
