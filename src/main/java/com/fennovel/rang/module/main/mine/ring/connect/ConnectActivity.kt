/*
 * Runs the ring pairing screen. It connects to the ring through ConnectModel and shows the connect
 * and bind results. After a successful bind it saves the device and opens ConnectFinishActivity.
 * Name and MAC arrive as intent extras, and processLogic starts the connection. Codes from
 * onConnectStatusChange update the status texts, and code 3 sends the bind request. The answer
 * comes back on onBindStatusChange: 0 saves the device, and any other value disconnects and closes
 * the screen.
 */
package com.fennovel.rang.module.main.mine.ring.connect

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityConnectBinding
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

class ConnectActivity : JMBaseActivity<ConnectModel, ActivityConnectBinding>() {
    /**
     * May stay null; connect then receives an empty string and the saved device record holds the
     * text "null".
     */
    private var deviceMac: String? = null
    private var deviceName: String? = null

    /**
     * These keys must match the literal keys written in startActivity below, which does not use
     * these fields.
     */
    private val BUNDLE_NAME = "name"
    private val BUNDLE_MAC = "mac"

    companion object {
        fun startActivity(name: String?, mac: String?) {
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("mac", mac)
            JMActivityUtils.startActivity(bundle, ConnectActivity::class.java)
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

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBarMarginTop(mDataBinding?.ivRingLogo)
        mJMViewModel?.registerConnectCallback()
        // A missing name falls back to the ring string resource, so deviceName is non-null from
        // here on.
        deviceName = intent?.extras?.getString(BUNDLE_NAME)
        if (deviceName == null) {
            deviceName = getString(R.string.gauss_ring)
        }
        deviceMac = intent?.extras?.getString(BUNDLE_MAC)
        mDataBinding?.tvRingName?.text = deviceName
        mDataBinding?.tvRingAddress?.text = deviceMac
    }
    @SuppressLint("SetTextI18n")
    override fun setListener() {
        mJMViewModel?.onConnectStatusChange?.observe(this
        ) {
            // Codes 1, -1 and 2 only restyle tvRingConnectStatus, and -1 and 2 look the same.
            // Codes 3 and 4 use tvRingBoundStatus. Any other value is ignored.
            when (it) {
                1 -> {
                    mDataBinding?.tvRingConnectStatus?.let { v->
                        v.visibility = View.VISIBLE
                            v.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.icon_16_choice_selected,
                                0,
                                0,
                                0
                            )
                            v.text = getString(R.string.phone_connect_success)
                    }

                }
                -1 -> {
                    mDataBinding?.tvRingConnectStatus?.let { v->
                        v.visibility = View.VISIBLE
                            v.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.icon_16_fail,
                                0,
                                0,
                                0
                            )
                            v.text = getString(R.string.phone_connect_failure)
                    }
                }
                2 -> {
                    mDataBinding?.tvRingConnectStatus?.let { v->
                        v.visibility = View.VISIBLE
                            v.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.icon_16_fail,
                                0,
                                0,
                                0
                            )
                            v.text = getString(R.string.phone_connect_failure)

                    }
                }
                3 -> {
                    mDataBinding?.tvRingBoundStatus?.visibility = View.VISIBLE
                    mDataBinding?.tvRingBoundStatus?.text = getString(R.string.bound_device_success)
                    // Only this code calls requestBind, so the server bind follows a bound-success
                    // report from the model.
                    onBind()
                }
                4 -> {
                    mDataBinding?.tvRingBoundStatus?.visibility = View.VISIBLE
                    mDataBinding?.tvRingBoundStatus?.text = getString(R.string.bound_device_failure)
                }
            }
        }
        mJMViewModel?.onBindStatusChange?.observe(this) {
            // ConnectModel posts 0 on a successful response; any other value is the error code it
            // received.
            if (it == 0) {
                // Kotlin's toString turns a null MAC or nickname into the text "null".
                var deviceListBean = DeviceListBean()
                deviceListBean?.let { bean ->
                    bean.mac = deviceMac.toString()
                    bean.name = deviceName.toString()
                    bean.nickName = GlobalManager.instance?.user?.nickName.toString()
                    bean.newAddDevice = true
                }

                // The same bean goes to preferences and to GlobalManager, and the bound MAC is
                // updated before the finish screen opens; this screen is not finished here.
                SpUtils.instance?.deviceListBean = deviceListBean
                GlobalManager.instance?.deviceListBean = deviceListBean
                GlobalManager.instance.updateBindMac(deviceMac)
                ConnectFinishActivity.startActivity(deviceName, deviceMac)
            } else {
                // A failed bind drops the BLE link before leaving, so the ring is not left
                // connected while unbound.
                BleUtils.myBle.disconnect()
                finish()
            }
        }
    }

    private fun onBind() {
        mJMViewModel?.requestBind(this, deviceName, deviceMac)
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.activity_connect
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        mJMViewModel?.connect(deviceMac ?: "")
    }

}
