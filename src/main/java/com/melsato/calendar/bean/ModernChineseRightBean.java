/*
 * Only alpha can change after construction, so the list can dim or undim an entry while its title
 * stays fixed.
 */
package com.melsato.calendar.bean;

/** One entry of the right-hand list; alpha true shows it dimmed. */
public class ModernChineseRightBean {
    private final String title;
    private boolean alpha;

    public ModernChineseRightBean(String title, boolean alpha) {
        this.title = title;
        this.alpha = alpha;
    }

    public String getTitle() {
        return title;
    }

    public boolean getAlpha() {
        return alpha;
    }

    public void setAlpha(boolean alpha) {
        this.alpha = alpha;
    }
}
