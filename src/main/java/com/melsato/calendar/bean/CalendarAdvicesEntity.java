/*
 * Row holder for the advices table with five nullable strings, filled by CalendarAdvicesEntityDao
 * either through the five-argument constructor or through the setters.
 */
package com.melsato.calendar.bean;

public class CalendarAdvicesEntity {
    private String code;
    private String dayGz;
    private String fetus;
    private String favonian;
    private String terrible;
    /**
     * No-argument constructor for greenDAO and for callers that fill fields through the setters.
     */
    public CalendarAdvicesEntity(){}
    /**
     * Argument order matches the table's column order (code, dayGz, fetus, favonian, terrible),
     * which readEntity relies on when it builds an entity from a cursor.
     */
    public CalendarAdvicesEntity( String code,  String dayGz,  String fetus,  String favonian, String terrible) {
        this.code = code;
        this.dayGz = dayGz;
        this.fetus = fetus;
        this.favonian = favonian;
        this.terrible = terrible;
    }


    public String getCode() {
        return code;
    }

    public String getDayGz() {
        return dayGz;
    }

    public String getFavonian() {
        return favonian;
    }

    public String getFetus() {
        return fetus;
    }

    public String getTerrible() {
        return terrible;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDayGz(String dayGz) {
        this.dayGz = dayGz;
    }

    public void setFavonian(String favonian) {
        this.favonian = favonian;
    }

    public void setFetus(String fetus) {
        this.fetus = fetus;
    }

    public void setTerrible(String terrible) {
        this.terrible = terrible;
    }

}
