/*
 * Runs a one-tap phone-number login through the gateway auth SDK. On view creation it builds the
 * helper with a token listener, styles the SDK's own authorization page and asks for a login
 * token, which brings that page up. A token with the success code goes to the app server in
 * thirdLogin, which stores the returned user in GlobalManager. requestUnitSetting then loads the
 * unit settings and opens MainActivity. Failures either finish this activity or fall back to
 * LoginActivity, and a server error re-attaches the listener for another try. Both fields are
 * shared by every step, so sdkInit must run before configAuthPage.
 */
package com.fennovel.rang.module.login

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityQuickLoginBinding
import com.fennovel.rang.expand.getLocalCountry
import com.fennovel.rang.expand.toErrorMsg
import com.fennovel.rang.module.dialog.LoadingDialog
import com.fennovel.rang.module.dialog.TipsDialog
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.network.ApiManager
import com.fennovel.rang.network.AppRemoteSubscriber
import com.fennovel.rang.network.request.ThirdLoginBody
import com.fennovel.rang.network.response.UnitBean
import com.fennovel.rang.network.response.UserBean
import com.fennovel.rang.utils.MultiLanguageUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMBaseRxActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.utils.JMUtils
import com.fennovel.smartframe.widget.JMTitleBar
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.nirvana.tools.core.ExecutorManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

/**
 * 一键登录界面
 */
class QuickLogonActivity : JMBaseActivity<LoginModel, ActivityQuickLoginBinding>() {

    /**
     * Created once in sdkInit. The callbacks detach it from the helper once a token result is
     * handled and re-attach it after a server error.
     */
    private var mTokenResultListener: TokenResultListener? = null
    /**
     * Every use goes through ?., so while this is null each SDK call is silently skipped.
     * oneKeyLogin also reassigns it, using the application context instead of the activity.
     */
    var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    override fun initTitleBar(titleBar: JMTitleBar?) {
        // Hides the title bar's left button, so the title bar offers no way back from this screen.
        titleBar?.showLeftCtv(false)
        titleBar?.setTitleText(R.string.login_register)
    }

    override fun getRootLayoutResID() = R.layout.activity_quick_login

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun setListener() {
    }

    /**
     * The order matters: sdkInit creates the helper and listener, and configAuthPage uses both and
     * ends by requesting the token. Reversed, every helper call would be a no-op and no page would
     * appear.
     */
    override fun initView(savedInstanceState: Bundle?) {
        sdkInit("IUfGr6a+5HdDXPm41y+VcLXLzCXbOh3f0tkC3O+tbUm79wQtaNGohsveHfEYv43o3DwGWTxY+xZ1HvFWLLi8SDYllJ3hslNoxmPkI+OHQ0vYHJSUqIauptThhz7V6xiTtu9fpE499doLLEF6Mobbvgzr5McsTqBBftPPYJRWO2Uxt//a03LVqRqzng/b6DquHI+hyOFpc0DmYRNPzScuLv68Dtny3wtHCRKgnPleQH995TmdzooqjcgJJPoxBjj8fFDjXWgkFncCKVwJMDpaie3SEFFtAyPH2bTpqKTqbQA=")
        configAuthPage()
    }

    companion object {

        /**
         * Bundle key under which starActivity stores the caller's deleted-account flag.
         */
        const val BUNDLE_DELETE_FLAG = "deleteAccountFlag"

        /**
         * 启动此Activity
         * @param  isDeleteAccount 是否删除的账号
         */
        fun starActivity(isDeleteAccount: Boolean = false) {
            // Picks the screen by language: this activity for Chinese per MultiLanguageUtils.isZH,
            // otherwise LoginActivity. For example, an English locale starts LoginActivity with
            // the same bundle.
            var c: Class<out Activity> = QuickLogonActivity::class.java
            if (!MultiLanguageUtils.isZH(JMUtils.getApp().applicationContext)) {
                c = LoginActivity::class.java
            }

            val bundle = Bundle().apply {
                putBoolean(BUNDLE_DELETE_FLAG, isDeleteAccount)
            }

            // Starts the chosen screen, then asks JMActivityUtils to finish the other activities,
            // passing the same class.
            JMActivityUtils.startActivity(bundle, c)
            JMActivityUtils.finishOtherActivities(c)
        }

    }

    private fun showDeleteTipsDialog() {
        // Centered tips dialog with the log-in-again title and the deleted-account message.
        TipsDialog(
            this,
            getString(R.string.login_again),
            getString(R.string.account_deleted_tips),
            gravity = Gravity.CENTER
        ).show()
    }

    /**
     * Status-bar font is dark only while night mode is on.
     */
    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    /**
     * sdk初始化
     */
    private fun sdkInit(secretInfo: String) {

        //初始化获取token回调对象
        mTokenResultListener = object : TokenResultListener {
            // Parses the SDK's JSON result. Only code "600000" goes on to the server login, and
            // the listener is then detached so later callbacks don't start a second thirdLogin.
            // Any other code, or a parse error, only logs or does nothing, and the auth page stays
            // up.
            override fun onTokenSuccess(s: String) {
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600000" == tokenRet.code) {
                        getResultWithToken(tokenRet.token)
                        mPhoneNumberAuthHelper?.setAuthListener(null)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Hides the SDK's loading state first. Code "700000" finishes this activity, and any
            // other parsed code opens LoginActivity instead. Whatever the code, even after a parse
            // error, the SDK page is closed and the listener detached.
            override fun onTokenFailed(s: String) {
                mPhoneNumberAuthHelper?.hideLoginLoading()
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    if ("700000" == tokenRet?.code) {
                        finish()
                    } else {
                        LoginActivity.starActivity()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                mPhoneNumberAuthHelper?.quitLoginPage()
                mPhoneNumberAuthHelper?.setAuthListener(null)
            }
        }

        //初始化登录鉴权实例
        mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(this, mTokenResultListener)

        //打印日志
        mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(true)

        //配置控制台信息
        mPhoneNumberAuthHelper?.setAuthSDKInfo(secretInfo)
    }

    /**
     * 获取阿里云返回的authToken，给后台服务验证
     */
    private fun getResultWithToken(authToken: String?) {
        // 将authToken给到自己的服务端，完成登录逻辑
        thirdLogin(this, authToken.toString())
    }

    private fun configAuthPage() {
        // The callback gets a code s and a JSON string s1. An empty or malformed s1 falls back to
        // an empty object, so parsing never throws out of the callback. Codes 700000, 700010 and
        // 700011 close the SDK page and finish this activity, and every other code is ignored.
        mPhoneNumberAuthHelper?.setUIClickListener { s, authPageActivity, s1 ->
            val jsonObj: JSONObject = try {
                if (TextUtils.isEmpty(s1)) {
                    JSONObject()
                } else {
                    JSONObject(s1)
                }
            } catch (e: JSONException) {
                JSONObject()
            }
            when (s) {
                "700000" -> {
                    mPhoneNumberAuthHelper?.quitLoginPage()
                    finish()
                }

                "700001" -> {}
                "700002", "700004", "700003" -> {}
                "700010" -> {
                    mPhoneNumberAuthHelper?.quitLoginPage()
                    finish()
                }

                "700011" -> {
                    mPhoneNumberAuthHelper?.quitLoginPage()
                    finish()
                }

                else -> {}
            }
        }

        // Clears any custom views or XML layouts registered on the helper, so only the builder
        // config below shapes the page.
        mPhoneNumberAuthHelper?.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper?.removeAuthRegisterViewConfig()
        mPhoneNumberAuthHelper?.removePrivacyAuthRegisterViewConfig()
        mPhoneNumberAuthHelper?.removePrivacyRegisterXmlConfig()
        mPhoneNumberAuthHelper?.setAuthPageUseDayLight(true)

        // 设置授权页横屏是否全屏，只对android有效
        mPhoneNumberAuthHelper?.keepAuthPageLandscapeFullSreen(true)

        // Request 1002 with result 1 only closes the SDK page. onActivityResult finishes this
        // activity for the other results of 1002.
        mPhoneNumberAuthHelper?.setActivityResultListener { requestCode, resultCode, data ->
            //处理授权登录页的相关状态回调及交互方式
            if (requestCode == 1002 && resultCode == 1) {
                mPhoneNumberAuthHelper?.quitLoginPage()
            }
        }

        // Screen width is used as the width of both the privacy alert and its button.
        val screenMinSize = JMScreenUtils.getScreenWidth()
        if (mPhoneNumberAuthHelper != null) {

            // Vertical offsets stack the page top to bottom: number field 92, slogan 122, login
            // button 195, switch-account text 276. The login button's text is a single space, so
            // the background drawable carries its look. The privacy alert is enabled, aligned to
            // the bottom with top corners rounded 16, and its auto-login flag is set.
            mPhoneNumberAuthHelper?.setAuthUIConfig(
                AuthUIConfig.Builder()
                    .setNavTextSizeDp(16)
                    .setLightColor(NightUtils.isNightMode())
                    .setStatusBarColor(ContextCompat.getColor(this, R.color.white))
                    .setNavText(getString(R.string.login_register))
                    .setNavTextColor(ContextCompat.getColor(this, R.color.hex_272727))
                    .setNavColor(ContextCompat.getColor(this, R.color.white))
                    .setNavReturnHidden(true)
                    .setNavTypeface(Typeface.SANS_SERIF)
                    .setLogoHidden(true)
                    .setNumFieldOffsetY(92)
                    .setNumberTypeface(Typeface.SANS_SERIF)
                    .setSloganTextColor(ContextCompat.getColor(this, R.color.hex_151515))
                    .setSloganTextSizeDp(12)
                    .setSloganOffsetY(122)
                    .setLogBtnText(" ")
                    .setLogBtnLayoutGravity(Gravity.CENTER_HORIZONTAL)
                    .setLogBtnTextSizeDp(16)
                    .setLogBtnBackgroundPath("login_btn_bg")
                    .setLogBtnOffsetY(195)
                    .setSwitchAccHidden(false)
                    .setSwitchAccText(getString(R.string.account_login))
                    .setSwitchAccTextColor(ContextCompat.getColor(this, R.color.hex_607072))
                    .setSwitchAccTextSizeDp(12)
                    .setSwitchOffsetY(276)
                    .setPrivacyBefore(getString(R.string.read_and_agree3))
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setProtocolAction("com.fennovel.rang.protocolWeb")
                    .setPackageName(packageName)
                    .setAppPrivacyOne(getString(R.string.user_agreement_01), "USER_DOC")
                    .setAppPrivacyTwo(getString(R.string.privacy_agreement_01), "PRIVACY_DOC")
                    .setPrivacyConectTexts(arrayOf(" ", " "))
                    .setCheckboxHidden(false)
                    .setLogBtnToastHidden(true)
                    .setUncheckedImgDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_16_choice))
                    .setCheckedImgDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_16_choice_selected_2))
                    .setPrivacyOperatorColor(ContextCompat.getColor(this, R.color.hex_0b4650))
                    .setPrivacyOneColor(ContextCompat.getColor(this, R.color.hex_0b4650))
                    .setPrivacyTwoColor(ContextCompat.getColor(this, R.color.hex_0b4650))
                    .protocolNameUseUnderLine(false)
                    .setPrivacyOffsetY_B(30)
                    .setPageBackgroundPath("solid_ffffff_color")
                    .setPrivacyAlertBackgroundColor(ContextCompat.getColor(this, R.color.white1))
                    .setPrivacyAlertTitleColor(ContextCompat.getColor(this, R.color.hex_151515))
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertMaskIsNeedShow(true)
                    .setPrivacyAlertCornerRadiusArray(intArrayOf(16, 16, 0, 0))
                    .setPrivacyAlertAlignment(Gravity.BOTTOM)
                    .setPrivacyAlertContentTextSize(14)
                    .setPrivacyAlertTitleTextSize(16)
                    .setPrivacyAlertCloseBtnShow(true)
                    .setPrivacyAlertTitleTypeface(Typeface.SANS_SERIF)
                    .setPrivacyAlertBtnTypeface(Typeface.SANS_SERIF)
                    .setPrivacyAlertOneColor(ContextCompat.getColor(this, R.color.hex_0b4650))
                    .setPrivacyAlertTwoColor(ContextCompat.getColor(this, R.color.hex_0b4650))
                    .setPrivacyAlertOperatorColor(ContextCompat.getColor(this, R.color.hex_0b4650))
                    .setPrivacyAlertBtnContent(getString(R.string.continue_with_agree))
                    .setPrivacyAlertBtnTextSize(16)
                    .setPrivacyAlertBtnTextColor(ContextCompat.getColor(this, R.color.white))
                    .setPrivacyAlertBtnBackgroundImgDrawable(ContextCompat.getDrawable(this, R.drawable.solid_0b4650_r100))
                    .setPrivacyAlertContentHorizontalMargin(26)
                    .setPrivacyAlertWidth(screenMinSize)
                    .setPrivacyAlertHeight(224)
                    .setPrivacyAlertBefore(" ") // 设置协议描述信息
                    .setPrivacyAlertBtnWidth(screenMinSize)
                    .setPrivacyAlertBtnHeigth(50)
                    .setPrivacyAlertBtnHorizontalMargin(24)
                    .create()
            )

        }

        // Requests the token with timeout 0. The outcome arrives later through
        // mTokenResultListener, not as a return value.
        getLoginToken(0)

    }

    private fun oneKeyLogin() {
        // Builds the helper again from the application context with the same listener. It then
        // applies the environment check, custom back handling, landscape full screen, a hidden
        // navigation bar and a wider checkbox tap area.
        mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(applicationContext, mTokenResultListener)
        //校验当前网络环境，检验成功自动加速
        mPhoneNumberAuthHelper?.checkEnvAvailable()
        // 使用自定义授权页时，务必确保调用返回键相关设置
        mPhoneNumberAuthHelper?.userControlAuthPageCancel()
        //设置授权页横屏是否全屏，只对android有效
        mPhoneNumberAuthHelper?.keepAuthPageLandscapeFullSreen(true)
        // 设置以上定义的授权页面隐藏底部导航栏
        mPhoneNumberAuthHelper?.keepAllPageHideNavigationBar()
        // 设置点击授权页复选框时，是否展大授权页可点击区域
        mPhoneNumberAuthHelper?.expandAuthPageCheckedScope(true)
    }

    private fun getLoginToken(timeout: Int) {
        //一键登录取号
        mPhoneNumberAuthHelper?.getLoginToken(this, timeout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than 1 for request 1002 ends this activity. The helper's own result
        // listener handles result 1.
        if (requestCode == 1002 && resultCode != 1) {
            finish()
        }
    }

    private fun thirdLogin(activity: JMBaseRxActivity, authToken: String) {
        ExecutorManager.getInstance()

        // Country code comes from the stored region, else the device's local country. For example,
        // with no region and a local country of "" it becomes "CN".
        val region = GlobalManager.instance.region
        val countryCode = region?.countryCode ?: activity.getLocalCountry()
        // 没有国家码时默认使用中国
        val country = if (countryCode.isNullOrEmpty()) "CN" else countryCode

        // The request runs on the IO scheduler and is bound to the activity lifecycle, and results
        // arrive on the main thread. A LoadingDialog is handed to the subscriber. If
        // ApiManager.req is null, nothing is sent and no callback fires.
        ApiManager.req?.thirdLogin(
            ThirdLoginBody(
                authToken,
                countryCode = country
            )
        )
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<UserBean>(LoadingDialog(activity)) {
                override fun onNext(t: UserBean?) {
                    super.onNext(t)

                    // Stores the user, token and saltVal globally before the unit request. A null
                    // user clears all three.
                    with(GlobalManager.instance) {
                        user = t
                        token = t?.token
                        saltVal = t?.saltVal
                    }
                    // Chains the second request, so the main screen opens only after the unit
                    // settings also succeed.
                    requestUnitSetting(activity)
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    // Only the code is turned into a message; the server's msg is not shown. The
                    // token listener is attached again, so the next tap on the SDK page answers.
                    JMToastUtils.showShort(code.toErrorMsg())
                    mPhoneNumberAuthHelper?.setAuthListener(mTokenResultListener)
                }
            })
    }

    /**
     * Same scheduling and lifecycle binding as thirdLogin. It relies on the global token that
     * thirdLogin stored just before calling it.
     */
    fun requestUnitSetting(activity: JMBaseRxActivity) {
        ApiManager.req?.getUnitSetting()
            ?.subscribeOn(Schedulers.io())
            ?.compose(activity.bindToLifecycle())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : AppRemoteSubscriber<UnitBean>(LoadingDialog(activity)) {

                override fun onNext(unitBean: UnitBean?) {
                    super.onNext(unitBean)

                    // Stores the unit settings, which may be null, before the main screen starts.
                    GlobalManager.instance.unit = unitBean

                    // Starts the main screen, closes the SDK page, then finishes this activity.
                    // Skipping quitLoginPage would leave the SDK page on top of MainActivity.
                    MainActivity.startActivity()
                    mPhoneNumberAuthHelper?.quitLoginPage()
                    finish()
                }

                override fun onAppErrorCode(code: Int, msg: String?) {
                    // On failure, the SDK page and this activity stay open with a toast, and the
                    // token listener is attached again for the next tap.
                    JMToastUtils.showShort(code.toErrorMsg())
                    mPhoneNumberAuthHelper?.setAuthListener(mTokenResultListener)
                }
            })

    }

}
