/*
 * Binds activity_dream_info with no view fields; the SimpleDataBinding base only tags the root.
 */
package com.melsato.calendar.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** activity_dream_info: the activity looks its views up itself. */
public class ActivityDreamInfoBinding extends SimpleDataBinding {
    public ActivityDreamInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
