/*
 * Holds one row of the YJData table as four nullable strings, ji, yi, jx and gz.
 * CalendarYjEntityDao builds it with the four-argument constructor or refills an existing one
 * through the setters, always in that column order.
 */
package com.melsato.calendar.bean;

public class CalendarYjEntity {

    private String ji;
    private String yi;
    private String jx;
    private String gz;

    public CalendarYjEntity(String ji, String yi, String jx, String gz) {
        this.ji = ji;
        this.yi = yi;
        this.jx = jx;
        this.gz = gz;
    }
    public CalendarYjEntity() {}

    public String getGz() {
        return gz;
    }

    public String getJi() {
        return ji;
    }

    public String getJx() {
        return jx;
    }

    public String getYi() {
        return yi;
    }

    public void setGz(String gz) {
        this.gz = gz;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }
}
