/*
 * Converts each device configuration the SDK reports into the app's own DeviceConfigBean and hands
 * it to the lambda supplied at construction.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.callback.DeviceConfigCallback
import com.fennovel.jmchart.bean.DeviceConfigBean

class DeviceConfigChangeCallback(
    private val callback: (data: DeviceConfigBean) -> Unit
) : DeviceConfigCallback {

    override fun deviceConfig(bean: DeviceConfig) {
        // A fresh bean is built for every report, so a receiver holding an earlier one never sees
        // it change; only the fourteen fields copied below carry over, and any other field keeps
        // whatever DeviceConfigBean() sets.
        val info = DeviceConfigBean()
        info.bloodOxygenMonitoring = bean.bloodOxygenMonitoring
        info.bloodPressureMonitoring = bean.bloodPressureMonitoring
        info.bloodSugarMonitoring = bean.bloodSugarMonitoring
        info.breatheMonitoring = bean.breatheMonitoring
        info.ecgMonitoring = bean.ecgMonitoring
        info.heartRateMonitoring = bean.heartRateMonitoring
        info.isHeartRateSupport = bean.isHeartRateSupport
        info.isTouchSet = bean.isTouchSet
        info.pressureMonitoring = bean.pressureMonitoring
        info.sleepMonitoring = bean.sleepMonitoring
        info.sosTriggerMode = bean.sosTriggerMode
        info.supportSos = bean.supportSos
        info.supportWakeupByGesture = bean.supportWakeupByGesture
        info.temperatureMonitoring = bean.temperatureMonitoring
        // Runs on the same thread that called deviceConfig, since no thread switch happens here,
        // unlike the room-update classes.
        callback.invoke(info)
    }
}
