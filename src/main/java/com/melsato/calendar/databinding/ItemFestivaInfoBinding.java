/*
 * Holds the festival-row views found by id, plus an item field.
 */
package com.melsato.calendar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.melsato.calendar.R;
import com.melsato.calendar.bean.FestivalBean;

/** item_festiva_info: one festival row; the adapter fills the texts from item. */
public class ItemFestivaInfoBinding extends SimpleDataBinding {
    public final TextView date;
    public final TextView festival;
    public final TextView day;
    public final TextView week;
    public final TextView lunarDate;
    /**
     * Setting item only stores it; none of the five texts change until the adapter writes them.
     */
    private FestivalBean item;

    public ItemFestivaInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
        date = root.findViewById(R.id.date);
        festival = root.findViewById(R.id.festival);
        day = root.findViewById(R.id.day);
        week = root.findViewById(R.id.week);
        lunarDate = root.findViewById(R.id.lunar_date);
    }

    public FestivalBean getItem() {
        return item;
    }

    public void setItem(FestivalBean item) {
        this.item = item;
    }
}
