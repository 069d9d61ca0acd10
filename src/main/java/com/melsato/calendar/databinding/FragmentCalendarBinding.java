/*
 * Binds fragment_calendar with no view fields; the SimpleDataBinding base only tags the root.
 */
package com.melsato.calendar.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** fragment_calendar: the fragment looks its views up itself. */
public class FragmentCalendarBinding extends SimpleDataBinding {
    public FragmentCalendarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
