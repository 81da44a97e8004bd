package com.fennovel.jmchart.activity.health

import android.view.View
import com.fennovel.jmchart.bean.DeviceListBean
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.ble.callback.OnConnectStatusCallback
import com.fennovel.jmchart.databinding.ActivityHealthBinding
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.smartframe.base.JMBaseFragment

class HealthFragment : JMBaseFragment<HealthModel, ActivityHealthBinding>(), OnConnectStatusCallback {
    var deviceBean: DeviceListBean? = null

    // Sorts the incoming health records and refreshes the heart rate, temperature,
    // blood oxygen, physical recovery and step views from them.
    private fun healthDataResult(healthAllBeanList: MutableList<HealthAllBean>) {

        // An empty list returns before any view is touched, so every card keeps what it showed
        // before.
        if (healthAllBeanList.size <= 0) return
        if (healthAllBeanList.size > 1) {
            // Sorts the caller's list in place by ascending time, so last() in each filtered list
            // below is the newest reading.
            healthAllBeanList.sortBy { it.time }
        }

        // A heart rate of 0 is not treated as a reading; if every record has 0, the chart is
        // cleared and the empty text shown.
        val filterHrList = healthAllBeanList.filter { it.hr != 0 }
        if (filterHrList.isNotEmpty()) {
            mDataBinding?.includeHeartRate?.heartRateLineChart?.setHealthAllBeanList(
                1,
                filterHrList.toMutableList()
            )
            mDataBinding?.includeHeartRate?.timesMinuteUnit?.visibility = View.VISIBLE
            mDataBinding?.includeHeartRate?.emptyTv?.visibility = View.GONE
            filterHrList.forEach {
                it.hr
            }
            filterHrList.size
            handlerHealthRateStatus(filterHrList.last().hr)
        } else {
            mDataBinding?.includeHeartRate?.heartRateLineChart?.clearView()
            mDataBinding?.includeHeartRate?.timesMinuteUnit?.visibility = View.GONE
            mDataBinding?.includeHeartRate?.emptyTv?.visibility = View.VISIBLE
        }

        val filterTemperatureList =
            healthAllBeanList.filter { it.temp > 0 && it.temp < 42 }
        if (filterTemperatureList.isNotEmpty()) {
            mDataBinding?.includeTemperature?.temperatureUnit?.visibility = View.VISIBLE
            mDataBinding?.includeTemperature?.emptyTv?.visibility = View.GONE
            mDataBinding?.includeTemperature?.temperatureLineChart?.setHealthAllBeanList(
                2,
                filterTemperatureList.toMutableList()
            )
            filterTemperatureList.forEach {
                it.temp
            }
            filterTemperatureList.size
            val temp = filterTemperatureList.last().temp
            // The stored value and the view tag keep the unconverted reading; only the displayed
            // text goes through celsiusToFahrenheit.
            SpUtils.getInstance().temp = temp.toString()
            mDataBinding?.includeTemperature?.temperatureNum?.text = UnitUtils.celsiusToFahrenheit(temp).toString()
            mDataBinding?.includeTemperature?.temperatureNum?.setTag(temp)
            handleTemperature(temp)
        } else {
            mDataBinding?.includeTemperature?.temperatureLineChart?.clearView()
            mDataBinding?.includeTemperature?.temperatureUnit?.visibility = View.GONE
            mDataBinding?.includeTemperature?.emptyTv?.visibility = View.VISIBLE
        }

        val filterOxygenList = healthAllBeanList.filter {
            it.bo > 0
        }
        if (filterOxygenList.isNotEmpty()) {
            mDataBinding?.includeBloodOxygen?.bloodOxygenChartView?.setHealthAllBeanList(healthAllBeanList)
            mDataBinding?.includeBloodOxygen?.bloodOxygenUnit?.visibility = View.VISIBLE
            mDataBinding?.includeBloodOxygen?.emptyTv?.visibility = View.GONE
            val healthAllBean = filterOxygenList.last()
            mDataBinding?.includeBloodOxygen?.bloodOxygenNum?.text = healthAllBean.bo.toString()
            handleOxygen(healthAllBean.bo)

        } else {
            mDataBinding?.includeBloodOxygen?.bloodOxygenChartView?.clearView()
            mDataBinding?.includeBloodOxygen?.emptyTv?.visibility = View.VISIBLE
            mDataBinding?.includeBloodOxygen?.bloodOxygenUnit?.visibility = View.GONE
        }

        // These layouts are always shown, even with no step record, in which case distance and
        // calories read as 0.
        mDataBinding?.includePhysicalRecovery?.distanceStepEmpty?.visibility = View.GONE
        mDataBinding?.includePhysicalRecovery?.activityDistanceLayout?.visibility = View.VISIBLE
        mDataBinding?.includePhysicalRecovery?.calorieStepEmpty?.visibility = View.GONE
        mDataBinding?.includePhysicalRecovery?.caloriesLayout?.visibility = View.VISIBLE
        val filterHealthAllBeanList = healthAllBeanList.filter {
            // Only records from the selected device count; while deviceBean is null, only records
            // whose device is also null match.
            it.step > 0 && it.device == deviceBean?.mac
        }

        // Picks by time, not list order; null when no record passes the filter.
        val lastStep = filterHealthAllBeanList.maxByOrNull { it.time }
        mDataBinding?.includeStep?.todayStepNum?.text = lastStep?.step?.toString() ?: "0"

        if (lastStep == null) {
            mDataBinding?.includeStep?.todayStepNum?.text = "0"
        } else {
            mDataBinding?.includeStep?.todayStepNum?.text = lastStep.step.toString()
        }
        ShareFileUtils.writeFileFromString("HealthFragment 步数 = ${mDataBinding?.includeStep?.todayStepNum?.text}")
        val distance = if (lastStep?.distance != null) {
            // Divided by 1000 before the miles conversion, e.g. 2500 becomes 2.5.
            lastStep.distance / 1000f
        } else {
            0f
        }
        mDataBinding?.includePhysicalRecovery?.distanceStepNum?.setTag(distance)
        mDataBinding?.includePhysicalRecovery?.distanceStepNum?.text =
            UnitUtils.kilometersToMiles(distance).toString()
        val calorie = if (lastStep?.calorie != null) {
            // Divided by 10 for display, e.g. 1234 becomes 123.4.
            lastStep.calorie / 10f
        } else {
            0f
        }
        mDataBinding?.includePhysicalRecovery?.calorieStepNum?.text = calorie.toString()
        mDataBinding?.includeStep?.todayStepUnit?.visibility = View.VISIBLE
        handlerStepList(filterHealthAllBeanList.toMutableList())

    }
}
