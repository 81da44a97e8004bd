/*
 * Shows a prompt screen with two buttons: one opens the system Bluetooth settings and the other
 * just closes the screen. Both buttons finish this activity. The title comes from the
 * bluetooth_tips string. Other code opens the screen through the companion's startActivity, which
 * needs no context argument.
 */
package com.fennovel.rang.module.main.mine.ring.unbind

import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityUnbindRingBinding
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

class UnbindRingActivity : JMBaseActivity<UnbindRingModel, ActivityUnbindRingBinding>() {

    companion object {

        fun startActivity() {
            JMActivityUtils.startActivity(UnbindRingActivity::class.java)
        }

    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_unbind_ring
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(R.string.bluetooth_tips))
    }

    /**
     * Dark status-bar text is used only when NightUtils reports night mode.
     */
    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    override fun setListener() {
        getMDataBinding()?.btnGoToSetting.setOnClick {
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            // Finishing right after launching settings means that pressing back from settings
            // skips this prompt.
            finish()
        }

        getMDataBinding()?.btnCancel.setOnClick {
            finish()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }
}
