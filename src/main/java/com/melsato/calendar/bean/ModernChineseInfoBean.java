/*
 * Immutable pair of a title and its text, plus an integer type that nothing in this class
 * interprets.
 */
package com.melsato.calendar.bean;

/** One titled text of an almanac or dream entry. */
public class ModernChineseInfoBean {
    private final String title;
    private final String content;
    private final int type;

    public ModernChineseInfoBean(String title, String content, int type) {
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
