/*
 * Grid layout manager that sizes its RecyclerView to all of its content rather than to the visible
 * part. In onMeasure it fetches each adapter position from the recycler, measures it with
 * unconstrained specs, and sums one item per row or column. The sizes pass through the two-slot
 * array measuredSize, which measureChild fills and onMeasure reads right after each call. An
 * EXACTLY spec on either axis replaces the computed size for that axis.
 */
package com.melsato.calendar.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch width and height including margins; when measureChild measures nothing, the previous
     * item's values stay here and are counted again.
     */
    private int[] measuredSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Measures one position against the given specs minus this manager's padding, then recycles
     * the view for reuse. A position at or past the item count leaves the array untouched, and any
     * exception is printed and swallowed, which also leaves it untouched.
     */
    private void measureChild(RecyclerView.Recycler recycler, RecyclerView.State state, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        try {
            View view = null;
            if (position < state.getItemCount()) {
                view = recycler.getViewForPosition(position);
            }
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                int w = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                int h = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                measuredDimension[0] = w;
                measuredDimension[1] = h;
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final RecyclerView.State state = new RecyclerView.State();

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        final int itemCount = getItemCount();
        final int spanCount = getSpanCount();
        int width = 0;
        int height = 0;
        for (int i = 0; i < itemCount; i++) {
            measureChild(recycler, state, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // Only the first item of each column adds to the width: with spanCount 3 and 7
                // items, i = 0, 3 and 6 add theirs, giving three columns; height comes from item 0
                // alone.
                if (i % spanCount == 0) {
                    width = width + measuredSize[0];
                }
                if (i == 0) {
                    height = measuredSize[1];
                }
            } else {
                // Rows start at i = 0, 3 and 6 for spanCount 3, so height is h0 + h3 + h6 and each
                // row counts as tall as its first item; width is item 0's width.
                if (i % spanCount == 0) {
                    height = height + measuredSize[1];
                }
                if (i == 0) {
                    width = measuredSize[0];
                }
            }
        }
        // A fixed parent size wins over the summed size; AT_MOST and UNSPECIFIED keep the summed
        // size as it is.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }
}
