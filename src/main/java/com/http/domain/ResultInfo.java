package com.http.domain;

/**
 * The server's answer: code 1 is success, any other code comes with the reason in msg.
 */
public class ResultInfo<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
