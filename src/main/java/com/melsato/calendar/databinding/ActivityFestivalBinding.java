/*
 * Binds activity_festival with no view fields; the SimpleDataBinding base only tags the root.
 */
package com.melsato.calendar.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** activity_festival: the activity looks its views up itself. */
public class ActivityFestivalBinding extends SimpleDataBinding {
    public ActivityFestivalBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
