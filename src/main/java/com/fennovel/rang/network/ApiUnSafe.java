/*
 * Configures one shared OkHttp client and turns Retrofit service interfaces into implementations
 * that use it. Callers chain setup calls on the instance from getInstance. initOkHttpClientBuilder
 * must run first, because ignoreCertificate, addInterceptor and addCookieJar all configure the
 * builder it creates. addCookieJar also needs setContext beforehand. initOkHttpClient then builds
 * mOkHttpClient from the builder, and each createService call makes a new Retrofit over that
 * client.
 */
package com.fennovel.rang.network;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.fennovel.smartframe.network.listener.MyConverterAdapterListener;
import com.fennovel.smartframe.network.listener.MyInterceptorListener;
import com.fennovel.smartframe.network.utils.NetConverterFactory;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class ApiUnSafe {

    private Context mContext;
    /**
     * The interceptor from setIntercepter reads this on every request, not when the interceptor is
     * added, so setInterceptor switches the custom listener on or off even after the client is
     * built.
     */
    private boolean isInterceptor = true;

    private final int timeOutNum = 60;

    private Converter.Factory converterFactory;

    private OkHttpClient.Builder okHttpClientBuilder;
    private OkHttpClient mOkHttpClient;


    /**
     * The JVM creates the single instance once, the first time getInstance touches this holder
     * class.
     */
    private static class ApiHolder {
        private static ApiUnSafe holder = new ApiUnSafe();
    }

    private ApiUnSafe() {

    }

    public ApiUnSafe setContext(Context context) {
        this.mContext = context;
        return this;
    }

    /**
     * 是否拦截
     *
     * @param interceptor
     */
    public void setInterceptor(boolean interceptor) {
        isInterceptor = interceptor;
    }

    public ApiUnSafe initConverterFactory(MyConverterAdapterListener converterAdapterListener) {
        converterFactory = NetConverterFactory.create(converterAdapterListener);
        return this;
    }

    /**
     * Replaces any earlier builder, which drops interceptors, the cookie jar or a socket factory
     * added before a second call. Each timeout is 60 seconds, and BODY-level logging records
     * headers and full bodies.
     */
    public ApiUnSafe initOkHttpClientBuilder() {
        try {
            okHttpClientBuilder = new OkHttpClient().newBuilder()
                    .connectTimeout(timeOutNum, TimeUnit.SECONDS)
                    .readTimeout(timeOutNum, TimeUnit.SECONDS)
                    .writeTimeout(timeOutNum, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        } catch (Exception e) {

        }
        return this;
    }

    /**
     * Loads the platform's default trust store by calling init with a null KeyStore. It takes the
     * first X509TrustManager offered and installs an SSL socket factory built from it. If no such
     * manager exists, or any step throws (for example when no builder exists yet), the builder is
     * left as it was.
     */
    public ApiUnSafe ignoreCertificate() {
        final SSLSocketFactory sslSocketFactory;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager defaultTrustManager = null;
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (defaultTrustManager == null) {
                return this;
            }
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{defaultTrustManager}, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
            okHttpClientBuilder.sslSocketFactory(sslSocketFactory, defaultTrustManager);
        } catch (Exception e) {

        }
        return this;
    }


    /**
     * With a listener and isInterceptor true, the listener handles the whole chain. Otherwise the
     * request passes through unchanged, and an IOException is printed and rethrown so the caller
     * still sees the failure.
     */
    private Interceptor setIntercepter(MyInterceptorListener myInterceptorListener) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (myInterceptorListener != null && isInterceptor) {
                    return myInterceptorListener.intercept(chain);
                } else {
                    Request request = chain.request();
                    try {
                        return chain.proceed(request);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                }
            }
        };
    }


    public ApiUnSafe addInterceptor(MyInterceptorListener myInterceptorListener) {
        okHttpClientBuilder.addInterceptor(setIntercepter(myInterceptorListener));
        return this;
    }


    /**
     * Cookies are cached in memory and persisted through SharedPreferences from mContext, so
     * setContext must come first.
     */
    public ApiUnSafe addCookieJar() {
        okHttpClientBuilder.cookieJar(new PersistentCookieJar(
                new SetCookieCache(), new SharedPrefsCookiePersistor(mContext)));
        return this;
    }


    public ApiUnSafe initOkHttpClient() {
        mOkHttpClient = okHttpClientBuilder.build();
        return this;
    }

    /**
     * Uses the converter from initConverterFactory if one was set, otherwise the default
     * NetConverterFactory. RxJava3 calls subscribe on the io scheduler, and initOkHttpClient must
     * already have run.
     */
    public <T> T createService(String baseUrl, Class<T> tClass) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(converterFactory != null ? converterFactory : NetConverterFactory.create())
                .client(mOkHttpClient)
                .build()
                .create(tClass);
    }


    public <T> T createService(String baseUrl, Class<T> tClass, Converter.Factory factory) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(factory)
                .client(mOkHttpClient)
                .build()
                .create(tClass);
    }

    public static ApiUnSafe getInstance() {
        return ApiHolder.holder;
    }
}
