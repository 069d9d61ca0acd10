/*
 * Abstract binding whose four views are not looked up here but handed to the constructor by
 * whoever builds it, along with the local field count passed on to ViewDataBinding.
 */
package com.melsato.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_image: the day's picture img, its two-digit day d, "YYYY年M月" ym and the
 * quote content.
 */
public abstract class FragmentImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView d;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView ym;

    public FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView content, TextView d, ImageView img, TextView ym) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.d = d;
        this.img = img;
        this.ym = ym;
    }
}
