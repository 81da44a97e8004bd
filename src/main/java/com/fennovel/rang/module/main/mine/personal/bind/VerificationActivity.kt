/*
 * Runs a six-box verification-code screen that either binds a phone number or email to the account
 * or confirms an account deletion, depending on the launch extras. The launch values read in
 * initInjectView pick the title, the tip text, which send-code request is made and which submit
 * call follows. A 120-second countdown, started on entry and after each resend, keeps the resend
 * button disabled. The per-box watchers and key listener move focus between boxes, and once all
 * six hold a character the joined code goes to the view model. The view model's observed results
 * then toast, update the stored binding and close, or open the deletion screen.
 */
package com.fennovel.rang.module.main.mine.personal.bind

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityVerificationBinding
import com.fennovel.rang.module.dialog.PrivacyDialog
import com.fennovel.rang.module.main.mine.personal.PersonalDataActivity
import com.fennovel.rang.module.main.mine.personal.logout.DeleteAccountActivity
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

class VerificationActivity : JMBaseActivity<ChangeContactModel, ActivityVerificationBinding>() {

    private var type = 1  //1：绑定 2：注销账号

    private var bindType = 1  // 1：绑定显示手机号 2：绑定显示邮箱

    private var account = ""  // 邮箱或者手机号

    // 使用列表来存储所有EditText，方便统一处理
    private var editTexts: List<AppCompatEditText?> = mutableListOf()

    override fun initInjectView() {
        super.initInjectView()
        // Missing extras fall back to the bind flow with a phone number and an empty account.
        type = intent.getIntExtra(BUNDLE_TYPE, 1)
        bindType = intent.getIntExtra(BUNDLE_BIND_TYPE, 1)
        account = intent.getStringExtra(BUNDLE_ACCOUNT) ?: ""
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setLeftDrawable(R.mipmap.icon_24_cheron_1px_left2)
        // Only values 1 and 2 set a title; any other bindType leaves the bar without one.
        when (bindType) {
            1 -> {
                titleBar?.setTitleText(getString(R.string.phone_num))
            }

            2 -> {
                titleBar?.setTitleText(getString(R.string.email))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化EditText列表
        editTexts = listOf(
            getMDataBinding()?.edtVerification1,
            getMDataBinding()?.edtVerification2,
            getMDataBinding()?.edtVerification3,
            getMDataBinding()?.edtVerification4,
            getMDataBinding()?.edtVerification5,
            getMDataBinding()?.edtVerification6
        )

        // Each watcher and key listener captures its box's index, so the watcher can tell which
        // box comes next and the key listener which comes before.
        editTexts.forEachIndexed { index, editText ->
            editText?.apply {
                addTextChangedListener(createTextWatcher(index))

                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Puts the caret after any existing character, so typing into a focused,
                        // filled box appends and triggers the overflow split in the watcher.
                        setSelection(text?.length ?: 0)
                    }
                }

                setOnKeyListener { _, keyCode, event ->
                    handleKeyEvent(index, keyCode, event)
                }
            }
        }
    }


    override fun processLogic(savedInstanceState: Bundle?) {
        // The countdown starts on entry and the resend button stays disabled until it finishes or
        // a send request fails.
        startTimer()
        initTips()
    }


    override fun setListener() {
        setOnClick(getMDataBinding()?.tvGetCodeTips) {
            val dialog = PrivacyDialog(
                this as FragmentActivity,
                getString(R.string.do_not_get_code_title),
                getString(R.string.do_not_get_code_tips)
            )
            dialog.show()
        }

        setOnClick(getMDataBinding()?.tvGetCode) {
            getVerifyCode()
        }
        initLiveData()
    }


    private fun initLiveData() {
        // 获取验证码结果回调
        getMJMViewModel()?.onRequestCodeStatusChange?.observe(this) {
            // A first value of 0 means the code was sent; any other value stops the countdown and
            // runs onFinish directly, because cancel alone would leave the button disabled with
            // stale text.
            if (it.first == 0) {
                JMToastUtils.showLong(getString(R.string.verify_code_has_bean_send))
            } else {
                countDownTimer.cancel()
                countDownTimer.onFinish()
            }
        }

        // 绑定手机号或邮箱
        getMJMViewModel()?.onBindPhoneEmailCallback?.observe(this) {
            // Only a result of 0 is handled; the account is stored as the phone or the email
            // according to bindType before returning to the personal data screen.
            if (it == 0) {
                when (bindType) {
                    1 -> {
                        GlobalManager.getInstance().updateBind(phone = account)
                    }

                    2 -> {
                        GlobalManager.getInstance().updateBind(email = account)
                    }
                }
                JMToastUtils.showLong(getString(R.string.change_success))
                JMActivityUtils.finishToActivity(PersonalDataActivity::class.java, false)
            }
        }

        // 校验验证码有结果
        getMJMViewModel()?.onCheckCodeResultCallback?.observe(this) {
            // Opens the deletion screen on every emission, without looking at the emitted value.
            DeleteAccountActivity.startActivity()
        }
    }


    private fun initTips() {
        when (bindType) {
            1 -> {
                getMDataBinding()?.tvVerificationTips?.text =
                    getString(R.string.send_code_to_your_phone, account)
            }

            2 -> {
                getMDataBinding()?.tvVerificationTips?.text =
                    getString(R.string.send_code_to_your_email, account)
            }
        }
    }


    /**
     * 开启倒计时重新获取
     */
    private fun startTimer() {
        countDownTimer.start()
        getMDataBinding()?.tvGetCode?.isEnabled = false
    }


    private fun getVerifyCode() {
        var scene: String
        when (type) {
            // Both branches send the same scene and differ only in the channel: email when
            // bindType is 2, SMS when it is 1; any other bindType sends nothing and leaves the
            // button as it is.
            TYPE_BIND -> {
                // 邮箱绑定
                if (bindType == 2) {
                    scene = "BIND"
                    getMJMViewModel()?.requestSendEmail(this, account, scene)
                    startTimer()
                }
                // 手机绑定
                if (bindType == 1) {
                    scene = "BIND"
                    getMJMViewModel()?.requestSendSortMessage(this, account, scene)
                    startTimer()
                }

            }

            TYPE_DELETED_ACCOUNT -> {
                // The deletion flow sends the LOGOUT scene through the same two channels.
                scene = "LOGOUT"
                // 邮箱注销账号
                if (bindType == 2) {
                    getMJMViewModel()?.requestSendEmail(this, account, scene)
                    startTimer()
                }
                // 手机号注销
                if (bindType == 1) {
                    getMJMViewModel()?.requestSendSortMessage(this, account, scene)
                    startTimer()
                }

            }
        }

    }


    // 创建TextWatcher，处理文本变化逻辑
    private fun createTextWatcher(index: Int): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty box is skipped; clearing a box never moves focus, so backward movement
                // is left to the key listener.
                if (s.isNullOrEmpty()) return

                // 处理输入超过一位的情况
                if (s.length > 1) {
                    // 截取第一个字符到当前EditText
                    editTexts[index]?.setText(s.subSequence(0, 1).toString())
                    // Writing the single character back re-enters this watcher with a length of 1,
                    // which moves focus on and, in afterTextChanged, may submit the code.
                    editTexts[index]?.setSelection(1)  // 光标移到最后
                }

                // 键盘走下一个输入框
                if (index < editTexts.size - 1) {
                    // The last box (index 5) has no next box, so overflow typed there is cut to
                    // one character and the rest is dropped.
                    if (s.length == 1) {
                        // 光标移动到下一个输入框
                        editTexts[index + 1]?.requestFocus()
                    } else if (s.length > 1) {
                        // 将剩余内容传递到下一个输入框
                        editTexts[index + 1]?.setText(s.subSequence(1, s.length).toString())
                        // The rest of s from position 1 goes into the next box, whose own watcher
                        // splits it again; a pasted 123456 in box 0 leaves 1 there and passes
                        // 23456 on, then 3456, and so on.
                        editTexts[index + 1]?.setSelection(1)  // 光标移到最后
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every change, including the nested ones from the cascade; only a box
                // left holding one character checks, so a pasted code is submitted once.
                if (s?.length == 1) checkVerificationCodeComplete()
            }
        }
    }

    // 处理键盘事件，实现自动回删功能
    private fun handleKeyEvent(index: Int, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down events are handled, so the matching key-up does not delete a second time.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL && index > 0) {
                // Backspace in an empty box clears the previous box and moves there; in a filled
                // box it clears only that box. Box 0 returns false and leaves deletion to the
                // default handling.
                if (editTexts[index]?.text.isNullOrEmpty()) {
                    // 如果当前输入框为空，则回退到前一个输入框
                    editTexts[index - 1]?.setText("")// 清空前一个输入框
                    editTexts[index - 1]?.requestFocus()  // 光标移动到前一个输入框
                    editTexts[index - 1]?.setSelection(0)  // 光标移动到前一个输入框的最前面
                    return true
                } else {
                    // 如果当前输入框不为空，清空当前输入框内容
                    editTexts[index]?.setText("")  // 清空当前输入框
                    editTexts[index]?.requestFocus()
                    editTexts[index]?.setSelection(0)  // 光标移动到当前输入框的最前面
                    return true
                }
            }
        }
        // Returning false lets the EditText process every other key normally.
        return false
    }


    // 倒计时功能
    private val countDownTimer = object : CountDownTimer(120000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds are found by integer division, so 119500 ms remaining shows 119.
            val time = (millisUntilFinished / 1000)
            getMDataBinding()?.tvGetCode?.text = getString(R.string.get_code_again_1, time)
        }

        override fun onFinish() {
            getMDataBinding()?.tvGetCode?.text = getString(R.string.get_code_again)
            getMDataBinding()?.tvGetCode?.isEnabled = true
            // Cancelling here keeps a manual onFinish call, made after a failed send, from leaving
            // the timer running.
            cancel()
        }
    }


    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_verification
    }

    /**
     * 检查验证码是否已输入完整
     */
    @SuppressLint("SetTextI18n")
    private fun checkVerificationCodeComplete() {
        // The six box texts are joined in order; with each box holding one character, a length of
        // 6 means every box is filled.
        val code = editTexts.joinToString("") { it?.text.toString() }
        if (code.length == 6) {
            var scene = ""
            // The scene sent with the code names the channel; an unknown bindType returns without
            // submitting anything.
            when (bindType) {
                1 -> {
                    scene = "PHONE"
                }

                2 -> {
                    scene = "EMAIL"
                }

                else -> return
            }

            // Binding submits the code in one call, whose result arrives through
            // onBindPhoneEmailCallback; deletion first has the code checked under the LOGOUT
            // scene, whose result arrives through onCheckCodeResultCallback.
            when (type) {
                TYPE_BIND -> {
                    getMJMViewModel()?.bindPhoneEmail(this, account, scene, code)
                }

                TYPE_DELETED_ACCOUNT -> {
                    getMJMViewModel()?.checkCode(this, account, scene, code, "LOGOUT")
                }
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so the timer does not write to this screen's views after it is
        // destroyed.
        countDownTimer.cancel()
    }


    companion object {
        private const val BUNDLE_TYPE = "type"
        private const val BUNDLE_BIND_TYPE = "bindType"
        private const val BUNDLE_ACCOUNT = "account"
        const val TYPE_BIND = 1 //绑定

        const val TYPE_DELETED_ACCOUNT = 2// 注销账号


        /**
         * Packs the three values under the same keys that initInjectView reads; bindType defaults
         * to the phone number flow.
         */
        fun startActivity(
            type: Int,
            bindType: Int = 1,
            account: String
        ) {
            val bundle = Bundle()
            bundle.putInt(BUNDLE_TYPE, type)
            bundle.putInt(BUNDLE_BIND_TYPE, bindType)
            bundle.putString(BUNDLE_ACCOUNT, account)
            JMActivityUtils.startActivity(bundle, VerificationActivity::class.java)
        }
    }
}
