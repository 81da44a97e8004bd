// Stand-in for the JieLi watch SDK (not the real library): an operation error (code, message).
package com.jieli.jl_rcsp.model.base;

public class BaseError {
    private final int code;
    private final String message;

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", message='" + message + "'}";
    }
}
