package com.fennovel.smartframe.network.utils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Turns any request error into an ApiException with a code.
 */
public class ExceptionEngine {

    /** Unknown error */
    public static final int UNKNOWN = 90000;
    /** Response could not be parsed */
    public static final int PARSE_ERROR = 90001;
    /** Server could not be reached or did not answer in time */
    public static final int CONNECT_ERROR = 90002;
    /** No network connection */
    public static final int NETWORK_ERROR = 90003;

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        int code;
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof com.alibaba.fastjson.JSONException || e instanceof ParseException) {
            code = PARSE_ERROR;
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            code = CONNECT_ERROR;
        } else if (e instanceof UnknownHostException) {
            code = NETWORK_ERROR;
        } else {
            code = UNKNOWN;
        }
        return new ApiException(e == null ? null : e.getMessage(), code);
    }
}
