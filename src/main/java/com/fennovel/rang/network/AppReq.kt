/*
 * Declares the endpoints that ApiManager turns into AppReq services through createService. Every
 * method except refresh returns an RxJava Flowable; refresh returns a Retrofit Call, which can be
 * run with execute() outside an Rx chain. Paths that begin with '/' are resolved by Retrofit from
 * the root of the base URL's host, while requestFirmwareUpdate's absolute URL and
 * downloadFirmware's @Url replace the base URL entirely. Kotlin default arguments fill in omitted
 * values: getLangDict requests /sys/dict/APP_LANGUAGE, getAppLastVersion posts a new
 * AppUpdateBody, and downloadFirmware sends Range bytes=0-, so resuming after 500 bytes means
 * passing "bytes=500-".
 */
package com.fennovel.rang.network

import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.rang.network.request.AppUpdateBody
import com.fennovel.rang.network.request.BindPhoneEmailBody
import com.fennovel.rang.network.request.CheckCodeBody
import com.fennovel.rang.network.request.CheckPasswordBody
import com.fennovel.rang.network.request.FirmwareBody
import com.fennovel.rang.network.request.ForgotPasswordBody
import com.fennovel.rang.network.request.LoginBody
import com.fennovel.rang.network.request.ModifyUserBody
import com.fennovel.rang.network.request.RegisterBody
import com.fennovel.rang.network.request.RingDataBody
import com.fennovel.rang.network.request.RingLatestTimeBody
import com.fennovel.rang.network.request.RingOperateBody
import com.fennovel.rang.network.request.ShareRingBean
import com.fennovel.rang.network.request.ThirdLoginBody
import com.fennovel.rang.network.request.UnitBody
import com.fennovel.rang.network.request.UserPeriodBody
import com.fennovel.rang.network.request.VerifyEmailCodeBody
import com.fennovel.rang.network.request.VerifyMessageCodeBody
import com.fennovel.rang.network.response.AppVersionBean
import com.fennovel.rang.network.response.FirmwareBean
import com.fennovel.rang.network.response.LangDictBean
import com.fennovel.rang.network.response.RegionPageBean
import com.fennovel.rang.network.response.ShareListBean
import com.fennovel.rang.network.response.TimestampBean
import com.fennovel.rang.network.response.TokenBean
import com.fennovel.rang.network.response.UnitBean
import com.fennovel.rang.network.response.UserBean
import io.reactivex.rxjava3.core.Flowable
import kotlin.ReplaceWith
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * APP -> 应用网络请求（接口方法）
 */
interface AppReq {

    //region 登录注册

    /**
     * 登录
     *
     * @param body LoginBody 登录参数
     * @return Flowable<UserBean>
     */
    @POST("/auth/login")
    fun login(@Body body: LoginBody): Flowable<UserBean>

    /**
     * 注册
     *
     * @param body RegisterBody 注册参数
     * @return Flowable<UserBean>
     */
    @POST("/auth/register")
    fun register(@Body body: RegisterBody): Flowable<UserBean>

    /**
     * 忘记密码
     * @param body ForgotPasswordBody
     */
    @POST("/auth/forget")
    fun forgot(@Body body: ForgotPasswordBody): Flowable<String>

    /**
     *  第三登录
     * @param body ThirdLoginBody
     */
    @POST("/auth/third/login")
    fun thirdLogin(@Body body: ThirdLoginBody): Flowable<UserBean>

    /**
     * 绑定手机、邮箱
     * @param body BindPhoneEmailBody
     */
    @POST("/user/bind")
    fun bindPhoneEmail(@Body body: BindPhoneEmailBody): Flowable<String>

    /**
     * 发送短信
     * @param body VerifyMessageCodeBody
     */
    @POST("/auth/sms/send")
    fun sendSortMessage(@Body body: VerifyMessageCodeBody): Flowable<String>


    /**
     * 获取国家列表
     * @param map MutableMap<String, String?>?
     */
    @GET("/auth/country")
    fun getCountryList(@QueryMap map: Map<String, String>?): Flowable<RegionPageBean>

    /**
     * 发送邮箱验证码
     * @param body VerifyEmailCodeBody
     */
    @POST("/auth/email/send")
    fun sendEmail(@Body body: VerifyEmailCodeBody): Flowable<String>

    /**
     * 校验验证码
     * @param body CheckCodeBody
     */
    @POST("/auth/check")
    fun checkCode(@Body body: CheckCodeBody): Flowable<String>

    /**
     * Token刷新（OkHttp3）
     *
     * @param header Authorization 旧token得到新token
     * @param refreshBody RequestBody 请求
     * @return Call<TokenBean>
     */
    @POST("/auth/refresh")
    fun refresh(@Header(HEADER_KEY_AUTHORIZATION) header: String, @Body refreshBody: RequestBody): Call<TokenBean>
    //endregion 登录注册

    //region 主页面

    @GET("/ring/detail/{mac}")
    fun deviceDetail(@Path("mac") mac: String?): Flowable<DeviceListBean>

    @POST("/ring/latest/{mac}")
    fun getLastUpdateTimestamp(@Path("mac") mac: String?, @Body body: RingLatestTimeBody): Flowable<TimestampBean>

    /**
     * 设备列表
     */
    @GET("/share/list")
    fun deviceList(): Flowable<MutableList<DeviceListBean>>
    //endregion 主页面

    //region 个人中心

    @GET("/user/unit")
    fun getUnitSetting(): Flowable<UnitBean>

    /**
     * Shares the /user/unit path with getUnitSetting; only the HTTP method separates reading the
     * unit settings from saving them.
     */
    @POST("/user/unit")
    fun updateUnitSetting(@Body body: UnitBody):Flowable<String>

    /**
     * Sends a POST with no body and expects a String reply.
     */
    @POST("/user/logout")
    fun requestLogout(): Flowable<String>

    /**
     * Also a bodiless POST; it differs from requestLogout only by its path.
     */
    @POST("/user/exit")
    fun requestSigOut(): Flowable<String>

    /**
     * 个人信息
     */
    @GET("/user")
    fun getUserInfo(): Flowable<UserBean>

    /**
     * 修改用户信息
     * @param body ModifyUserBody
     */
    @POST("/user")
    fun updateUserInfo(@Body body: ModifyUserBody): Flowable<String>

    /**
     * 修改用户头像
     * @param avatar MultipartBody.Part
     * @param sign RequestBody
     */
    @Multipart
    @POST("/user/avatar")
    @Headers("Customer:${HEADER_VALUE_UN_SIGN}")
    fun updateAvatar(@Part avatar: MultipartBody.Part, @Part("sign") sign: RequestBody): Flowable<String>

    /**
     * 修改用户周期
     * @param body UserPeriodBody
     */
    @POST("/user/period")
    fun putUserPeriod(@Body body: UserPeriodBody): Flowable<Any>

    /**
     * Posts CheckPasswordBody and expects a String reply.
     */
    @POST("/user/password/check")
    fun checkPassword(@Body body: CheckPasswordBody): Flowable<String>

    /**
     * 系统字典
     */
    @GET("/sys/dict/{eventType}")
    fun getLangDict(@Path("eventType") typeId: String = "APP_LANGUAGE"): Flowable<MutableList<LangDictBean>>

    @GET("/user/h5/url")
    fun getWebUrlByType(@Query("type") type: String): Flowable<String>

    /**
     * 获取 APP 最新版本
     */
    @POST("/sys/ver")
    fun getAppLastVersion(@Body body: AppUpdateBody = AppUpdateBody()): Flowable<AppVersionBean>
    //endregion 个人中心

    //region 主页

    /**
     * 云端健康数据
     * @param map MutableMap<String, String?>?
     */
    @GET("/share/index")
    fun getCloudHealthy(@QueryMap map: Map<String, String>?): Flowable<CloudRingDateBean>

    /**
     * Posts RingOperateBody to /ring/operate; the reply is typed as a String.
     */
    @POST("/ring/operate")
    fun updateRingOperate(@Body body: RingOperateBody): Flowable<String>

    /**
     * Posts RingDataBody to /ring/sync; like updateRingOperate, it is typed to return a String.
     */
    @POST("/ring/sync")
    fun updateRingData(@Body body: RingDataBody): Flowable<String>
    //endregion 主页

    //region 戒指管理
    /**
     * 共享戒指
     * @param body ShareRingBean
     */
    @POST("/share/ring")
    fun shareRing(@Body body: ShareRingBean): Flowable<Any>

    /**
     * 共享用户
     * @param mac String
     */
    @GET("/share/users")
    fun shareUsers(@Query("mac") mac: String): Flowable<MutableList<ShareListBean>>

    /**
     * 设置默认戒指
     * @param mac String
     */
    @POST("/share/default/{mac}")
    fun setDeviceDefault(@Path("mac") mac: String?): Flowable<Any>
    //endregion 戒指管理

    //region 固件下载

    /**
     * 旧接口，已经废弃
     */
    @Deprecated("旧接口，已经废弃", ReplaceWith("getAppLastVersion"))
    @GET("/sys/version/{type}")
    fun getLastVersion(@Path("type") type: String = "ANDROID"): Flowable<String>

    /**
     * 固件升级请求
     * @param body FirmwareBody
     */
    @POST("https://ota.example:8182/ota?type=app")
    fun requestFirmwareUpdate(@Body body: FirmwareBody): Flowable<FirmwareBean>

    /**
     * 下载固件文件流（断点续传）
     * @param url String 请求地址
     * @param range String 断点续传 Range 头（默认从头下载）
     */
    @Streaming
    @GET
    fun downloadFirmware(@Url url: String, @Header("Range") range: String = "bytes=0-"): Flowable<ResponseBody>
    //endregion 固件下载

    companion object {
        /**
         * 头部的键值（身份）
         */
        const val HEADER_KEY_AUTHORIZATION = "Authorization"
        // Names the same header that updateAvatar writes literally as "Customer" in its @Headers
        // string, so changing this constant does not change that annotation.
        const val HEADER_KEY_CUSTOMER = "Customer"
        const val HEADER_KEY_LANGUAGE = "language"
        // Value sent in the Customer header by updateAvatar, whose multipart request also carries
        // a separate sign part.
        const val HEADER_VALUE_UN_SIGN = "un-signature"
    }
}
