/*
 * Looks up each view once by id in the constructor, after the base has tagged the root, and keeps
 * it in a final field. A layout missing one of these ids leaves that field null instead of failing
 * here.
 */
package com.melsato.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.calendar.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/** activity_interpretation_of_dreams: the search box, the history tags and the rows. */
public class ActivityInterpretationOfDreamsBinding extends SimpleDataBinding {
    public final EditText etSearch;
    public final TextView tvSearch;
    public final TagFlowLayout history;
    public final TextView tvClear;
    public final RecyclerView rec;

    public ActivityInterpretationOfDreamsBinding(DataBindingComponent component, View root) {
        super(component, root);
        etSearch = root.findViewById(R.id.et_search);
        tvSearch = root.findViewById(R.id.tv_search);
        history = root.findViewById(R.id.history);
        tvClear = root.findViewById(R.id.tv_clear);
        rec = root.findViewById(R.id.rec);
    }
}
