/*
 * Process-wide singleton whose builder steps must be called in order: initOkHttpClientBuilder
 * before any addInterceptor, then initOkHttpClient, then createService. initConverterFactory can
 * run at any time before createService; without it, services get a NetConverterFactory with no
 * listener. Interceptors given as a MyInterceptorListener are wrapped so that the shared
 * isInterceptor flag is checked on each request.
 */
package com.fennovel.smartframe.network.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.fennovel.smartframe.network.listener.MyConverterAdapterListener;
import com.fennovel.smartframe.network.listener.MyInterceptorListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Builds the app's OkHttp client and Retrofit services.
 */
public class Api {

    /**
     * Read on every request by intercept, so switching it also affects clients that are already
     * built.
     */
    private boolean isInterceptor = true;

    /**
     * Seconds, used for the connect, read and write timeouts alike.
     */
    private final int timeOutNum = 60;

    private Converter.Factory converterFactory;

    private OkHttpClient.Builder okHttpClientBuilder;
    private OkHttpClient mOkHttpClient;

    /**
     * Holder idiom: the instance is created the first time getInstance touches ApiHolder, and
     * class initialisation makes that happen once.
     */
    private static class ApiHolder {
        private static final Api holder = new Api();
    }

    private Api() {
    }

    public static Api getInstance() {
        return ApiHolder.holder;
    }

    /**
     * Also hands the application to the utils, so their app context and activity stack work from here on.
     */
    public Api setContext(Context context) {
        // Any context works, because its application context is the one passed on.
        Utils.init((Application) context.getApplicationContext());
        return this;
    }

    /**
     * 是否拦截
     *
     * @param interceptor false: requests bypass the MyInterceptorListener
     */
    public void setInterceptor(boolean interceptor) {
        isInterceptor = interceptor;
    }

    public Api initConverterFactory(MyConverterAdapterListener converterAdapterListener) {
        converterFactory = NetConverterFactory.create(converterAdapterListener);
        return this;
    }

    public Api initOkHttpClientBuilder() {
        // Starts a fresh builder, which drops any interceptors added before, so this must come
        // first.
        okHttpClientBuilder = new OkHttpClient().newBuilder()
                .connectTimeout(timeOutNum, TimeUnit.SECONDS)
                .readTimeout(timeOutNum, TimeUnit.SECONDS)
                .writeTimeout(timeOutNum, TimeUnit.SECONDS);
        return this;
    }

    public Api addInterceptor(MyInterceptorListener myInterceptorListener) {
        // The lambda keeps the listener, and intercept decides on each request whether it runs.
        okHttpClientBuilder.addInterceptor(chain -> intercept(myInterceptorListener, chain));
        return this;
    }

    public Api addInterceptor(Interceptor interceptor) {
        okHttpClientBuilder.addInterceptor(interceptor);
        return this;
    }

    private Response intercept(MyInterceptorListener listener, Interceptor.Chain chain) throws IOException {
        // With no listener, or with interception switched off, the unchanged request just proceeds
        // down the chain.
        if (listener != null && isInterceptor) {
            return listener.intercept(chain);
        }
        return chain.proceed(chain.request());
    }

    public Api initOkHttpClient() {
        // Later addInterceptor calls change only the builder; this client only picks them up if
        // initOkHttpClient is called again.
        mOkHttpClient = okHttpClientBuilder.build();
        return this;
    }

    public <T> T createService(String baseUrl, Class<T> tClass) {
        // Builds a new Retrofit on each call; the call adapter subscribes calls on the io
        // scheduler, and mOkHttpClient must already be built.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(converterFactory != null ? converterFactory : NetConverterFactory.create())
                .client(mOkHttpClient)
                .build()
                .create(tClass);
    }
}
