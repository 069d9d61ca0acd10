/*
 * Orders FestivalBean items by their day field in ascending order; each element is cast to
 * FestivalBean, so any other element type raises ClassCastException.
 */
package com.melsato.calendar.ui.tool.ui;

import com.melsato.calendar.bean.FestivalBean;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

final class DayComparator<T> implements Comparator<T> {

    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((FestivalBean)a).day, ((FestivalBean)b).day);
    }

}
