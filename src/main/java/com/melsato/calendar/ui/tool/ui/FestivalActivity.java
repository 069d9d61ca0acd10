/*
 * Lists this year's festivals relative to today. On setup it shows today's date, then checks every
 * month-day pair from 1 to 12 and 1 to 31. For each pair it computes the day offset from today
 * with DateUtils.daysBetween and converts the date to a lunar date. It keeps any date that has a
 * Gregorian, traditional or special festival. The kept beans are sorted by offset with
 * DayComparator and handed to a lazily created FestivalInfoAdapter.
 */
package com.melsato.calendar.ui.tool.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.almanac.DateUtils;
import app.util.StatusBarUtils2;

import calendar.core.CalendarTables;
import calendar.core.DayCycle;

import com.umeng.analytics.MobclickAgent;
import com.melsato.calendar.R;
import com.melsato.calendar.base.BaseActivity;
import com.melsato.calendar.bean.FestivalBean;
import com.melsato.calendar.databinding.ActivityFestivalBinding;
import com.melsato.calendar.nomodel.NoViewModel;
import com.melsato.calendar.ui.tool.adapter.FestivalInfoAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class FestivalActivity extends BaseActivity<NoViewModel, ActivityFestivalBinding> {


    @SuppressLint("SetTextI18n")
    @Override
    public void applyToolbarPadding(boolean paddingTop) {
        super.applyToolbarPadding(paddingTop);
        StatusBarUtils2.setStatusBarStyle(this, false, false);

        MobclickAgent.onEvent(this, "title", getString(R.string.festival_info));

        int year = Calendar.getInstance().get(Calendar.YEAR);

        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12, the same range as the loop's
        // months.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        ((TextView) findCachedView(R.id.year)).setText(String.valueOf(year) + "年");

        ((TextView) findCachedView(R.id.m_d)).setText(String.valueOf(month) + "月" + String.valueOf(day) + "日");

        ((RecyclerView) findCachedView(R.id.rec)).setAdapter(getAdapter());

        List<FestivalBean> festivals = new ArrayList<>();

        for (int i = 1; i <= 12; i++) {
            // All 12 × 31 = 372 pairs are tried, including days past the real end of a month.
            for (int ii = 1; ii <= 31; ii++) {
                FestivalBean festivalBean = new FestivalBean();

                String days = DateUtils.padTwo(year) + DateUtils.padTwo(i) + DateUtils.padTwo(ii);

                festivalBean.day = (int) DateUtils.daysBetween(DateUtils.padTwo(year) + DateUtils.padTwo(month) + DateUtils.padTwo(day), days);

                // An offset of 0 means the date is today, so today itself is never listed.
                if (festivalBean.day != 0) {
                    String newDate = DateUtils.padTwo(year) + DateUtils.padTwo(i) + DateUtils.padTwo(ii);
                    festivalBean.day = (int) DateUtils.daysBetween(DateUtils.padTwo(year) + DateUtils.padTwo(month) + DateUtils.padTwo(day), newDate);

                    // Only lunar[0] to lunar[2] are passed to getTraditionFestival. lunar[3] is
                    // used only by formatLunarDate below.
                    int[] lunar = CalendarTables.solarToLunar(year,i,ii);

                    String gFestival = DayCycle.getGregorianFestival(i,ii);

                    String tFestival = DayCycle.getTraditionFestival(lunar[0],lunar[1],lunar[2]);

                    String sFestival = DayCycle.getSpecialFestival(year,i,ii);

                    // TextUtils.isEmpty treats both null and "" as empty, so a date is kept if any
                    // one of the three lookups returns text.
                    if (!TextUtils.isEmpty(gFestival) || !TextUtils.isEmpty(tFestival) || !TextUtils.isEmpty(sFestival)) {

                        festivalBean.gregorianFestival = gFestival;
                        festivalBean.traditionFestival = tFestival;
                        festivalBean.specialFestivals = sFestival;

                        festivalBean.week = DateUtils.weekdayName(year,i,ii);

                        festivalBean.date = newDate;

                        // The lunar year comes first, followed by "年" and then the formatted lunar
                        // month and day.
                        festivalBean.lunarDate = lunar[0] + "年" + DayCycle.formatLunarDate(lunar[1],lunar[2],lunar[3]);

                        festivals.add(festivalBean);
                    }
                }
            }
        }

        // Sorting by offset orders the festivals by their distance from today in days.
        Collections.sort(festivals, new DayComparator<FestivalBean>());

        // setList replaces the adapter's contents with the sorted list.
        getAdapter().setList(festivals);
    }

    private final Lazy mAdapter = LazyKt.lazy(new Function0<FestivalInfoAdapter>(){
        @Override
        public FestivalInfoAdapter invoke(){
            return new FestivalInfoAdapter(getActivityContext());
        }
    });

    private FestivalInfoAdapter getAdapter(){
        return (FestivalInfoAdapter)mAdapter.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_festival;
    }

    private HashMap _$_findViewCache;

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View findCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null lookup result is cached but still counts as a miss, so a missing view is searched
        // for again on each call.
        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
