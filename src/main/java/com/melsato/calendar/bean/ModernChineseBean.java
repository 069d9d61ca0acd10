/*
 * Immutable almanac entry: a title, an upper and a lower list of ModernChineseInfoBean, and the
 * isYJ flag. The lists are kept by reference as passed, so later changes the caller makes to them
 * show through.
 */
package com.melsato.calendar.bean;

import java.util.List;

/** An entry with a title and two lists of texts; isYJ shows the 宜/忌 icons. */
public class ModernChineseBean {
    private final String title;
    private final List<ModernChineseInfoBean> topInfos;
    private final List<ModernChineseInfoBean> bottomInfos;
    private final boolean isYJ;

    public ModernChineseBean(String title, List<ModernChineseInfoBean> topInfos, List<ModernChineseInfoBean> bottomInfos, boolean isYJ) {
        this.title = title;
        this.topInfos = topInfos;
        this.bottomInfos = bottomInfos;
        this.isYJ = isYJ;
    }

    public String getTitle() {
        return title;
    }

    public List<ModernChineseInfoBean> getTopInfos() {
        return topInfos;
    }

    public List<ModernChineseInfoBean> getBottomInfos() {
        return bottomInfos;
    }

    public boolean isYJ() {
        return isYJ;
    }
}
