/*
 * Mutable memo row with a nullable Long key, so an unsaved memo and a stored one use the same
 * class.
 */
package com.melsato.calendar.bean;

/**
 * One memo: time is "yyyy.MM.dd[ ...]", content the text typed.
 */
public class MemorandumEntity {
    /**
     * Stays null until the DAO's updateKeyAfterInsert writes the new row id back.
     */
    private Long id;
    private String time;
    private String content;

    public MemorandumEntity(Long id, String time, String content) {
        this.id = id;
        this.time = time;
        this.content = content;
    }

    /**
     * Leaves all three fields null; the setters fill them, as the DAO's in-place readEntity does.
     */
    public MemorandumEntity() {}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
