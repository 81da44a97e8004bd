package com.obdevex.aizo.example

import android.content.Context
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.sdk.AizoDevice
import com.obdevex.aizo.sdk.WatchManager
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import java.util.UUID
import stubring.RingStandIn

/**
 * The watch SDK in a few calls, against the watch stand-in: an [AizoDevice] connects (the watch's about, config and
 * switch replies come over the transport); once the watch's JieLi file channel is up, a contact and a notification
 * go to the watch and its dials are listed.
 */
class WatchExample(private val context: Context) {
    private val watch = RingStandIn.installWatch(context)
    private val device = AizoDevice.Build().apply { mac = RingStandIn.MAC; compId = "A1013D00CN1218HE"; workmode = 1 }.build()
    @Volatile private var generation = 0
    private var watchCallback: ConnectCallback? = null

    /** Connects, then reports e.g. "240x280, contact sent: true, dials: [WATCH0JL000000]". */
    fun run(report: (String) -> Unit) {
        device.addCallback(object : AizoDeviceConnectCallback {
            override fun connect() {}
            override fun disconnect() {}
            override fun connectError(throwable: Throwable, state: Int) = report("not connected: $state")
        })
        val current = ++generation
        watchCallback?.let { WatchManager.getInstance().removeCallback(it) }
        watchCallback = object : ConnectCallback {
            override fun connect() {
                if (current != generation) return
                ALifeScope().launch {
                    val sent = device.sendContact(context, listOf(ContactInfo("Alice", "5550101")))
                    device.sendNotification("com.example.chat", "Hello", "From the watch example")
                    WatchManager.getInstance().listWatchList(object : OnWatchOpCallback<List<String>> {
                        override fun onSuccess(dials: List<String>) =
                            report("${device.getScreenWidth()}x${device.getScreenHeight()}, contact sent: $sent, dials: $dials")
                        override fun onFailed(error: BaseError?) = report("no dial list: $error")
                    })
                }
            }
            override fun disconnect() {}
            override fun connectError(throwable: Throwable, state: Int) {}
            override fun deviceSendData(uuid: UUID, data: ByteArray) {}
            override fun onCharacteristicWrite(uuid: UUID, isSuccess: Boolean) {}
        }.also { WatchManager.getInstance().addCallback(it) }
        device.connect()
    }

    fun close() {
        generation++
        watchCallback?.let { WatchManager.getInstance().removeCallback(it) }
        watchCallback = null
        device.disconnect()
        watch.uninstall()
    }
}
