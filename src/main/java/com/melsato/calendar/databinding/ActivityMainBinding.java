/*
 * Exposes the activity_main views that MainActivity uses to switch tabs.
 */
package com.melsato.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.melsato.calendar.R;

/** activity_main: the tab container and the three tab labels. */
public class ActivityMainBinding extends SimpleDataBinding {
    /**
     * Typed as View because it only serves as the host MainActivity adds fragments into by
     * R.id.container.
     */
    public final View container;
    public final TextView tabCalendar;
    public final TextView tabSecond;
    public final TextView tabTool;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        // The three labels pair, in this order, with the tab indexes 0, 1 and 2 in
        // MainActivity.showTab.
        tabCalendar = root.findViewById(R.id.tab_calendar);
        tabSecond = root.findViewById(R.id.tab_second);
        tabTool = root.findViewById(R.id.tab_tool);
    }
}
