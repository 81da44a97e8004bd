/*
 * Turns the ring SDK's connection events into calls on EiotBleManage. Each event goes to every
 * registered connection-status listener and to the optional connectCallback as a numeric code. On
 * connect it also raises transmission priority, reports the bound device to the SDK, clears the
 * request flag and queries the workout status.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx

/**
 * AizoDeviceConnectCallback实现类
 */
internal class AizoDeviceConnectListener(private val manage: EiotBleManage) :
    AizoDeviceConnectCallback {
    override fun connect() = logIx("蓝牙回调已经连接").run {
        ServiceSdkCommandV2.requestConnectionPriority()
        logIx("设置传输优先级")

        manage.onConnectStatusCallbackList.forEach { it.onConnected() }
        // DeviceManager.mac must already be set when the connection comes up, because the !!
        // assertion throws otherwise; a missing device name is sent as an empty string.
        ServiceSdkCommandV2.notifyBoundDevice(
            manage.getName() ?: "",
            DeviceManager.mac!!,
            object : BCallback {
                override fun result(r: Boolean) = manage.onConnectStatusCallbackList.forEach { it.onBound(r) }.run {
                    if (r) logIx("notifyBoundDevice true")
                }
            })
        // The codes are 1 for connected, 0 for disconnected and 2 for failed.
        manage.connectCallback?.invoke(1)
        manage.setIsReqBle(false)
        // A workout still running or paused on the ring is reported to the listeners.
        manage.getSportStatus { status ->
            manage.onConnectStatusCallbackList.forEach { it.onSportStatus(status.sportId, status.sportType, status.sportStatus) }
        }
    }

    override fun disconnect() {
        manage.connectCallback?.invoke(0)
        manage.onConnectStatusCallbackList.forEach { it.onDisconnect() }
    }

    override fun connectError(throwable: Throwable, state: Int) {
        manage.connectCallback?.invoke(2)
        manage.onConnectStatusCallbackList.forEach { it.onConnectFailed(state, throwable) }
    }

}
