package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.almanac.SolarTerms;
import calendar.core.CalendarConfig;
import calendar.core.CalendarTables;
import calendar.core.DayCycle;
import calendar.core.MonthItem;
import calendar.core.YearAdapter;

/**
 * Stand-in for the calendar view library: the week bar, month pages (1901-2099) drawn by the
 * month view the layout names, the selected day's week when shrunk, and a year picker. Day texts
 * come from the app's almanac engine; weeks start on Sunday.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which makes no range check; the library calls it when a day
         * outside its set range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final int FIRST_YEAR = 1901;
    private static final int LAST_YEAR = 2099;
    private static final int WEEK_START = 1;

    final Map<String, Calendar> schemes = new HashMap<>();
    private final Map<Integer, Map<String, String>> termsByYear = new HashMap<>();
    private final Calendar today;
    private Calendar selected;
    private int shownYear;
    private final WeekBar weekBar;
    private final ViewPager monthPager;
    private final WeekView weekView;
    private final RecyclerView yearList;
    private final YearAdapter yearAdapter;
    private final String monthViewClass;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        weekBar = (WeekBar) create(a.getString(R.styleable.CalendarView_week_bar_view));
        weekView = (WeekView) create(a.getString(R.styleable.CalendarView_week_view));
        String yearViewClass = a.getString(R.styleable.CalendarView_year_view);
        a.recycle();
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DATE), 0);
        selected = today;
        shownYear = today.getYear();

        weekBar.onWeekStartChange(WEEK_START);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthPager = new ViewPager(context);
        monthPager.setAdapter(new MonthAdapter());
        monthPager.setCurrentItem(page(today), false);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = FIRST_YEAR + position / 12;
                int month = position % 12 + 1;
                if (selected.getYear() != year || selected.getMonth() != month) {
                    boolean current = today.getYear() == year && today.getMonth() == month;
                    select(current ? today : day(year, month, 1, month), false);
                }
            }
        });
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, weekView.mItemHeight * 6));
        weekView.owner = this;
        weekView.setVisibility(GONE);
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        yearAdapter = new YearAdapter(context);
        yearAdapter.setCalendarConfig(new CalendarConfig(yearViewClass));
        yearAdapter.setOnItemClickListener((position, item) -> {
            showMonths();
            select(day(item.getYear(), item.getMonth(), 1, item.getMonth()), true);
        });
        List<MonthItem> months = new ArrayList<>();
        for (int year = FIRST_YEAR; year <= LAST_YEAR; year++) {
            for (int month = 1; month <= 12; month++) {
                months.add(new MonthItem(year, month));
            }
        }
        yearAdapter.setItems(months);
        yearList = new RecyclerView(context);
        yearList.setLayoutManager(new GridLayoutManager(context, 3));
        yearList.setAdapter(yearAdapter);
        // The year shown is the one in the middle of the picker.
        yearList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                View middle = list.findChildViewUnder(list.getWidth() / 2f, list.getHeight() / 2f);
                if (middle != null) {
                    showYear(FIRST_YEAR + list.getChildAdapterPosition(middle) / 12);
                }
            }
        });
        yearList.setVisibility(GONE);
        addView(yearList, new LayoutParams(LayoutParams.MATCH_PARENT, weekView.mItemHeight * 7));
        refreshWeek();
    }

    private View create(String className) {
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("calendar view class " + className, e);
        }
    }

    private static int page(Calendar calendar) {
        return (calendar.getYear() - FIRST_YEAR) * 12 + calendar.getMonth() - 1;
    }

    /** A day with its almanac texts; shownMonth tells whether it belongs to the page's month. */
    Calendar day(int year, int month, int dayOfMonth, int shownMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        int[] lunar = CalendarTables.solarToLunar(year, month, dayOfMonth);
        calendar.setFestival(DayCycle.getGregorianFestival(month, dayOfMonth));
        calendar.setLunarFestival(DayCycle.getTraditionFestival(lunar[0], lunar[1], lunar[2]));
        Map<String, String> terms = termsByYear.get(year);
        if (terms == null) {
            terms = new HashMap<>();
            for (String term : SolarTerms.getTermsForYear(year)) {
                terms.put(term.substring(3), term.substring(0, 2));
            }
            termsByYear.put(year, terms);
        }
        String term = terms.get(month + "月" + dayOfMonth + "日");
        calendar.setSolarTerm(term == null ? "" : term);
        String lunarText = lunar[2] == 1 ? DayCycle.formatLunarDate(lunar[1], 1, lunar[3]).replace("初一", "")
                : DayCycle.dayName(lunar[2]);
        for (String text : new String[]{calendar.getSolarTerm(), calendar.getLunarFestival(), calendar.getFestival()}) {
            if (!text.isEmpty()) {
                lunarText = text;
            }
        }
        calendar.setLunar(lunarText);
        calendar.setCurrentMonth(month == shownMonth);
        calendar.setCurrentDay(today != null && calendar.toString().equals(today.toString()));
        return calendar;
    }

    private List<Calendar> monthDays(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DATE, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            days.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DATE), month));
            c.add(java.util.Calendar.DATE, 1);
        }
        return days;
    }

    private void refreshWeek() {
        List<Calendar> month = monthDays(selected.getYear(), selected.getMonth());
        int row = month.indexOf(findIn(month, selected)) / 7;
        weekView.items.clear();
        weekView.items.addAll(month.subList(row * 7, row * 7 + 7));
        weekView.requestLayout();
    }

    private static Calendar findIn(List<Calendar> days, Calendar day) {
        for (Calendar c : days) {
            if (c.toString().equals(day.toString())) {
                return c;
            }
        }
        return null;
    }

    Calendar getSelected() {
        return selected;
    }

    /** Selects a day, shows its month and tells the listeners: a new year first, then the day. */
    void select(Calendar calendar, boolean isClick) {
        selected = day(calendar.getYear(), calendar.getMonth(), calendar.getDay(), calendar.getMonth());
        monthPager.setCurrentItem(page(selected), false);
        refreshWeek();
        weekBar.onDateSelected(selected, WEEK_START, isClick);
        invalidateAll();
        showYear(selected.getYear());
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    /** Shows the months of the selected day again, after the year picker. */
    private void showMonths() {
        yearList.setVisibility(GONE);
        weekBar.setVisibility(VISIBLE);
        monthPager.setVisibility(weekView.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /** Shrunk shows only the selected day's week. */
    void setWeekMode(boolean weekMode) {
        weekView.setVisibility(weekMode ? VISIBLE : GONE);
        monthPager.setVisibility(weekMode || yearList.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void scrollToCurrent(boolean smooth) {
        // smooth is ignored, so the page always jumps at once; the library scrolls smoothly when
        // it is true.
        showMonths();
        select(today, false);
    }

    /** Opens the year picker, which scrolls through the months of 1901-2099, on the year's twelve months. */
    public void showYearSelectLayout(int year) {
        yearAdapter.setCellSize(getWidth() / 3, weekView.mItemHeight * 7 / 4);
        ((GridLayoutManager) yearList.getLayoutManager()).scrollToPositionWithOffset((year - FIRST_YEAR) * 12, 0);
        weekBar.setVisibility(GONE);
        monthPager.setVisibility(GONE);
        weekView.setVisibility(GONE);
        yearList.setVisibility(VISIBLE);
        showYear(year);
    }

    /** Tells the year listener when the year shown changes. */
    private void showYear(int year) {
        if (year != shownYear) {
            shownYear = year;
            if (yearChangeListener != null) {
                yearChangeListener.onYearChange(year);
            }
        }
    }

    /** Marks days: each value's scheme text and colour, keyed by the day's toString(). */
    public void setSchemeDate(Map<String, Calendar> marks) {
        schemes.putAll(marks);
        invalidateAll();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidateAll();
    }

    private void invalidateAll() {
        weekView.invalidate();
        for (int i = 0; i < monthPager.getChildCount(); i++) {
            monthPager.getChildAt(i).invalidate();
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Today's lunar month and day, such as 冬月廿七. */
    public String getCurLunarMonthDate() {
        int[] lunar = CalendarTables.solarToLunar(today.getYear(), today.getMonth(), today.getDay());
        return DayCycle.formatLunarDate(lunar[1], lunar[2], lunar[3]);
    }

    public int getDayInYearWeek() {
        return today.getWeekOfYear();
    }

    public String getWeekStr() {
        return today.getWeekText();
    }

    /** Today's festival, or "". */
    public String getFestival() {
        return today.getFestival();
    }

    public Calendar getCurrent() {
        return today;
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (LAST_YEAR - FIRST_YEAR + 1) * 12;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView view = (MonthView) create(monthViewClass);
            view.owner = CalendarView.this;
            view.items.addAll(monthDays(FIRST_YEAR + position / 12, position % 12 + 1));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
