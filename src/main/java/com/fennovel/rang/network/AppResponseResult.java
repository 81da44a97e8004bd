package com.fennovel.rang.network;

/**
 * The server's reply envelope: code 200 carries data, 1001 means the token expired, any other code
 * is an error described by message.
 */
public class AppResponseResult {
    private int code;
    private Object data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
