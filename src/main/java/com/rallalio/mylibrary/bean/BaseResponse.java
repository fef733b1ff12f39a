package com.rallalio.mylibrary.bean;

/**
 * The server's envelope around every answer; code 200 is success.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    /**
     * Read by onSuccess only when code is 200; otherwise msg is used.
     */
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
