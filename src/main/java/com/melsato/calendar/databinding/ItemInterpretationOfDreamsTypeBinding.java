/*
 * Serves two row layouts, so both must define title, tv_fold and rec, or the missing field is
 * null.
 */
package com.melsato.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.calendar.R;

/** item_interpretation_of_dreams_type and _list: a row's title, fold switch and nested list. */
public class ItemInterpretationOfDreamsTypeBinding extends SimpleDataBinding {
    public final TextView title;
    public final TextView tvFold;
    public final RecyclerView rec;

    public ItemInterpretationOfDreamsTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        tvFold = root.findViewById(R.id.tv_fold);
        rec = root.findViewById(R.id.rec);
    }
}
