/*
 * Holds one integer code, set in the constructor and only read afterwards.
 */
package com.melsato.calendar.bean;

public class BaseBean {
    private int code;

    public BaseBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
