/*
 * Finds a row's title, the two icons and the two nested lists once by id.
 */
package com.melsato.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.melsato.calendar.R;
import com.melsato.calendar.bean.ModernChineseBean;

/** item_modern_chinese: a title, the 宜/忌 icons and the two nested lists; item sets the title. */
public class ItemModernChineseBinding extends SimpleDataBinding {
    public final TextView title;
    public final ImageView icYi;
    public final ImageView icJi;
    public final RecyclerView topRec;
    public final RecyclerView bottomRec;

    public ItemModernChineseBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        icYi = root.findViewById(R.id.ic_yi);
        icJi = root.findViewById(R.id.ic_ji);
        topRec = root.findViewById(R.id.top_rec);
        bottomRec = root.findViewById(R.id.bottom_rec);
    }

    /**
     * Only the title is bound from item, and a null item clears it; the icons and both lists are
     * left to the caller.
     */
    public void setItem(ModernChineseBean item) {
        title.setText(item == null ? null : item.getTitle());
    }
}
