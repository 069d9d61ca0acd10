/*
 * Tool entry whose url, title and icon have no setters here; only textColor can be assigned, and
 * it stays 0 until setTextColor is called.
 */
package com.melsato.calendar.bean;

/**
 * One tool: url routes the click (a tool name or a web address), icon is an image URL.
 */
public class ToolListBean {
    private String url;
    private String title;
    private String icon;
    private int textColor;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
