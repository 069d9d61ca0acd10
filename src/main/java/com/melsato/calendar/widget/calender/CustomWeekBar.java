/*
 * Shows a white bar of weekday labels inflated from custom_week_bar, and keeps one label marked
 * selected. onWeekStartChange relabels the children by rotating the year_view_week_string_array
 * names. onDateSelected moves the selected flag, using selectedIndex, which starts at 0.
 */
package com.melsato.calendar.widget.calender;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;

import com.haibin.calendarview.WeekBar;
import com.melsato.calendar.R;

public class CustomWeekBar extends WeekBar {

    private int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * weekStart 1 reads the array as is. weekStart 2 shifts one forward, so index 6 wraps to 0.
     * Any other value shifts one back, so index 0 wraps to 6.
     */
    private String getWeekLabel(int indexInWeek, int weekStart) {
        String[] weekString = getContext().getResources().getStringArray(R.array.year_view_week_string_array);
        if (weekStart == 1) {
            return weekString[indexInWeek];
        } else if (weekStart == 2) {
            return weekString[indexInWeek == 6 ? 0 : indexInWeek + 1];
        } else {
            return weekString[indexInWeek == 0 ? 6 : indexInWeek - 1];
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        //  取消选中标记
        getChildAt(selectedIndex).setSelected(false);
        //  设置由于weekStart引起的起始日期的不同
        int newIndex = getViewIndexByCalendar(calendar, weekStart);
        // The old label is cleared before the new one is marked, so only one label stays selected.
        // selectedIndex remembers the new one for the next call.
        getChildAt(newIndex).setSelected(true);
        selectedIndex = newIndex;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(getWeekLabel(i, weekStart));
        }
    }
}
