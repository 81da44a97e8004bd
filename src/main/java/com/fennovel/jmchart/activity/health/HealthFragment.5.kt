package com.fennovel.jmchart.activity.health

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.ble.base.MyBleManage
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.smartframe.base.JMBaseFragment
import com.fennovel.smartframe.utils.JMCalendarUtil
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(), OnConnectStatusCallback {

    var deviceBean: DeviceListBean? = null

    private var onHealthListener: OnHealthListener? = null

    private var myBle: MyBleManage? = null

    /**
     * Fragment 是否停止运行
     */
    private var isPause = false

    lateinit var todayCalendar: Calendar

    private lateinit var cloudHealthyList: MutableList<HealthAllBean>
    lateinit var cloudSleepList: MutableList<SleepDataBean>
    lateinit var localHealthyList: MutableList<HealthAllBean>
    lateinit var localSleepList: MutableList<SleepDataBean>

    private lateinit var isSyncCompleted: AtomicBoolean

    @SuppressLint("SetTextI18n")
    override fun onVisibleToUser() {
        // These lists are refilled on every visit, so data from the previous visit never mixes in.
        // They must be initialised before this runs, or access throws.
        cloudHealthyList.clear()
        cloudSleepList.clear()
        localHealthyList.clear()
        localSleepList.clear()

        deviceBean = SpUtils.getInstance().deviceListBean

        JMCalendarUtil.getCalendar().apply {
            // todayCalendar is the same instance that zeroFromHour adjusts next, so it holds the
            // adjusted time.
            todayCalendar = this
            JMCalendarUtil.zeroFromHour(this)
        }

        initLayoutTime()

        handlerEmpty(true)
        handlerSleepEmpty(true)
        getHealthyData()

        onHealthListener?.isRecreate()
        SpUtils.getInstance().nickname = onHealthListener?.getUserName()
        SpUtils.getInstance().avatar = onHealthListener?.getUserAvatar()
        // This throws if no listener is attached or getAge returns null.
        SpUtils.getInstance().age = onHealthListener?.getAge()!!

        Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        mDataBinding?.healthTitle?.text = deviceBean?.deviceName

        if (deviceBean != null){

            mDataBinding?.notRingLayout?.visibility = View.GONE
            // A shared device shows the battery level stored in deviceBean and hides the BLE
            // progress and status views.
            if (deviceBean != null && deviceBean!!.isShare) {
                mDataBinding?.connectPb?.visibility = View.INVISIBLE
                mDataBinding?.connectStatus?.visibility = View.INVISIBLE
                mDataBinding?.tvDeviceElectricity?.text = deviceBean?.electricity.toString() + "%"
                mDataBinding?.ivElectricity?.setImageLevel(deviceBean?.electricity ?: 0)
                mDataBinding?.tvDeviceElectricity?.visibility = View.VISIBLE
                mDataBinding?.ivElectricity?.visibility = View.VISIBLE
            } else {
                // 连接判断
                if (myBle != null && myBle!!.isConnect()) {
                    // 充电判断
                    if (myBle != null && myBle!!.rangCharging) {
                        // While charging, the icon gets level 999 instead of the battery
                        // percentage.
                        mDataBinding?.ivElectricity?.setImageLevel(999)
                    } else {
                        mDataBinding?.ivElectricity?.setImageLevel(myBle?.electricity ?: 0)
                    }
                    mDataBinding?.tvDeviceElectricity?.visibility = View.VISIBLE
                    mDataBinding?.ivElectricity?.visibility = View.VISIBLE
                    // 设置当前电量
                    mDataBinding?.tvDeviceElectricity?.text = myBle?.electricity.toString() + "%"
                    // 显示已连接
                    mDataBinding?.connectStatus?.visibility = View.VISIBLE
                    mDataBinding?.connectStatus?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sel_connect_status_oval, 0, 0, 0)
                    mDataBinding?.connectStatus?.isChecked = true
                    mDataBinding?.connectStatus?.text = getString(R.string.connect_yes)
                } else {
                    mDataBinding?.tvDeviceElectricity?.visibility = View.GONE
                    mDataBinding?.ivElectricity?.visibility = View.GONE
                    mDataBinding?.connectStatus?.visibility = View.VISIBLE
                }
            }


        } else {
            mDataBinding?.notRingLayout?.visibility = View.VISIBLE
            mDataBinding?.connectStatus?.text = getString(R.string.ble_not_band)
        }


        // The units are set before the labels below read them. They default to 0 when there is no
        // listener.
        UnitUtils.tempUnit = onHealthListener?.getTempUnit() ?: 0
        UnitUtils.lengthUnit = onHealthListener?.getLengthUnit() ?: 0
        //设置温度单位
        mDataBinding?.includeTemperature?.temperatureUnit?.text = UnitUtils.getTempUnit_2()
        // The tag keeps the raw Celsius value, so the text is always converted from it and never
        // from an already converted value.
        mDataBinding?.includeTemperature?.temperatureNum?.tag?.let {
            mDataBinding?.includeTemperature?.temperatureNum?.text = UnitUtils.celsiusToFahrenheit(it.toString().toFloat()).toString()
        }
        //设置距离单位
        mDataBinding?.includePhysicalRecovery?.distanceUnit?.text = UnitUtils.getLengthUnit(requireContext())
        // The tag keeps the raw kilometre value, so the distance is converted from it on each
        // visit.
        mDataBinding?.includePhysicalRecovery?.distanceStepNum?.tag?.let {
            mDataBinding?.includePhysicalRecovery?.distanceStepNum?.text = UnitUtils.kilometersToMiles(it.toString().toFloat()).toString()
        }
        handlerEditCardList()

        // The manual measuring buttons are hidden only when shareStatus is 1.
        val isManual = deviceBean != null && deviceBean?.shareStatus == 1
        if (isManual) {
            mDataBinding?.includeHeartRate?.averageManualMeasuring?.visibility = View.GONE
            mDataBinding?.includeBloodOxygen?.bloodOxygenManualMeasuring?.visibility = View.GONE
            mDataBinding?.includeTemperature?.temperatureManualMeasuring?.visibility = View.GONE
        } else {
            mDataBinding?.includeTemperature?.temperatureManualMeasuring?.visibility = View.VISIBLE
            mDataBinding?.includeBloodOxygen?.bloodOxygenManualMeasuring?.visibility = View.VISIBLE
            mDataBinding?.includeHeartRate?.averageManualMeasuring?.visibility = View.VISIBLE
        }

        // Without a MAC nothing is synced or shown from local data. The view stays in its
        // not-bound state.
        if (TextUtils.isEmpty(deviceBean?.mac)) {
            notBand()
            return
        }

        // Only a connected device with an unfinished sync shows refreshing. All other cases show
        // local data.
        if (myBle != null && myBle!!.isConnect()) {
            if (isSyncCompleted.get()) {
                showLocalData()
            } else {
                handlerRefreshing()
            }
        } else showLocalData()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }
}
