package com.fennovel.smartframe.network.utils;

import java.io.IOException;

/**
 * Request failure with a code: a server code, an HTTP status or one of ExceptionEngine's codes.
 */
public class ApiException extends IOException {

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
