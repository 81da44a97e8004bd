/*
 * Closes the ring pairing flow and decides where the user goes next. The left title action, the
 * back key and the done button all call finishOtherActivities with MainActivity. The one exception
 * is when isEmptyOfRing returns true, where the done button opens PersonalDataActivity instead.
 * Name and MAC are read from the same "name" and "mac" extras that startActivity writes.
 */
package com.fennovel.rang.module.main.mine.ring.connect

import android.os.Bundle
import android.view.KeyEvent
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityConnectFinishBinding
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.module.main.mine.personal.PersonalDataActivity
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

class ConnectFinishActivity : JMBaseActivity<JMViewModel, ActivityConnectFinishBinding>() {
    private var deviceName: String? = null
    private var deviceMac: String? = null
    private val BUNDLE_NAME = "name"
    private val BUNDLE_MAC = "mac"

    companion object {
        /**
         * These keys must match BUNDLE_NAME and BUNDLE_MAC, which initView reads.
         */
        fun startActivity(name: String?, mac: String?) {
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("mac", mac)
            JMActivityUtils.startActivity(bundle, ConnectFinishActivity::class.java)
        }
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    override fun initTitleBar(titleBar: JMTitleBar) {

    }

    override fun showBarStatus(): StatusBarMode {
        return StatusBarMode.Screen
    }

    override fun getTopBarType(): TopBarType {
        return TopBarType.None
    }

    /**
     * Same exit as the back key and the done button.
     */
    override fun onClickLeftCtv() {
        JMActivityUtils.finishOtherActivities(MainActivity::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceName = intent?.extras?.getString(BUNDLE_NAME)
        // A null name falls back to the ring string resource, as in ConnectActivity.
        if (deviceName == null) {
            deviceName = getString(R.string.gauss_ring)
        }
        deviceMac = intent?.extras?.getString(BUNDLE_MAC)
    }

    override fun setListener() {
        setOnClick(mDataBinding?.btnAllDone) {_->
            if (GlobalManager.instance?.user?.isEmptyOfRing((this)) == true) {
                    PersonalDataActivity.startActivity(1)
            } else {
                JMActivityUtils.finishOtherActivities(MainActivity::class.java)
            }
        }

    }

    /**
     * Back runs finishOtherActivities with MainActivity. Super is never called, and false is
     * returned for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            JMActivityUtils.finishOtherActivities(MainActivity::class.java)
        }
        return false
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_connect_finish
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }
}
