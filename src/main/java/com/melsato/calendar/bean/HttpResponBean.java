/*
 * Generic wrapper of a server reply: an integer code, a message and a payload of type T, all fixed
 * at construction.
 */
package com.melsato.calendar.bean;

/**
 * The server's envelope: code 0 is success, data the payload.
 */
public class HttpResponBean<T> {
    private int code;
    private String msg;
    private T data;

    public HttpResponBean(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Any non-zero code, negative ones included, counts as failure.
        return code == 0;
    }
}
