/*
 * Collects a new phone number or email to bind, choosing the mode from the bindType extra (1
 * phone, 2 email, as the field comment says). The title, heading and input hint follow that mode,
 * and the Get Code button is enabled only while the trimmed input is non-empty. A click checks the
 * format and compares the input with the logged-in user's current value before asking the view
 * model to send an SMS or email code. When the view model reports a status whose first value is 0,
 * VerificationActivity opens with the mode and the entered account.
 */
package com.fennovel.rang.module.main.mine.personal.bind

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityBindingContactBinding
import com.fennovel.rang.expand.isEmail
import com.fennovel.rang.expand.isPhone
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

class BindingContactActivity : JMBaseActivity<ChangeContactModel, ActivityBindingContactBinding>() {

    companion object {

        private const val BUNDLE_BIND_TYPE = "bindType"

        /**
         * Puts bindType into a Bundle under BUNDLE_BIND_TYPE and passes it to JMActivityUtils with
         * this class; the default of 1 opens phone mode.
         */
        fun startActivity(bindType: Int = 1) {
            Bundle().apply {
                putInt(BUNDLE_BIND_TYPE, bindType)
            }.also {
                JMActivityUtils.startActivity(it, BindingContactActivity::class.java)
            }
        }

    }

    // 1: phone number, 2: email
    private var bindType: Int = 1

    override fun initInjectView() {
        super.initInjectView()
        // Uses 1 when the extra is missing, so a launch without it shows phone mode.
        bindType = intent.getIntExtra(BUNDLE_BIND_TYPE, 1)
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setLeftDrawable(R.mipmap.icon_24_cheron_1px_left2)
        // Any value other than 1 or 2 leaves the title unset; initView and getCode also do nothing
        // for such a value.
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
        mDataBinding?.tvBindingTitle?.text = getString(R.string.bind_phone_num)
        mDataBinding?.edtBindingAccount?.hint = getString(R.string.input_phone_num)
    }

    private fun initEmail() {
        mDataBinding?.tvBindingTitle?.text = getString(R.string.bind_email)
        mDataBinding?.edtBindingAccount?.hint = getString(R.string.input_email)
    }

    override fun setListener() {
        mDataBinding?.edtBindingAccount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only emptiness is checked here: "   " keeps the button disabled and " a" enables
                // it, while the format check waits for getCode.
                mDataBinding?.buttonGetCode?.isEnabled = s.toString().trim().isNotEmpty()
            }
        })
        mDataBinding?.buttonGetCode.setOnClick { getCode() }

        // The account is read again from the field when the status arrives, trimmed as in getCode;
        // any first value other than 0 keeps the user on this screen.
        mJMViewModel?.onRequestCodeStatusChange?.observe(this@BindingContactActivity, Observer {
            if (it.first == 0) {
                val account: String = mDataBinding?.edtBindingAccount?.text.toString().trim()
                VerificationActivity.startActivity(1, bindType, account)
            }
        })
    }

    /**
     * Reads the trimmed input, which must pass isPhone or isEmail, or a short toast repeats the
     * input hint. Input equal to the current user's phone or email shows a long toast and sends
     * nothing. With no user, the comparison is against null and is false, so the request goes
     * ahead.
     */
    private fun getCode() {
        val account = mDataBinding?.edtBindingAccount?.text.toString().trim()
        when (bindType) {
            1 -> {
                if (account.isPhone()) {
                    if (account == GlobalManager.instance.user?.phone) {
                        JMToastUtils.showLong(getString(R.string.input_phone_is_bind))
                    } else {
                        mJMViewModel?.requestSendSortMessage(this@BindingContactActivity, account)
                    }
                } else {
                    JMToastUtils.showShort(getString(R.string.input_phone_num))
                }
            }
            2 -> {
                if (account.isEmail()) {
                    if (account == GlobalManager.instance.user?.email) {
                        JMToastUtils.showLong(getString(R.string.input_email_is_bind))
                    } else {
                        mJMViewModel?.requestSendEmail(this@BindingContactActivity, account)
                    }
                } else {
                    JMToastUtils.showShort(getString(R.string.input_email))
                }
            }
        }
    }

    /**
     * The status bar uses dark font exactly when NightUtils reports night mode.
     */
    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    override fun getRootLayoutResID(): Int = R.layout.activity_binding_contact

    override fun processLogic(savedInstanceState: Bundle?) {
    }

}
