/*
 * A screen for sharing a ring with another account. Callers open it through the companion
 * startActivity, which puts the ring's name and MAC into a Bundle that initView reads back. Typing
 * an account enables the confirm button, and a click sends the account and the MAC through
 * ShareListModel.shareRing. The screen closes when isSuccess emits. A separate link opens a
 * privacy page chosen by the app language.
 */
package com.fennovel.rang.module.main.mine.ring.share

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityAddShareBinding
import com.fennovel.rang.module.login.web.LoginWebActivity
import com.fennovel.rang.utils.MultiLanguageUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

class AddShareActivity : JMBaseActivity<ShareListModel, ActivityAddShareBinding>() {

    var deviceName = ""
    var deviceMac = ""

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_add_share
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.add_share))
        titleBar?.setLeftDrawable(R.mipmap.icon_24_cheron_1px_left2)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When an extra is missing, the nullable toString gives the text "null", not an empty
        // string, and that text is shown and later sent as the MAC.
        deviceName = intent.extras?.getString(BUNDLE_DEVICE_NAME).toString()
        deviceMac = intent.extras?.getString(BUNDLE_DEVICE_MAC).toString()
        mDataBinding?.tvShareDeviceName?.text = deviceName
        // The share description is formatted with the device name, so the same name appears in
        // both views.
        mDataBinding?.tvShareContent?.text = getString(R.string.share_ring_describe, deviceName)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        initLiveData()
    }

    override fun setListener() {
        mDataBinding?.etShareEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input keeps the button disabled because the text is trimmed
                // first.
                mDataBinding?.btnShareConfirm?.isEnabled = s.toString().trim().isNotEmpty()
            }
        })

        setOnClick(mDataBinding?.btnShareConfirm) {
            val account = mDataBinding?.etShareEmail?.text.toString()
            // This check applies on every click, whatever the button's state. Blank includes
            // whitespace-only text, although the account is sent untrimmed.
            if (account.isBlank()) {
                JMToastUtils.showShort(getString(R.string.share_account_null))
                return@setOnClick
            }
            mJMViewModel?.shareRing(this, account, 1, deviceMac)
        }

        setOnClick(mDataBinding?.tvPrivacyAgreement){
            // Chinese-language users get one policy page and everyone else another, and both open
            // in LoginWebActivity through the "url" extra.
            val intent = if (MultiLanguageUtils.isZH(this)) {
                Intent(this, LoginWebActivity::class.java).putExtra(
                    "url",
                    "https://policy.example/#/privacy?id=72&edition=1"
                )
            } else {
                Intent(this, LoginWebActivity::class.java).putExtra(
                    "url",
                    "https://policy.example/#/privacy?id=73&edition=1"
                )
            }
            startActivity(intent)
        }
    }

    private fun initLiveData() {
        // The observer ignores the emitted value, so any emission shows the success toast and
        // closes the screen.
        mJMViewModel?.isSuccess?.observe(this) {
            JMToastUtils.showShort(getString(R.string.share_success))
            finish()
        }
    }

    companion object {
        private const val BUNDLE_DEVICE_NAME = "device_name"
        private const val BUNDLE_DEVICE_MAC = "device_mac"

        /**
         * deviceName may be null, but deviceMac must be given, because the share request depends
         * on it.
         */
        fun startActivity(deviceName: String?, deviceMac: String) {
            val bundle = Bundle().apply {
                putString(BUNDLE_DEVICE_NAME, deviceName)
                putString(BUNDLE_DEVICE_MAC, deviceMac)
            }
            JMActivityUtils.startActivity(bundle, AddShareActivity::class.java)
        }
    }
}
