/*
 * Row model for a multi-type list: each row carries a kind, a title and a list of DreamsEntity,
 * and the adapter picks the row's layout from getItemType.
 */
package com.melsato.calendar.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** One row of the dream screen: hot dreams, the dream types, or a list of dreams. */
public class InterpretationOfDreamsBean implements MultiItemEntity {
    /**
     * These three values are the view types getItemType can report; the constructor does not check
     * kind against them, so any int passes through.
     */
    public static final int HOT = 1;
    public static final int TYPE = 2;
    public static final int LIST = 3;

    private final int kind;
    private final String title;
    private final List<DreamsEntity> dreams;

    public InterpretationOfDreamsBean(int kind, String title, List<DreamsEntity> dreams) {
        this.kind = kind;
        this.title = title;
        this.dreams = dreams;
    }

    @Override
    public int getItemType() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public List<DreamsEntity> getDreams() {
        return dreams;
    }
}
