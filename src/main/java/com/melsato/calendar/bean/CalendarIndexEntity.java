/*
 * Row holder for the IndexTable table with three nullable strings, date, jx and gz; the
 * three-argument constructor takes them in the DAO's column order.
 */
package com.melsato.calendar.bean;

public class CalendarIndexEntity {
    private String date;
    private String jx;
    private String gz;
    public CalendarIndexEntity(){}
    public CalendarIndexEntity( String date,  String jx,  String gz) {
        this.date = date;
        this.jx = jx;
        this.gz = gz;
    }


    public String getDate() {
        return date;
    }

    public String getGz() {
        return gz;
    }

    public String getJx() {
        return jx;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The parameter named nl is stored into gz.
     */
    public void setGz(String nl) {
        this.gz = nl;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }
}
