/*
 * Builds the bar in code: a back arrow at the start and a title centred on the whole bar, not on
 * the space after the arrow. Screens fill the title through setTitle.
 */
package com.melsato.calendar.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsato.calendar.R;

/**
 * The screens' title bar: a back arrow that finishes the activity and a centred title.
 */
public class CustomToolBar extends FrameLayout {
    private final TextView titleView;

    /**
     * This two-argument constructor is the one used when the view is inflated from XML.
     */
    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.ic_back);
        // The context must be an Activity; the click goes through onBackPressed, so the activity's
        // own back handling runs.
        back.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        // Size 18 is in sp, the unit setTextSize uses by default.
        titleView.setTextSize(18);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
