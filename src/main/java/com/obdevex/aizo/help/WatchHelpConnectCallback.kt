/*
 * Receives connection events from the device layer, updates WatchHelp's connection and init state,
 * and then passes each event on to the callbacks in help.callbackList. A connect error or a
 * disconnect clears the system-init flag and sets status 0. A connect only sets status 1 and is
 * not passed on. Incoming data goes to help.notifyReceiveDeviceData before any listener sees it.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.callback.ConnectCallback
import java.util.UUID

/**
 * 给Jl的Device设置的回调
 */
class WatchHelpConnectCallback(private val help: WatchHelp) : ConnectCallback {
    override fun connect() {
        help.setConnectStatus(1)
    }

    override fun connectError(throwable: Throwable, state: Int) {
        help.setSystemInit(false)
        help.setConnectStatus(0)
        // runCatching ends the loop at the first entry that is not a ConnectCallback or that
        // throws, and silently skips the listeners after it; the same holds for the other loops
        // below.
        kotlin.runCatching {
            for (i in 0 until help.callbackList.size) {
                val connect = help.callbackList[i] as ConnectCallback
                connect.connectError(throwable, state)
            }
        }
    }

    override fun deviceSendData(uuid: UUID, data: ByteArray) {
        help.notifyReceiveDeviceData(help.getConnectDevice(), data)
        kotlin.runCatching {
            for (i in 0 until help.callbackList.size) {
                val connect = help.callbackList[i] as ConnectCallback
                connect.deviceSendData(uuid, data)
            }
        }
    }

    override fun disconnect() {
        help.setSystemInit(false)
        help.setConnectStatus(0)
        kotlin.runCatching {
            for (i in 0 until help.callbackList.size) {
                val connect = help.callbackList[i] as ConnectCallback
                connect.disconnect()
            }
        }
    }

    override fun onCharacteristicWrite(uuid: UUID, isSuccess: Boolean) {
        kotlin.runCatching {
            for (i in 0 until help.callbackList.size) {
                val connect = help.callbackList[i] as ConnectCallback
                connect.onCharacteristicWrite(uuid, isSuccess)
            }
        }
    }
}
