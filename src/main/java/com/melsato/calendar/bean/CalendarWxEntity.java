/*
 * Plain holder for two nullable strings, wx and gz, with a no-argument constructor, an all-fields
 * constructor, getters and setters.
 */
package com.melsato.calendar.bean;

public class CalendarWxEntity {
    private String wx;
    private String gz;
    public CalendarWxEntity(){}
    public CalendarWxEntity( String wx,  String gz) {
        this.wx = wx;
        this.gz = gz;
    }

    public String getGz() {
        return gz;
    }

    public String getWx() {
        return wx;
    }

    public void setGz(String gz) {
        this.gz = gz;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
