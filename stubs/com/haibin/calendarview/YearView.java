/*
 * Draws one month for the year picker: the month number as a heading, then its day numbers in a
 * seven-column grid, starting at the first day's weekday.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import calendar.core.CalendarConfig;

/**
 * Stand-in for the calendar view library: one month of the year picker, its name above a small
 * grid of day numbers.
 */
public abstract class YearView extends android.view.View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int year;
    private int month;
    private int width;
    private int height;

    public YearView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
    }

    public void setup(CalendarConfig config) {
    }

    /** The month shown. */
    public void init(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    /** The size given by the picker. */
    public void measureSize(int width, int height) {
        this.width = width;
        this.height = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rowHeight = height / 8;
        paint.setTextSize(rowHeight * 0.9f);
        canvas.drawText(month + "月", width / 2f, rowHeight, paint);
        paint.setTextSize(rowHeight * 0.6f);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int first = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        for (int day = 1; day <= c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); day++) {
            int cell = first + day - 1;
            canvas.drawText(String.valueOf(day), (cell % 7 + 0.5f) * width / 7f, (cell / 7 + 2.6f) * rowHeight, paint);
        }
    }
}
