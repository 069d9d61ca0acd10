/*
 * Group of tools read through getters; only the list is set by the shown constructor.
 */
package com.melsato.calendar.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of tools: type 1 hides the group title and shows a divider.
 */
public class ToolBean {
    private int type;
    private String title;
    private List<ToolListBean> list;

    /**
     * type stays 0 and title null when built this way.
     */
    public ToolBean(List<ToolListBean> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<ToolListBean> getList() {
        // A null list yields a new empty list on every call, so anything added to that returned
        // list is lost.
        return list != null ? list : new ArrayList<>();
    }
}
