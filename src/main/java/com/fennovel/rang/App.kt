/*
 * Sets up the app's global libraries at startup and serves as the interceptor and converter source
 * for the main Api HTTP client. onCreate initializes storage, refresh and load-state defaults, two
 * HTTP clients, RxJava's global error handler, Bluetooth, crash and log helpers, and the language
 * callbacks. On every Api request, intercept adds token, language and signature headers through
 * addHeader and records the call. When a 200 reply carries code 1001, it fetches a new token
 * through ApiManager with interception switched off, stores it in GlobalManager and replays the
 * request once with fresh headers. getResponseBodyConverter hands body parsing to
 * AppResponseBodyConverter.
 */
package com.fennovel.rang

import android.app.Application
import androidx.preference.PreferenceManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.TypeReference
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.rang.module.login.debug.KEY_DEBUG_MODE
import com.fennovel.rang.module.main.mine.ring.bluetooth.BluetoothController
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.ApiUnSafe
import com.fennovel.rang.network.AppResponseBodyConverter
import com.fennovel.rang.network.AppResponseResult
import com.fennovel.rang.network.interceptor.SignatureInterceptor
import com.fennovel.rang.network.request.RefreshTokenBody
import com.fennovel.rang.utils.LocalCrashHandler
import com.fennovel.rang.utils.LoggerUtil
import com.fennovel.rang.utils.MultiLanguageUtils
import com.fennovel.rang.widget.refresh.MyDefaultRefreshFooterCreator
import com.fennovel.rang.widget.refresh.MyDefaultRefreshHeaderCreator
import com.fennovel.smartframe.network.listener.MyConverterAdapterListener
import com.fennovel.smartframe.network.listener.MyInterceptorListener
import com.fennovel.smartframe.network.utils.Api
import com.fennovel.smartframe.network.utils.ApiException
import com.fennovel.smartframe.network.utils.NetResponseBodyConverter
import com.fennovel.smartframe.utils.JMLogUtils
import com.kingja.loadsir.core.LoadSir
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.nio.charset.Charset

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class App : Application(), MyInterceptorListener, MyConverterAdapterListener {
    /**
     * This field is reset to 0 in onCreate and written to the shared file log; nothing shown here
     * changes it otherwise.
     */
    var mSystemRecycler = 0

    /**
     * The init block runs when the Application is constructed, before onCreate, so the default
     * header and footer creators are in place before any refresh layout is built.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(MyDefaultRefreshHeaderCreator());
        SmartRefreshLayout.setDefaultRefreshFooterCreator(MyDefaultRefreshFooterCreator());
    }

    override fun onCreate() {
        super.onCreate()
        mSystemRecycler = 0
        // Hawk must be initialized before any code reads from it, which is why it comes first.
        Hawk.init(this).build();
        NightUtils.getNightModeSchedule(this)
        LoadSir.beginBuilder().commit()

        Api.getInstance().setContext(this)
            .initOkHttpClientBuilder()
            .initConverterFactory(this)
            .addInterceptor(this)
            .addInterceptor(Interceptor { chain ->
                val interceptor = HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY)
                // The body level logs full request and response bodies, while the Authorization
                // header value is masked in the output.
                interceptor.redactHeader("Authorization")
                interceptor.intercept(chain)
            })
            .initOkHttpClient()

        // This client gets the converter but not this interceptor. Its requests carry no token,
        // language or signature headers and never trigger a token refresh. While debug mode is on,
        // its requests go to the debug base URL's host, keeping their path and query.
        ApiUnSafe.getInstance().setContext(this)
            .initOkHttpClientBuilder()
            .initConverterFactory(this)
            .addInterceptor { chain ->
                val request = chain.request()
                // The preference is read on every request, so toggling debug mode takes effect
                // without rebuilding the client.
                if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean(KEY_DEBUG_MODE, false)) return@addInterceptor chain.proceed(request)
                // toHttpUrl throws IllegalArgumentException if BASE_URL is not a valid URL, and
                // this runs on each request while debug mode is on.
                val base = Constant.BASE_URL.toHttpUrl()
                chain.proceed(request.newBuilder().url(request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()).build())
            }
            .initOkHttpClient()

        // An ApiException rethrown here escapes the handler, and RxJava then passes it to the
        // current thread's uncaught-exception handler. Any other error is only printed and logged.
        RxJavaPlugins.setErrorHandler {
            if (it is ApiException) {
                throw (it);
            } else {
                it.printStackTrace()
                JMLogUtils.e("错误了")
            }
        }

        BleUtils.myBle.init(this@App)


        LocalCrashHandler.init();

        LoggerUtil.getInstance()
            .init(this)

        GlobalManager.getInstance()
            .init(this)

        //蓝牙控制
        BluetoothController.getInstance().init(this)


        // The flag is logged right after being reset, so this entry always records 0.
        ShareFileUtils.writeFileFromString("Application-> 初始化 flag = $mSystemRecycler")

        registerActivityLifecycleCallbacks(MultiLanguageUtils.callbacks)


    }

    override fun <T : Any> getResponseBodyConverter(
        gson: Gson?,
        adapter: TypeAdapter<T>?,
        type: Type
    ): NetResponseBodyConverter<T> {
        //自定义ResponseBody转换器，可对公共参数进行预处理
        return AppResponseBodyConverter<T>(gson, adapter, type)

    }


    /**
     * If chain is null, no request is sent and null is returned.
     */
    override fun intercept(chain: Interceptor.Chain?): Response? {
        var response: Response? = null
        val request: Request? = addHeader(chain?.request())
        // The body is captured from the header-added request so that the recorded call shows what
        // was actually sent.
        val postBody: RequestBody? = request?.body
        if (request != null && chain != null) {
            try {
                response = chain.proceed(request)
            } catch (e: IOException) {
                e.printStackTrace()
                // A socket timeout becomes an ApiException with a localized message and code -1;
                // every other IOException is rethrown unchanged.
                if (e is SocketTimeoutException) {
                    throw ApiException(getString(R.string.socket_timeout), -1)
                }
                throw e
            }
        }
        if (response != null) {
            //触发token刷新
            val responseBody = response.body
            if (responseBody != null) {
                val source = responseBody.source()
                // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone
                // leaves the original bytes unread for the converter downstream.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source.buffer
                // UTF-8 is the default and is replaced by the content type's charset when one is
                // declared.
                var charset = Charset.forName("UTF-8")
                val contentType = responseBody.contentType()
                if (contentType != null) {
                    charset = contentType.charset(charset)
                }
                var responseStr: String? = ""
                if (charset != null) {
                    responseStr = buffer.clone().readString(charset)
                }
                //record api info
                LoggerUtil.getInstance()
                    .recordApi(request?.url, postBody, response.code, responseStr)

                if (response.code == 200) {
                    // A plain-text reply is no token result; the converter takes it as text.
                    val responseResult = try {
                        JSON.parseObject(
                            responseStr,
                            object : TypeReference<AppResponseResult>() {}.type
                        ) as? AppResponseResult
                    } catch (e: JSONException) {
                        null
                    }
                    // Only a 200 reply whose parsed body has code 1001 triggers a refresh; any
                    // other response is returned as it came.
                    if (responseResult != null && responseResult.code == 1001) {
                        //token 过期
                        //获取新的 token
                        val refreshTokenBody = RefreshTokenBody.create(
                            GlobalManager.getInstance().token,
                            GlobalManager.getInstance().saltVal)
                        //加密
                        val checkSign = SignatureInterceptor.getInstance()
                            .checkSign(Gson().toJson(refreshTokenBody))
                        val body = checkSign.toRequestBody(
                            "application/json; charset=utf-8".toMediaType()
                        )
                        Api.getInstance()
                            .setInterceptor(false)/**设置拦截器拦截 false不拦截*/
                        // The finally block switches interception back on even when execute
                        // throws; that exception still propagates out of intercept.
                        val refresh = try {
                            ApiManager.getReq()
                                ?.refresh(GlobalManager.getInstance().token, body)
                                ?.execute()
                        } finally {
                            Api.getInstance()
                                .setInterceptor(true)/**设置拦截器拦截 true拦截*/
                        }
                        // If the refresh returns no body, the original 1001 response is returned
                        // as is.
                        refresh?.body()?.apply {
                            GlobalManager.getInstance()
                                .token = this.token
                            val addHeader = addHeader(request)
                            if (addHeader != null) {
                                //新的请求
                                response?.close()
                                // The replayed response is not checked again for 1001, so each
                                // call retries at most once, and the stale response is closed
                                // first because it is discarded.
                                return chain?.proceed(addHeader)
                            }
                        }

                    }
                }
            }

        }
        return response


    }

    private fun getInterceptorToken(): String? {
        return GlobalManager.getInstance().token
    }

    private fun getInterceptorLanguage(): String {
        // The language code is uppercased before it is sent as a header.
        return MultiLanguageUtils.getLanguage(this@App).uppercase()
    }

    /**
     * Headers are removed before being added so that each request carries one Authorization value
     * and one language value. Authorization is replaced only when a token exists.
     */
    private fun addHeader(request: Request?): Request? {
        var newRequest: Request? = null
        val build = request?.newBuilder()

        //加入token
        val token = getInterceptorToken()
        if (token != null) {
            build?.removeHeader("Authorization")?.addHeader("Authorization", token)
        }

        //加入语言
        val language = getInterceptorLanguage()
        if (language != null) {
            build?.removeHeader("language")?.addHeader("language", language)
        }

        //加密
        val unSignature = request?.header("Customer")?.contains("un-signature") ?: false
        if (unSignature) {
            //不加密
            newRequest = build?.removeHeader("Customer")?.build()
        } else {
            newRequest = SignatureInterceptor.getInstance()
                .intercept(request, build)
        }

        return newRequest
    }

    /**
     * Android does not call onTerminate on production devices, so stopping the logger and writing
     * this entry cannot be relied on.
     */
    override fun onTerminate() {
        super.onTerminate()
        LoggerUtil.getInstance().stopLogger()
        ShareFileUtils.writeFileFromString("Application-> onTerminate")

    }

}
