package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Stand-in for the calendar view library: holds the CalendarView above the content. A fling up
 * shrinks the calendar to the selected week, a fling down expands it; the layout attribute
 * default_status (expand or shrink) sets the start.
 */
public class CalendarLayout extends LinearLayout {
    private boolean expanded;
    private final GestureDetector detector;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarLayout);
        expanded = a.getInt(R.styleable.CalendarLayout_default_status, 0) == 0;
        a.recycle();
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    setExpanded(velocityY > 0);
                }
                return false;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Here the switch is instant and done only by a vertical fling, while the library's
        // CalendarLayout follows the drag and animates between week and month.
        setExpanded(expanded);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                ((CalendarView) getChildAt(i)).setWeekMode(!expanded);
            }
        }
    }

    public boolean isExpand() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }
}
