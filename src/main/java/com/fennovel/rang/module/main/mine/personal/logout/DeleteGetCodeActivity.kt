/*
 * Lets the signed-in user request a verification code before deleting their account. The screen
 * reads the account from GlobalManager and shows a phone or email hint. Tapping the button asks
 * the view model to send an SMS or an email tagged "LOGOUT". When the model reports a status whose
 * first value is 0, VerificationActivity opens for that account so the user can enter the code.
 */
package com.fennovel.rang.module.main.mine.personal.logout

import android.os.Bundle

import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityDeleteGetCodeBinding
import com.fennovel.rang.expand.isEmail
import com.fennovel.rang.expand.isPhone
import com.fennovel.rang.module.main.mine.personal.bind.VerificationActivity
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

class DeleteGetCodeActivity : JMBaseActivity<DeleteAccountModel, ActivityDeleteGetCodeBinding>() {


    companion object {

        /**
         * 注销账号
         */
        fun startActivity() {
            // Takes no arguments because the activity reads the account from GlobalManager itself
            // rather than receiving it.
            JMActivityUtils.startActivity(DeleteGetCodeActivity::class.java)
        }
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_delete_get_code
    }

    /**
     * Left empty because all setup happens in initView and setListener.
     */
    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.apply {
            setTitleText(getString(R.string.logout_account))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An account that is neither a phone number nor an email matches no branch, so the tip
        // keeps its layout default; the email branch shows the user's stored email, which is null
        // when GlobalManager has no user.
        val account = GlobalManager.instance.account
        if (account.isPhone()) {
            mDataBinding?.tvSendCodeTips?.text = getString(R.string.send_code_phone_num_tips, account)
        } else if (account.isEmail()) {
            val email = GlobalManager.instance.user?.email
            mDataBinding?.tvSendCodeTips?.text =
                getString(R.string.send_code_email_tips, email)
        }
    }

    override fun setListener() {
        val button = mDataBinding?.buttonGetCode
        setOnClick(button) { getCode() }
        // Only a first value of 0 leads anywhere and every other value is ignored here; the
        // account is read again when the result arrives instead of being kept from the request.
        mjmViewModel?.onRequestCodeStatusChange?.observe(this) {
            if (it.first == 0) {
                val account = GlobalManager.instance.account
                if (account.isNullOrEmpty()) return@observe
                // account type: 1 = phone, 2 = email
                if (account.isPhone()) {
                    VerificationActivity.startActivity(
                        2,
                        1,
                        account
                    )
                } else if (account.isEmail()) {
                    VerificationActivity.startActivity(
                        2,
                        2,
                        account
                    )
                }
            }
        }
    }

    private fun getCode() {
        val account = GlobalManager.instance.account
        // A null or empty account sends nothing, and the same "LOGOUT" purpose goes to both the
        // SMS and the email request.
        if (account.isNullOrEmpty()) return
        if (account.isPhone()) {
            mjmViewModel?.requestSendSortMessage(this, account, "LOGOUT")
        } else if (account.isEmail()) {
            mjmViewModel?.requestSendEmail(this, account, "LOGOUT")
        }
    }

}
