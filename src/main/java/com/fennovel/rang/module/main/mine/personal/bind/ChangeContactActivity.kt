/*
 * Checks the user's current password before they may change the bound phone or email, the mode
 * coming from the bindType extra. The screen shows the masked current value and keeps the unmasked
 * one in account. Next is enabled only while account is non-empty and the trimmed password has at
 * least 6 characters. Tapping it sends the password to the view model's verifyPassword. When
 * onVerifyPasswordCallback emits 0, BindingContactActivity opens in the same mode, and a
 * forgot-password link opens VerifyCodeActivity.
 */
package com.fennovel.rang.module.main.mine.personal.bind

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityChangeContactBinding
import com.fennovel.rang.module.login.verify.VerifyCodeActivity
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

class ChangeContactActivity : JMBaseActivity<ChangeContactModel, ActivityChangeContactBinding>() {

    companion object {

        private const val BUNDLE_BIND_TYPE = "bindType"

        fun startActivity(bindType: Int = 1) {
            Bundle().apply {
                putInt(BUNDLE_BIND_TYPE, bindType)
            }.also {
                JMActivityUtils.startActivity(it, ChangeContactActivity::class.java)
            }
        }

    }

    /**
     * Holds the watcher attached in setListener, and stays null if the binding has no password
     * field.
     */
    private var passwordWatcher: TextWatcher? = null
    /**
     * The unmasked current phone or email, empty when there is no user or no value; an empty
     * account keeps Next disabled whatever password is typed.
     */
    private var account: String = ""
    // 1: phone number, 2: email
    private var bindType: Int = 1

    override fun initInjectView() {
        super.initInjectView()
        // Falls back to 1, phone mode, when the extra is absent.
        bindType = intent.getIntExtra(BUNDLE_BIND_TYPE, 1)
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setLeftDrawable(R.mipmap.icon_24_cheron_1px_left2)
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
        when (bindType) {
            1 -> {
                initPhone()
            }
            2 -> {
                initEmail()
            }
        }
    }

    private fun initPhone() {
        // Only the masked form is shown in the tip text, while the raw value here just gates the
        // Next button.
        account = GlobalManager.instance.user?.phone ?: ""
        mDataBinding?.tvChangeContactTitle?.text = getString(R.string.change_phone_num)
        mDataBinding?.tvChangeContactTips?.text = getString(R.string.current_phone_num_tips, GlobalManager.instance.user?.phoneMasking)
    }

    private fun initEmail() {
        account = GlobalManager.instance.user?.email ?: ""
        mDataBinding?.tvChangeContactTitle?.text = getString(R.string.change_email)
        mDataBinding?.tvChangeContactTips?.text = getString(R.string.current_email_tips, GlobalManager.instance.user?.emailMasking)
    }

    override fun setListener() {
        passwordWatcher = mDataBinding?.edtCurrentPassword?.let { editText ->
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val password: String = s.toString().trim()
                    // Example: password " 12345 " trims to 5 characters, so Next stays disabled,
                    // and "123456" enables it. The state changes only on edits, so before any
                    // typing the button keeps its layout state.
                    mDataBinding?.btnNextStep?.isEnabled = account.isNotEmpty() && password.length >= 6
                }
            }.also { editText.addTextChangedListener(it) }
        }
        // Opens the verify-code flow with the "FORGET_PASSWORD" tag.
        mDataBinding?.tvForgetPassword.setOnClick { VerifyCodeActivity.startActivity("FORGET_PASSWORD") }
        mDataBinding?.btnNextStep.setOnClick { checkPwd() }

        mJMViewModel?.onVerifyPasswordCallback?.observe(this, Observer {
            // Only 0 moves forward, and bindType is passed on so the binding screen opens in the
            // same mode.
            if (it == 0) {
                BindingContactActivity.startActivity(bindType)
            }
        })
    }

    private fun checkPwd() {
        // Sends the trimmed password. The watcher's length check is the only local check, and it
        // only gates the button.
        val password: String = mDataBinding?.edtCurrentPassword?.text.toString().trim()
        mJMViewModel?.verifyPassword(this@ChangeContactActivity, password)
    }

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    override fun getRootLayoutResID(): Int = R.layout.activity_change_contact

    override fun processLogic(savedInstanceState: Bundle?) {
    }

}
