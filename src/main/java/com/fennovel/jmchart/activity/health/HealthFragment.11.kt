package com.fennovel.jmchart.activity.health

import android.text.TextUtils
import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.CloudRingDateBean
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.jmchart.dialog.TipsDialog
import com.fennovel.jmchart.interfaces.NetworkRequestCallback
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.BeanConvertUtils
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.widget.JMTitleBar
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(), OnConnectStatusCallback{

    companion object {
    }

    private var todayCalendar: Calendar? = null


    private var deviceBean: DeviceListBean?=null

    private var myBle: MyBleManage? = null

    private var weight: Double = 0.0

    private var weightUnit: String? = null

    override fun onDisconnect() {
        // These resets run before the MAC check, so sync state, pull-to-refresh and the loading
        // view are cleared even when no device is bound.
        isSyncCompleted.set(false)
        mDataBinding?.refreshLayout?.setEnableRefresh(false)

        setLoadingLayoutShow(false)

        // Without a MAC, the connection-status and battery views are left as they are.
        if (TextUtils.isEmpty(deviceBean?.mac)) {
            return
        }

        mDataBinding?.connectPb?.visibility = View.GONE
        mDataBinding?.connectStatus?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sel_connect_status_oval, 0, 0, 0)
        mDataBinding?.connectStatus?.isChecked = false
        mDataBinding?.connectStatus?.text = getString(R.string.connect_not)

        mDataBinding?.tvDeviceElectricity?.visibility = View.GONE
        mDataBinding?.ivElectricity?.visibility = View.GONE
        mDataBinding?.tvDeviceElectricity?.visibility = View.GONE
        mDataBinding?.ivElectricity?.visibility = View.GONE
        setElectricity(null)
    }

    private var isSyncCompleted = AtomicBoolean(false)
    private var hasSportDataToSync = AtomicBoolean(false)
    private var cloudHealthyList: List<HealthAllBean> = emptyList()
    private var localHealthyList: MutableList<HealthAllBean> = mutableListOf()
    private var cloudSleepList: List<SleepDataBean> = emptyList()
    private var localSleepList: MutableList<SleepDataBean> = mutableListOf()


    override fun onSportStatus(id: Long, type: Int, state: Int) {
        // Only state 3 marks sport data as pending; any other state clears the flag.
        hasSportDataToSync.set(state == 3)
    }

    override fun onDevicePowerStatus(mode: Int, electricity: Int) {
        // While charging, the icon level is pinned at 999 whatever the percentage. Otherwise the
        // real percentage drives the level and onConnected runs as well.
        if (myBle != null && myBle!!.rangCharging) {
            mDataBinding?.tvDeviceElectricity?.visibility = View.VISIBLE
            mDataBinding?.ivElectricity?.visibility = View.VISIBLE

            mDataBinding?.tvDeviceElectricity?.text = "${electricity}%"
            mDataBinding?.ivElectricity?.setImageLevel(999)
        } else {
            setElectricity(electricity)
            onConnected()
        }
    }

    /**
     * A null level hides the battery views and resets the text to "--".
     */
    private fun setElectricity(electricity: Int?) {
        if (electricity != null) {
            mDataBinding?.tvDeviceElectricity?.visibility = View.VISIBLE
            mDataBinding?.ivElectricity?.visibility = View.VISIBLE

            mDataBinding?.tvDeviceElectricity?.text = "${electricity}%"
            mDataBinding?.ivElectricity?.setImageLevel(electricity)
        } else {
            mDataBinding?.tvDeviceElectricity?.visibility = View.GONE
            mDataBinding?.ivElectricity?.visibility = View.GONE

            mDataBinding?.tvDeviceElectricity?.text = "--"
        }
    }

    private fun setLoadingLayoutShow(isShow: Boolean = true) {
        mDataBinding?.loadingLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun getHealthyData() {
        // The score request is separate and covers the week before the selected day; its result is
        // not merged here.
        getCloudHealthScore()

        // End of the selected day (start + 23:59:59)
        val etTime = todayCalendar?.time?.time?.plus(86399000) ?: 0L
        val stTime = todayCalendar?.time?.time ?: 0L

        NetworkUtils.getCloudHealthy(stTime, etTime, "CLOUD_HEALTH,CLOUD_SLEEP,USER_PERIOD", null,
            object : NetworkRequestCallback.SimpleRequestCallback() {
                override fun onReturnSuccessful(data: Any) {
                    super.onReturnSuccessful(data)
                    // An empty list means there is no data. Returning here keeps the cast to
                    // CloudRingDateBean below from throwing.
                    if (data is List<*> && data.isEmpty()) {
                        return
                    }
                    data.let {
                        data as CloudRingDateBean
                        cloudHealthyList = BeanConvertUtils.iosHealthAllBeanToHealthAllBean(data.healthySource)
                        // distinctBy keeps the first entry for each time, so a cloud record
                        // replaces a local one with the same time.
                        val healthyList = (cloudHealthyList + localHealthyList).distinctBy { it.time }
                        healthDataResult(healthyList.toMutableList())
                        cloudSleepList = BeanConvertUtils.iosSleepDataBeanToSleepData(data.sleepSource)

                        // Sleep records are de-duplicated by endTime with cloud records first, and
                        // only sleepType 0 is passed on.
                        sleepDetailResult(
                            (cloudSleepList + localSleepList).distinctBy { it.endTime }
                                .filter { it.sleepType == 0 }.toMutableList(),
                            healthyList.toMutableList()
                        )
                        if (!data.userPerid?.weight.isNullOrEmpty()) {
                            weight = data.userPerid?.weight?.toDouble() ?: 0.toDouble()
                        }
                        // A null unit becomes the text "null" through toString.
                        weightUnit = data.userPerid?.weightUnit.toString()
                        // The menstrual-cycle card is only shown for gender 2.
                        if (data.userPerid != null && data.userPerid!!.gender == 2) {
                            mDataBinding?.includeMenstrualCycles?.menstrualCyclesLayout?.visibility = View.VISIBLE
                            // With no last end date, a 28-day cycle and a 5-day period are stored
                            // as defaults.
                            if (data.userPerid!!.lastEndDate.toString().isEmpty()) {
                                SpUtils.getInstance().lastMenstrual = ""
                                SpUtils.getInstance().cycleLength = "28"
                                SpUtils.getInstance().menstrualLength = "5"
                            } else {
                                // Only the first 10 characters are stored. A value of 10
                                // characters or fewer leaves the stored lastMenstrual unchanged.
                                if (data.userPerid!!.lastEndDate.toString().length > 10) {
                                    SpUtils.getInstance().lastMenstrual =
                                        data.userPerid!!.lastEndDate.toString().substring(0, 10)
                                }
                                SpUtils.getInstance().cycleLength = data.userPerid!!.cycle.toString()
                                SpUtils.getInstance().menstrualLength = data.userPerid!!.duration.toString()
                            }
                            handlerMenstrualCyclesLayout()
                        } else {
                            mDataBinding?.includeMenstrualCycles?.menstrualCyclesLayout?.visibility = View.GONE
                        }
                    }
                }

                override fun onReturnFail(code: Int, msg: String) {
                    super.onReturnFail(code, msg)
                    when (code) {
                        // On 407 the stored device list is cleared and a centred dialog (gravity
                        // 17) names the device.
                        407 -> {
                            SpUtils.getInstance().deviceListBean = null
                            NetworkUtils.setDeviceListBean(null)

                            TipsDialog(requireActivity(), getString(R.string.string_tip),getString(R.string.device_cancelled_share,deviceBean?.nickName), gravity = 17).apply {
                                setOnDialogClickListener(object : TipsDialog.OnDialogClickListener {})
                                show()
                            }
                        }
                    }
                }

            }
        )
    }

    private fun getCloudHealthScore() {
        val etTime = todayCalendar?.time?.time?.plus(86399000) ?: 0L
        // Seven days before the selected day
        val stTime = todayCalendar?.time?.time?.minus(604800000) ?: 0L
        NetworkUtils.getCloudHealthy(stTime, etTime, "CLOUD_HEALTH,CLOUD_SLEEP", null,
            object : NetworkRequestCallback.SimpleRequestCallback() {
                override fun onReturnSuccessful(data: Any) {
                    super.onReturnSuccessful(data)
                    if (data is List<*> && data.isEmpty()) {
                        return
                    }
                    data.let {
                        data as CloudRingDateBean
                        // The completion callback is empty, so nothing here reacts to the score
                        // result.
                        BleUtils.myBle.getCloudHealthScore(todayCalendar?.time?.time
                            ?: 0L, data) { }
                    }
                }
            }
        )
    }

    override fun onBound(result: Boolean) {

    }

    override fun initTitleBar(titleBar: JMTitleBar) {


    }

}
