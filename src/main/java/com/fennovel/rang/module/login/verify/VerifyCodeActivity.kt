/*
 * Screen where a user enters a phone number or email, asks for a verification code, and then
 * submits it before moving on to RegisterForgetActivity. The type string read from the launch
 * bundle picks the heading and is passed with every view-model request. The text watchers decide
 * when the get-code and next buttons are enabled. A get-code click may first demand a region, then
 * starts the countdown and asks the view model to send an SMS or email. The view model's LiveData
 * results either show a toast, end the countdown early on failure, or open the next screen once
 * the code checks out.
 */
package com.fennovel.rang.module.login.verify

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityVerifyCodeBinding
import com.fennovel.rang.expand.authWay
import com.fennovel.rang.expand.isEmail
import com.fennovel.rang.expand.isPhone
import com.fennovel.rang.module.dialog.TipsDialog
import com.fennovel.rang.module.login.region.ChangeRegionActivity
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

class VerifyCodeActivity : JMBaseActivity<VerifyCodeModel, ActivityVerifyCodeBinding>() {

    private var onAccountWatcher: TextWatcher? = null

    private var onCodeWatcher: TextWatcher? = null

    /**
     * Compared against "REGISTER" and "BIND"; any other value is passed through unchanged to the
     * view model and the next screen.
     */
    private var type: String = "REGISTER"

    companion object {
        private const val BUNDLE_TYPE = "type"
        /**
         * The type goes under BUNDLE_TYPE, which initInjectView reads back.
         */
        fun startActivity(type: String = "REGISTER") {
            val bundle = Bundle()
            bundle.putString(BUNDLE_TYPE, type)
            JMActivityUtils.startActivity(bundle, VerifyCodeActivity::class.java)
        }
    }

    override fun showBarStatus() = StatusBarMode.Screen

    override fun getTopBarType() = TopBarType.None

    override fun isBarDarkFont() = NightUtils.isNightMode()

    override fun getRootLayoutResID() = R.layout.activity_verify_code

    override fun initInjectView() {
        super.initInjectView()
        // Falls back to "REGISTER" when the intent, its extras or the key is missing.
        type = intent?.extras?.getString(BUNDLE_TYPE) ?: "REGISTER"
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.run {
            setDelegate(this@VerifyCodeActivity)
            setLeftDrawable(R.mipmap.icon_24_cheron_2px_left)
        }
        setTitleView(titleBar)
    }

    override fun processLogic(savedInstanceState: Bundle?) {}

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(getMDataBinding()?.titleVerifyCodeTitle)
        // Only the exact string "REGISTER" gets the create-account heading; "BIND" and every other
        // type show the forgot-password heading.
        if (type == "REGISTER") {
            getMDataBinding()?.tvVerifyCodeTips?.text = getString(R.string.create_account)
        } else {
            getMDataBinding()?.tvVerifyCodeTips?.text = getString(R.string.forgot_password)
        }
    }

    /**
     * Refilled from the global region on each get-code click and sent only with SMS requests; it
     * is empty while no region is chosen.
     */
    private var smsCode: String = ""

    /**
     * Set true just before the countdown starts and false in onFinish, so typing in the account
     * field cannot re-enable the get-code button mid-countdown.
     */
    private var isCountingDown = false

    override fun setListener() {
        // Both watchers are kept so onDestroy can detach them from the edit texts.
        onAccountWatcher = (getMDataBinding()?.edtVerifyCodeAccount?.doAfterTextChanged { text ->
            isNextButtonEnable()
            // The get-code button is enabled only while the trimmed account is non-blank and no
            // countdown runs.
            getMDataBinding()?.tvVerifyCodeGetCode?.isEnabled = text.toString().trim().isNotEmpty() && !isCountingDown
        })
        onCodeWatcher = (getMDataBinding()?.edtVerifyCodeCode?.doAfterTextChanged {
            isNextButtonEnable()
        })

        getMDataBinding()?.tvVerifyCodeGetCode?.setOnClick {
            smsCode = GlobalManager.instance.region?.smsCode ?: ""
            // Registering or binding needs a region so the SMS can be routed
            if (type == "REGISTER" || type == "BIND") {
                if (smsCode.isEmpty()) {
                    JMToastUtils.showShort(getString(R.string.please_select_region))
                    // The launcher's result callback is empty, so the chosen region is only picked
                    // up when the user taps get-code again.
                    ChangeRegionActivity.startActivity(regionLauncher)
                    return@setOnClick
                }
            }
            // Disabled before the request to block repeat taps. If the account is neither a phone
            // number nor an email, the button stays off until the account text changes.
            getMDataBinding()?.tvVerifyCodeGetCode?.isEnabled = false
            getVerifyCode()
        }

        getMDataBinding()?.tvLoginForgotVerifyCode?.setOnClick { showHelperDialog() }

        getMDataBinding()?.btnVerifyCodeNext?.setOnClick {
            val account = getMDataBinding()?.edtVerifyCodeAccount?.text.toString().trim()
            val code = getMDataBinding()?.edtVerifyCodeCode?.text.toString().trim()
            // An empty auth way means the account matched neither format, so only a hint is shown.
            val authWay = account.authWay()
            if (authWay.isEmpty()) {
                JMToastUtils.showShort(getString(R.string.account_hint))
            } else {
                getMJMViewModel()?.checkCode(this, account, authWay, code, type)
            }
        }

        getMJMViewModel()?.onRequestCodeStatusChange?.observe(this) {
            // A first value of 0 means the code was sent. Any other value stops the timer and
            // calls onFinish directly, restoring the label and the button at once.
            if (it.first == 0) {
                JMToastUtils.showShort(getString(R.string.verify_code_has_bean_send))
            } else {
                countDownTimer.cancel()
                countDownTimer.onFinish()
            }
        }
        getMJMViewModel()?.onCheckSuccess?.observe(this) {
            RegisterForgetActivity.startActivity(authWay = it.authWay, code = it.code, type = it.type, account = it.account)
        }
    }

    override fun onDestroy() {
        // Cancelled first so no later tick writes to the binding of a destroyed screen.
        countDownTimer.cancel()
        super.onDestroy()
        getMDataBinding()?.edtVerifyCodeAccount?.removeTextChangedListener(onAccountWatcher)
        getMDataBinding()?.edtVerifyCodeCode?.removeTextChangedListener(onCodeWatcher)
    }

    private fun isNextButtonEnable() {
        val account = getMDataBinding()?.edtVerifyCodeAccount?.text.toString().trim()
        val code = getMDataBinding()?.edtVerifyCodeCode?.text.toString().trim()
        // Both watchers call this, so editing either field re-checks both. Whitespace-only input
        // counts as empty.
        getMDataBinding()?.btnVerifyCodeNext?.isEnabled = account.isNotEmpty() && code.isNotEmpty()
    }

    // Two-minute resend countdown shown on the get-code button
    private val countDownTimer: CountDownTimer = object : CountDownTimer(120 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, e.g. 119500 ms left shows 119.
            getMDataBinding()?.tvVerifyCodeGetCode?.text =
                getString(
                    R.string.send_code,
                    (millisUntilFinished / 1000).toString()
                )
        }

        override fun onFinish() {
            isCountingDown = false
            getMDataBinding()?.tvVerifyCodeGetCode?.text = getString(R.string.get_code)
            getMDataBinding()?.tvVerifyCodeGetCode?.isEnabled = true
            // This cancel also stops the timer when the failure observer calls onFinish by hand,
            // not just at the natural end.
            this.cancel()
        }
    }

    private fun getVerifyCode() {
        val account = getMDataBinding()?.edtVerifyCodeAccount?.text.toString().trim()
        // Phone is tested before email. Either branch starts the countdown before the request's
        // outcome is known.
        if (account.isPhone()) {
            isCountingDown = true
            countDownTimer.start()
            getMJMViewModel()?.requestSendSortMessage(this, account, smsCode, type)
        } else if (account.isEmail()) {
            isCountingDown = true
            countDownTimer.start()
            getMJMViewModel()?.requestSendEmail(this, account, type)
        } else {
            JMToastUtils.showShort(getString(R.string.account_hint))
        }
    }

    private fun showHelperDialog() {
        val title = getString(R.string.get_not_code)
        val content = getString(R.string.get_not_code_tips)
        TipsDialog(this, title, content).show()
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started.
     */
    private val regionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
}
