/*
 * Runs the login screen, which signs in either by account and password or by account and a
 * verification code sent by SMS or email. initView fills in the region and welcome text, and
 * setListener wires the inputs and buttons to the LoginModel requests. The model's LiveData
 * results come back through initLiveData. processLogic starts a chain of startup dialogs in a
 * fixed order: the first-open privacy terms, then the notification permission on Android 13 and
 * later, then a notice shown after an account deletion. A 120-second CountDownTimer and the
 * isCountingDown flag together control when the get-code button is enabled.
 */
package com.fennovel.rang.module.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.provider.Settings
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.brinobex.product.ext.addFilter
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.expand.authWay
import com.fennovel.rang.expand.getCountryName
import com.fennovel.rang.expand.getLocalCountry
import com.fennovel.rang.expand.getLocalCountryName
import com.fennovel.rang.expand.isEmail
import com.fennovel.rang.expand.isPhone
import com.fennovel.rang.module.dialog.AgreementDialog
import com.fennovel.rang.module.dialog.GeneralDialog
import com.fennovel.rang.module.dialog.PermissionMasksDialog
import com.fennovel.rang.module.dialog.PrivacyDialog
import com.fennovel.rang.module.dialog.TipsDialog
import com.fennovel.rang.module.login.debug.DebugActivity
import com.fennovel.rang.module.login.region.ChangeRegionActivity
import com.fennovel.rang.module.login.verify.VerifyCodeActivity
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.module.main.mine.web.MineWebActivity
import com.fennovel.rang.network.response.RegionBean
import com.fennovel.rang.network.response.RegionPageBean
import com.fennovel.rang.utils.StorageUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMPermissions
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar
import com.fennovel.rang.databinding.ActivityLoginBinding

class LoginActivity : JMBaseActivity<LoginModel, ActivityLoginBinding>() {

    companion object {

        const val BUNDLE_DELETE_FLAG = "deleteAccountFlag"

        /**
         * Puts the delete flag into the start bundle and then closes every other activity except
         * LoginActivity, which leaves login as the only screen. checkShowDeleteTips later reads
         * the flag back from the intent.
         */
        fun starActivity(isDeleteAccount: Boolean = false) {
            val bundle = Bundle()
            bundle.putBoolean(BUNDLE_DELETE_FLAG, isDeleteAccount)
            JMActivityUtils.startActivity(bundle, LoginActivity::class.java)
            JMActivityUtils.finishOtherActivities(
                LoginActivity::class.java
            )
        }
    }

    /**
     * Both dialogs are kept as fields so that the permission callbacks and the explain dialog's
     * buttons can dismiss the masks dialog after the method that created it has returned.
     */
    private var explainDialog: GeneralDialog? = null
    private var masksDialog: PermissionMasksDialog? = null

    /**
     * 地区选择启动器
     */
    private val regionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a RESULT_OK result refreshes the label, and it reads whatever region
            // GlobalManager holds when the result arrives. A cancelled pick leaves the label as it
            // was.
            if (it.resultCode == Activity.RESULT_OK) {
                mDataBinding?.tvLoginRegion?.text =
                    "+" + GlobalManager.getInstance().region?.smsCode + " " + GlobalManager.getInstance().region?.country
            }
        }

    /**
     * 倒计时
     */
    private val countDownTimer = object : CountDownTimer(120000, 1000) {

        // Shows whole seconds left using integer division. For example, 45999 ms remaining shows
        // as 45.
        override fun onTick(millisUntilFinished: Long) {
            mDataBinding?.tvLoginGetCode?.text =
                getString(R.string.send_code, (millisUntilFinished / 1000).toString())
        }

        // Serves as the single reset path. The request-failure observer also calls it directly
        // after cancelling the timer, so the get-code label and button recover at once. The button
        // is re-enabled even if the account field is blank at that moment.
        override fun onFinish() {
            isCountingDown = false
            mDataBinding?.tvLoginGetCode?.run {
                text = getString(R.string.get_code)
                isEnabled = true
            }
            cancel()
        }
    }

    /**
     * 账号输入框监听器
     */
    private var accountWatcher: TextWatcher? = null

    /**
     * 密码输入框监听器
     */
    private var passwordWatcher: TextWatcher? = null

    /**
     * 验证码输入框监听器
     */
    private var codeWatcher: TextWatcher? = null

    /**
     * 登录方式：0：密码登录，1：验证码登录
     */
    private var loginType = 0

    /**
     * Set to true in getVerifyCode before the timer starts and cleared only in onFinish. The
     * account watcher reads it so that typing does not re-enable the get-code button during a
     * countdown.
     */
    private var isCountingDown = false

    override fun getRootLayoutResID(): Int = R.layout.activity_login

    override fun initTitleBar(titleBar: JMTitleBar) {

    }

    /**
     * The dark-font flag follows the night-mode state exactly as NightUtils reports it.
     */
    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    /**
     * When no region is stored, builds one from the device locale. The country name comes from the
     * locale country code and falls back to the locale's own country name.
     */
    override fun initView(savedInstanceState: Bundle?) {
        /**
         * 去获取区祖
         */
        if (GlobalManager.getInstance().region == null) {
            val uiCountry = getLocalCountry()
            var uiCountryName = uiCountry?.let { getCountryName(it) }
            if (uiCountryName == null) {
                uiCountryName = getLocalCountryName()
            }
            val regionBean = RegionBean(uiCountryName, uiCountry, null)
            GlobalManager.getInstance().region = regionBean
        }
        // The label's country name is looked up from the stored region code each time, falling
        // back to the locale name. If both are blank, the label shows "+86" with the China string.
        var countryName = GlobalManager.getInstance().region?.countryCode?.let {
            getCountryName(it)
        }

        if (countryName == null) {
            countryName = getLocalCountryName()
        }
        if (countryName.isNullOrBlank()) {
            mDataBinding?.tvLoginRegion?.text = "+86 " + getString(R.string.china)
        } else {
            mDataBinding?.tvLoginRegion?.text =
                "+" + GlobalManager.getInstance().region?.smsCode + " " + countryName
        }

        // Produces "Hello!", a line break, then the localized welcome phrase followed by the app
        // name.
        val welcomeSb = StringBuilder()
        welcomeSb.append("Hello!").append("\n").append(getString(R.string.welcome_to)).append(" ")
            .append(getString(R.string.app_name))
        mDataBinding?.tvLoginWelcome?.text = welcomeSb
        // The movement method has to be set so that any clickable spans in the agreement text
        // receive taps.
        mJMViewModel?.setAgreementText(this) {
            mDataBinding?.tvReadAndAgree?.movementMethod = LinkMovementMethod.getInstance()
            mDataBinding?.tvReadAndAgree?.text = it
        }

        // The 16-character cap together with the 6-character minimum in isLoginButtonEnable means
        // a usable password has 6 to 16 characters after trimming.
        mDataBinding?.edtLoginPassword?.addFilter(InputFilter.LengthFilter(16))
        initLoginType()
    }

    /**
     * Each of the three view pairs shows exactly one member for the current loginType. In password
     * mode, tvLoginBySortMessage is the visible switch, and in code mode tvLoginByCode is the
     * visible one.
     */
    private fun initLoginType() {
        mDataBinding?.run {
            val passwordLogin = loginType == 0
            layoutLoginPassword.visibility = if (passwordLogin) View.VISIBLE else View.GONE
            layoutLoginVerifyCode.visibility = if (passwordLogin) View.GONE else View.VISIBLE
            tvLoginForgotPassword.visibility = if (passwordLogin) View.VISIBLE else View.GONE
            tvLoginForgotVerifyCode.visibility = if (passwordLogin) View.GONE else View.VISIBLE

            tvLoginBySortMessage.visibility = if (passwordLogin) View.VISIBLE else View.GONE
            tvLoginByCode.visibility = if (passwordLogin) View.GONE else View.VISIBLE
        }
    }

    /**
     * Runs on every resume once the region has a country. The result reaches the
     * onRegionDataChange observer, which overwrites the region label. After a region pick, both
     * that observer and regionLauncher may set the label.
     */
    override fun onResume() {
        super.onResume()
        // 获取到地区信息，获取对应的区号、前缀信息
        val country = GlobalManager.getInstance().region?.country
        if (country.isNullOrEmpty()) {
            return
        }
        // 获取所有区号、前缀信息
        mJMViewModel?.requestRegionList(
            this@LoginActivity, GlobalManager.getInstance().region?.countryCode
        )

    }

    override fun setListener() {

        // Each tap on the welcome text counts toward the five-tap debug entry in changeBaseUrl.
        mDataBinding?.tvLoginWelcome?.setOnClickListener {
            changeBaseUrl()
        }

        /**
         * 账号输入内容监听
         */
        addTextWatcher()
        /**
         * 设置是否显示密码
         */
        mDataBinding?.ckbLoginPasswordShow?.setOnCheckedChangeListener { _, show ->

            mDataBinding?.edtLoginPassword?.transformationMethod =
                if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()

            // set EditText move to the end
            mDataBinding?.edtLoginPassword?.let { it.setSelection(it.text?.length ?: 0) }
        }

        /**
         * 获取短信/邮箱验证码
         */
        setOnClick(mDataBinding?.tvLoginGetCode) {
            getVerifyCode()
        }
        /**
         * 忘记密码验证
         */
        setOnClick(mDataBinding?.tvLoginForgotPassword) {
            // VerifyCodeActivity receives its mode as a string key. This button uses
            // "FORGET_PASSWORD" and the register button uses "REGISTER".
            VerifyCodeActivity.startActivity("FORGET_PASSWORD")
        }
        /**
         * 忘记验证码
         */
        setOnClick(mDataBinding?.tvLoginForgotVerifyCode) {
            showHelperDialog()
        }
        /**
         * 选择国家/地区
         */
        setOnClick(mDataBinding?.tvLoginRegion) {
            ChangeRegionActivity.startActivity(regionLauncher)
        }
        /**
         * 去注册
         */
        setOnClick(mDataBinding?.tvLoginToRegister) {
            VerifyCodeActivity.startActivity("REGISTER")
        }
        /**
         * 使用验证码方式登录
         */
        setOnClick(mDataBinding?.tvLoginBySortMessage) {
            // Switching mode only changes loginType and visibility. The typed account, password
            // and code are kept.
            loginType = 1
            initLoginType()
        }
        /**
         * 使用密码方式登录
         */
        setOnClick(mDataBinding?.tvLoginByCode) {
            loginType = 0
            initLoginType()
        }
        /**
         * 点击登录
         */
        setOnClick(mDataBinding?.buttonLogin) {
            // loginType selects the request path. 0 is password login and any other value is code
            // login.
            if (loginType == 0) {
                loginByPassword()
            } else {
                loginByVerifyCode()
            }
        }
        /**
         * 初始化viewModelLiveData
         */
        initLiveData()
    }

    private fun addTextWatcher() {

        // The watchers are kept so onDestroy can remove the same instances. The get-code button is
        // enabled only while the account is non-blank and no countdown runs.
        accountWatcher = mDataBinding?.edtLoginAccount?.addTextChangedListener(
            afterTextChanged = { s ->
                mDataBinding?.tvLoginGetCode?.isEnabled = s.toString().trim().isNotEmpty() && !isCountingDown
                isLoginButtonEnable()
            })

        // The password and code watchers only recompute the login button. Unlike the account
        // watcher, they do not touch the get-code button.
        passwordWatcher = mDataBinding?.edtLoginPassword?.addTextChangedListener(
            afterTextChanged = { s ->
                isLoginButtonEnable()
            })

        codeWatcher = mDataBinding?.edtLoginCode?.addTextChangedListener(
            afterTextChanged = { s ->
                isLoginButtonEnable()
            })
    }

    /**
     * Enables login from trimmed input. In password mode it needs a non-empty account and at least
     * 6 password characters, so "12345" stays disabled while "123456" enables it. In code mode it
     * needs any non-empty code. Only the current mode's field counts.
     */
    private fun isLoginButtonEnable() {
        val account = mDataBinding?.edtLoginAccount?.text.toString().trim()
        val password = mDataBinding?.edtLoginPassword?.text.toString().trim()
        val verifyCode = mDataBinding?.edtLoginCode?.text.toString().trim()
        mDataBinding?.buttonLogin?.isEnabled = if (loginType == 0) {
            account.isNotEmpty() && password.length >= 6
        } else {
            account.isNotEmpty() && verifyCode.isNotEmpty()
        }
    }

    private fun initLiveData() {
        // 登录成功
        mJMViewModel?.onLoginSuccess?.observe(this) {
            // Finishing after starting MainActivity keeps the login screen off the back stack.
            MainActivity.startActivity()
            finish()
        }

        //登录失败
        mJMViewModel?.onFailureStatus?.observe(this) {

        }

        // 该观察者用于发送验证码返回状态回调
        mJMViewModel?.onRequestCodeStatusChange?.observe(this) {
            // A first value of 0 means the code was sent and only shows a toast. Any other value
            // stops the countdown and resets the get-code button right away.
            if (it.first == 0) {
                JMToastUtils.showShort(getString(R.string.verify_code_has_bean_send))
            } else {
                countDownTimer.cancel()
                countDownTimer.onFinish()
            }
        }

        // 该观察者用于区号、前缀的一些数据回调，得到数据后可显示到ui上
        mJMViewModel?.onRegionDataChange?.observe(this) {
            // Ignores a null payload or an empty list. Otherwise it treats the payload as a
            // RegionPageBean, skips an empty page list, and shows the first entry's SMS code and
            // country.
            if (it.second == null || (it.second is List<*> && (it.second as List<*>).isEmpty())) {
                return@observe
            }
            val regionList = (it.second as RegionPageBean).list
            if (regionList != null && regionList.isEmpty()) {
                return@observe
            }
            mDataBinding?.tvLoginRegion?.text =
                "+" + regionList?.first()?.smsCode + " " + regionList?.first()?.country
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Starts the startup dialog chain. Each step calls the next one only after it is done.
        checkFirstOpen()
    }

    /**
     * Cancelling the timer stops onTick and onFinish from writing to the binding after destroy.
     * The exact watcher instances saved in addTextWatcher are removed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        /**
         * 释放倒计时资源
         */
        countDownTimer.cancel()
        mDataBinding?.edtLoginAccount?.removeTextChangedListener(accountWatcher)
        mDataBinding?.edtLoginPassword?.removeTextChangedListener(passwordWatcher)
        mDataBinding?.edtLoginCode?.removeTextChangedListener(codeWatcher)
    }

    /**
     * 获取验证码
     */
    private fun getVerifyCode() {
        val account = mDataBinding?.edtLoginAccount?.text.toString().trim()
        // Phone numbers are tried before email addresses. isCountingDown is set before the timer
        // starts so that no watcher callback can re-enable the button in between. Input that is
        // neither a phone nor an email only shows a hint, and no request is sent.
        when {
            account.isPhone() -> {
                // 手机短信验证
                isCountingDown = true
                countDownTimer.start()
                mJMViewModel?.requestSendSortMessage(
                    this@LoginActivity, account
                )
                mDataBinding?.tvLoginGetCode?.isEnabled = false
            }
            account.isEmail() -> {
                //邮箱验证
                isCountingDown = true
                countDownTimer.start()
                mJMViewModel?.requestSendEmail(
                    this@LoginActivity, account
                )
                mDataBinding?.tvLoginGetCode?.isEnabled = false
            }
            else -> {
                JMToastUtils.showShort(getString(R.string.account_hint))
            }
        }
    }

    /**
     * 通过密码登录
     */
    private fun loginByPassword() {
        val account = mDataBinding?.edtLoginAccount?.text.toString().trim()
        val password = mDataBinding?.edtLoginPassword?.text.toString().trim()
        val accountAgree = mDataBinding?.ckbLoginAgree?.isChecked ?: false

        // An account that authWay cannot classify is rejected. Password login still always sends
        // "PASSWORD" as its type, whatever authWay returned.
        if (account.authWay().isEmpty()) {
            JMToastUtils.showShort(getString(R.string.account_hint))
        } else if (!accountAgree) {
            // If the agreement box is unticked, the request waits for the dialog. Agreeing ticks
            // the box and logs in, while cancelling uses the default no-op, so nothing happens.
            showAgreeDialog {
                mDataBinding?.ckbLoginAgree?.isChecked = true
                mJMViewModel?.requestLogin(
                    this@LoginActivity, account, "PASSWORD", null, password
                )
            }
        } else {
            // 调用登录
            mJMViewModel?.requestLogin(
                this@LoginActivity, account, "PASSWORD", null, password
            )
        }
    }

    /**
     * 通过验证码登录
     */
    private fun loginByVerifyCode() {
        val account = mDataBinding?.edtLoginAccount?.text.toString().trim()
        val verifyCode = mDataBinding?.edtLoginCode?.text.toString().trim()
        val accountAgree = mDataBinding?.ckbLoginAgree?.isChecked ?: false
        // For code login, the type sent to the model is authWay's result itself, and the password
        // argument is null.
        val accountType = account.authWay()
        if (accountType.isEmpty()) {
            JMToastUtils.showShort(getString(R.string.account_hint))
        } else if (!accountAgree) {
            showAgreeDialog {
                mDataBinding?.ckbLoginAgree?.isChecked = true
                mJMViewModel?.requestLogin(
                    this@LoginActivity, account, accountType, verifyCode, null
                )
            }
        } else {
            // 调用登录
            mJMViewModel?.requestLogin(
                this@LoginActivity, account, accountType, verifyCode, null
            )
        }
    }

    /**
     * 同意协议
     */
    private fun showAgreeDialog(cancel: () -> Unit = {}, agree: () -> Unit) {
        // A new dialog is created on each call, so repeated taps can stack dialogs. The agree
        // callback is the only one a caller must supply.
        val agreeDialog = AgreementDialog(this@LoginActivity)
        agreeDialog.setOnClickListener(object : AgreementDialog.OnClickListener {
            override fun onCancel() {
                cancel.invoke()
            }

            override fun onAgree() {
                /**
                 * 去登录
                 */
                agree.invoke()

            }
        })
        agreeDialog.show()
    }

    private fun checkFirstOpen() {
        // The first-open flag is cleared only when the privacy dialog is confirmed. Leaving
        // through its exit button shows the dialog again on the next launch.
        if (StorageUtils.getInstance().isFirstOpenApp) {
            showFirstOpenDialog()
        } else {
            checkNotification()
        }
    }

    /**
     * 首次打开应用展示的弹窗
     */
    private fun showFirstOpenDialog() {
        // 最终显示内容
        val content =
            getString(R.string.terms_of_service_and_privacy_policy_content)
        // 标注部分内容
        val user = getString(R.string.user_agreement)
        val policy = getString(R.string.privacy_policy)
        // Uses the first occurrence of each phrase, so the localized content must contain both.
        // For example, content "Read the User Agreement" with phrase "User Agreement" gives a
        // start of 9 and an end of 23.
        val userIndex = content.indexOf(user)
        val policyIndex = content.indexOf(policy)
        val userEnd = userIndex + user.length
        val policyEnd = policyIndex + policy.length
        // Tapping either marked phrase opens MineWebActivity with a document key, "USER_DOC" or
        // "PRIVACY_DOC".
        val userClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                MineWebActivity.startActivity("USER_DOC")
            }
        }
        val policyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                MineWebActivity.startActivity("PRIVACY_DOC")
            }
        }
        // Separate colour span objects are needed because setting one span object again on a
        // Spannable only moves it to the new range.
        val spannableString = SpannableString(content)
        val policyForegroundColorSpan =
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.hex_151515
                )
            )
        val userForegroundColorSpan =
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.hex_151515
                )
            )
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges outside that span.
        spannableString.setSpan(userClickableSpan, userIndex, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(policyClickableSpan, policyIndex, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(userForegroundColorSpan, userIndex, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(policyForegroundColorSpan, policyIndex, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacyDialog = PrivacyDialog(
            this@LoginActivity, getString(R.string.terms_of_service_and_privacy_policy), spannableString,
            getString(R.string.exit_app), getString(R.string.agree),
            ContextCompat.getColorStateList(this, R.color.font_99a0a0)
        ).apply {
            setOnGeneralDialogClickListener(object : PrivacyDialog.OnGeneralDialogClickListener {

                // Declining closes the login screen without storing anything.
                override fun onCancel(dialog: JMBaseDialogFragment) {
                    dialog.dismiss()
                    finish()
                }

                // Confirming counts as accepting the agreement, so the login checkbox is ticked
                // too. The flag is saved before the chain moves on to the notification check.
                override fun onConfirm(dialog: JMBaseDialogFragment) {
                    dialog.dismiss()
                    mDataBinding?.ckbLoginAgree?.isChecked = true
                    StorageUtils.getInstance().isFirstOpenApp = false
                    checkNotification()
                }
            })
        }
        privacyDialog.show()
    }

    /**
     * 无法收到验证码比较帮助弹窗
     */
    private fun showHelperDialog() {
        // Shows fixed help text about codes that do not arrive. Nothing else reacts to it.
        val tipsDialog =
            TipsDialog(
                this@LoginActivity,
                getString(R.string.get_not_code),
                getString(R.string.get_not_code_tips),
            )
        tipsDialog.show()
    }

    private fun checkNotification() {
        // POST_NOTIFICATIONS is only a runtime permission from Android 13 (TIRAMISU) on. Older
        // versions go straight to the delete-account notice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            checkShowDeleteTips()
        } else {
            if (ActivityCompat.checkSelfPermission(
                    this@LoginActivity, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                requestNotification()
            } else {
                checkShowDeleteTips()
            }
        }
    }

    /**
     * The masks dialog stays on screen while the system prompt is shown. When the permission is
     * granted, the masks dialog is dismissed. When it is denied, the explain dialog's buttons
     * dismiss it. Both outcomes continue the chain to checkShowDeleteTips.
     */
    private fun requestNotification() {
        /**
         * 动态申请通知权限
         */
        masksDialog = PermissionMasksDialog(
            getString(R.string.request_notification_permission),
            getString(R.string.request_notification_permission_content),
            this@LoginActivity
        )
        masksDialog?.show()
        requestPermissions(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            object : JMPermissions.OnRequestPermissionsListener {
                override fun onAllPermissionsGranted() {
                    masksDialog?.dismiss()
                    checkShowDeleteTips()
                }

                override fun onPermissionsDenied(deniedPermissions: ArrayList<String>, deniedWithoutAskAgainPermissions: ArrayList<String>) {
                    // After a denial, checkShowDeleteTips runs immediately, so the delete notice
                    // can appear while the explain dialog is still open.
                    showExplainDialog(getString(R.string.not_notification_permission_hint))
                    checkShowDeleteTips()
                }
            })
    }

    /**
     * Every branch of the startup chain ends here. The notice shows only when the starting intent
     * carries the delete flag set to true by starActivity.
     */
    private fun checkShowDeleteTips() {
        /**
         * 检查是否删除帐户后跳转到登录页
         */
        val deleteFlag = intent.getBooleanExtra(BUNDLE_DELETE_FLAG, false)
        if (deleteFlag) {
            val tipsDialog =
                TipsDialog(
                    this@LoginActivity,
                    getString(R.string.login_again),
                    getString(R.string.account_deleted_tips),
                    gravity = Gravity.CENTER
                )
            tipsDialog.show()
        }
    }

    /**
     * The dialog is kept in explainDialog. Both buttons also dismiss the masks dialog left over
     * from requestNotification.
     */
    private fun showExplainDialog(content: String) {
        explainDialog = GeneralDialog(
            activity = this@LoginActivity,
            titleText = getString(R.string.permission_denied_tips),
            contentText = content,
            cancelText = getString(R.string.no),
            confirmText = getString(R.string.go_to_settings)
        ).apply {
            setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener {
                override fun onCancel(dialog: JMBaseDialogFragment) {
                    masksDialog?.dismiss()
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: JMBaseDialogFragment) {
                    masksDialog?.dismiss()
                    // Opens this app's system details page through a "package:" URI built from the
                    // package name, where the user can grant the permission by hand.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri =
                        Uri.parse("package:${requireContext().packageName}")
                    intent.data = uri
                    startActivity(intent)
                    dialog.dismiss()
                }
            })
        }
        explainDialog?.show()
    }

    /*
      多击连续5次进入后台设置
    */
    private var mHints = LongArray(5)

    /**
     * Keeps the times of the last five taps in mHints. Each tap shifts the array left by one and
     * stores the current uptime at the end. The debug screen opens when the oldest of the five is
     * at most 700 ms before now. For example, taps at 1000, 1150, 1300, 1450 and 1600 give 600 ms,
     * which opens it. Resetting the array afterwards means five new taps are needed to open it
     * again.
     */
    private fun changeBaseUrl() {
        System.arraycopy(mHints, 1, mHints, 0, mHints.size - 1)
        mHints[mHints.size - 1] = SystemClock.uptimeMillis()
        if (SystemClock.uptimeMillis() - mHints[0] <= 700) {
            mHints = LongArray(5)
            DebugActivity.startActivity()
        }
    }

}
