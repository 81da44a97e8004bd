/*
 * Screen that asks the server to delete the account and, once the model reports success, signs the
 * user out and sends them to a login screen. Tapping the button calls deleteAccount on
 * DeleteAccountModel, which posts to onDeleteAccountCallback, and the observer registered in
 * setListener reacts to that value.
 */
package com.fennovel.rang.module.main.mine.personal.logout

import android.os.Bundle
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityDeleteAccountBinding
import com.fennovel.rang.module.login.LoginActivity
import com.fennovel.rang.module.login.QuickLogonActivity
import com.fennovel.rang.utils.MultiLanguageUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

/**
 * Describe: 注销账号
 */
class DeleteAccountActivity : JMBaseActivity<DeleteAccountModel, ActivityDeleteAccountBinding>() {
    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setLeftDrawable(R.mipmap.icon_24_cheron_1px_left2)
    }

    override fun getRootLayoutResID(): Int = R.layout.activity_delete_account

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun setListener() {
        setOnClick(mDataBinding?.btnDeleteAccount) {
            mjmViewModel?.deleteAccount(this)
        }
        // Only the value 0 starts the sign-out, and the model posts 0 only when the request
        // succeeds. Error paths show a toast inside the model and post nothing here.
        mjmViewModel?.onDeleteAccountCallback?.observe(this) {
            if (it == 0) {
                JMToastUtils.showShort(getString(R.string.account_logout_success))
                // The session is cleared and the cached device list is dropped from both
                // preferences and NetworkUtils, so neither copy outlives the deleted account.
                GlobalManager.instance.signOut()
                SpUtils.instance.deviceListBean = null
                NetworkUtils.setDeviceListBean(null)
                //是中文
                if (MultiLanguageUtils.isZH(this)) {
                    QuickLogonActivity.starActivity(true)
                } else {
                    LoginActivity.starActivity(true)
                }
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()

    companion object {
        /**
         * 启动注销账号页
         */
        fun startActivity() {
            JMActivityUtils.startActivity(DeleteAccountActivity::class.java)
        }
    }
}
