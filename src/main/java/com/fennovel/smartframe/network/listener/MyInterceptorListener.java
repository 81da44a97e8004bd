package com.fennovel.smartframe.network.listener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Request interceptor supplied by the app; Api skips it while interception is switched off.
 */
public interface MyInterceptorListener {

    Response intercept(Interceptor.Chain chain) throws IOException;
}
