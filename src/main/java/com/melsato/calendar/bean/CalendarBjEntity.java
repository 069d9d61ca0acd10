/*
 * Row holder for the bj table with two nullable strings, bj and gz; the constructor takes them in
 * the DAO's column order.
 */
package com.melsato.calendar.bean;

public class CalendarBjEntity {
    private String bj;
    private String gz;
    public CalendarBjEntity(){}
    public CalendarBjEntity( String bj,  String gz) {
        this.bj = bj;
        this.gz = gz;
    }

    public String getBj() {
        return bj;
    }

    public String getGz() {
        return gz;
    }

    public void setBj(String bj) {
        this.bj = bj;
    }

    public void setGz(String gz) {
        this.gz = gz;
    }
}
