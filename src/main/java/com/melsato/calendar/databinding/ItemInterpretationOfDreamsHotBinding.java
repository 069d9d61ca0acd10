/*
 * Finds a row's title and its TagFlowLayout once by id in the constructor.
 */
package com.melsato.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.melsato.calendar.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/** item_interpretation_of_dreams_hot: a row's title and its dreams as tags. */
public class ItemInterpretationOfDreamsHotBinding extends SimpleDataBinding {
    public final TextView title;
    public final TagFlowLayout flowlayout;

    public ItemInterpretationOfDreamsHotBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        flowlayout = root.findViewById(R.id.flowlayout);
    }
}
