/*
 * Shows the user's currently bound phone number or email in masked form, with a button that opens
 * ChangeContactActivity for the same kind of contact. The kind is passed as an int extra:
 * startActivity writes it, initInjectView reads it into bindType, and the title, texts and click
 * handler all switch on that value.
 */
package com.fennovel.rang.module.main.mine.personal.bind

import android.os.Bundle
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityCurrentContactBinding
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

class CurrentContactActivity :
    JMBaseActivity<JMViewModel, ActivityCurrentContactBinding>() {

    // 1: phone, 2: email
    private var bindType = 1

    companion object {
        private const val BUNDLE_BIND_TYPE = "type"

        /**
         * Defaults to 1 (phone). It starts the screen through JMActivityUtils with the type stored
         * in a Bundle under BUNDLE_BIND_TYPE.
         */
        fun startActivity(bindType: Int = 1) {
            val bundle = Bundle()
            bundle.putInt(BUNDLE_BIND_TYPE, bindType)
            JMActivityUtils.startActivity(bundle, CurrentContactActivity::class.java)
        }

    }

    override fun getRootLayoutResID(): Int = R.layout.activity_current_contact

    override fun initInjectView() {
        super.initInjectView()
        // A missing extra falls back to 1, which shows the phone version of the screen.
        bindType = intent.getIntExtra(BUNDLE_BIND_TYPE, 1)
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setLeftDrawable(R.mipmap.icon_24_cheron_1px_left2)
        when (bindType) {
            1 -> titleBar?.setTitleText(getString(R.string.phone_num))
            2 -> titleBar?.setTitleText(getString(R.string.email))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        when (bindType) {
            1 -> {
                initPhone()
                mDataBinding?.buttonChangeContact?.text = getString(R.string.change_phone_num)
            }
            2 -> {
                initEmail()
                mDataBinding?.buttonChangeContact?.text = getString(R.string.change_email)
            }
        }

    }

    private fun initPhone() {
        mDataBinding?.tvContactTitle?.text = getString(R.string.your_phone)
        mDataBinding?.tvContactTips?.text = getString(R.string.change_phone_num_tips)
        // The masked number comes from the global user. With no user present, the text is set to
        // null.
        mDataBinding?.tvBindingAccount?.text = GlobalManager.instance.user?.phoneMasking
    }

    private fun initEmail() {
        mDataBinding?.tvContactTitle?.text = getString(R.string.your_email)
        mDataBinding?.tvContactTips?.text = getString(R.string.change_email_tips)
        // Same as initPhone, but shows the masked email.
        mDataBinding?.tvBindingAccount?.text = GlobalManager.instance.user?.emailMasking
    }

    override fun setListener() {
        setOnClick(mDataBinding?.buttonChangeContact) {
            // Passes bindType on, so the change flow edits the same kind of contact shown here.
            ChangeContactActivity.startActivity(bindType)
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {}

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

}
