/*
 * Row holder for the explain table with two nullable strings, ancient and prose; the two-argument
 * constructor takes them in the column order the DAO reads.
 */
package com.melsato.calendar.bean;

public class CalendarExplainEntity {
    private String ancient;
    private String prose;
    public CalendarExplainEntity(){}
    public CalendarExplainEntity(String ancient, String prose) {
        this.ancient = ancient;
        this.prose = prose;
    }

    public String getAncient() {
        return ancient;
    }

    public String getProse() {
        return prose;
    }

    public void setAncient(String ancient) {
        this.ancient = ancient;
    }

    public void setProse(String prose) {
        this.prose = prose;
    }
}
