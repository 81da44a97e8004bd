/*
 * Keeps at most one SppDevice serial-port link to a watch, chosen by the MAC in the command passed
 * to connect. Device events go to one lazily built relay callback, which passes each event to
 * every listener in callbackList. Sending writes raw bytes straight to the device's output stream.
 * Until connect has created a device, the send, disconnect and reconnect calls do nothing or
 * return false.
 */
package com.obdevex.aizo.watch

import android.bluetooth.BluetoothDevice
import com.obdevex.aizo.base.AizoConfig
import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.ble.ext.alogE
import com.obdevex.aizo.ble.lib.SppDevice
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.macToDevice
import com.obdevex.aizo.ext.toHex
import java.util.UUID

object JlBtConnecter {
    private var sppDevice: SppDevice? = null

    var connectDevice: BluetoothDevice? = null
        private set

    var commend:AizoBtCommend?=null
        private set

    internal val callbackList: MutableList<ConnectCallback> = mutableListOf()

    private var isConnect = false

    /**
     * Attached to each SppDevice. Listeners are called in index order inside runCatching, so an
     * exception from one listener is swallowed and the listeners after it miss that event.
     */
    private val mConnectCallBack by lazy {
        object : ConnectCallback {
            override fun connect() {
                runCatching {
                    for (i in 0 until callbackList.size) {
                        callbackList[i].connect()
                    }
                }
            }

            override fun connectError(throwable: Throwable, state: Int) {
                runCatching {
                    for (i in 0 until callbackList.size) {
                        callbackList[i].connectError(throwable, state)
                    }
                }
            }

            override fun deviceSendData(uuid: UUID, data: ByteArray) {
                runCatching {
                    for (i in 0 until callbackList.size) {
                        callbackList[i].deviceSendData(uuid, data)
                    }
                }
            }

            override fun disconnect() {
                runCatching {
                    for (i in 0 until callbackList.size) {
                        callbackList[i].disconnect()
                    }
                }
            }

            override fun onCharacteristicWrite(uuid: UUID, isSuccess: Boolean) {
                runCatching {
                    for (i in 0 until callbackList.size) {
                        callbackList[i].onCharacteristicWrite(uuid, isSuccess)
                    }
                }
            }
        }
    }

    fun isConnect(): Boolean {
        // A null device counts as not connected.
        return sppDevice?.isConnect() == true
    }

    fun sendDataToDevice(data: ByteArray?): Boolean {
        return try {
            // With no device or stream this returns false without writing. A failed write is
            // logged with the payload in hex and also returns false.
            sppDevice?.outputStream?.write(data) ?: return false
            true
        } catch (e: Throwable) {
            "${e.message} hex:${data?.toHex()}".alogE("spp传输失败")
            false
        }
    }

    /**
     * 断开链接
     */
    fun disconnect() {
        sppDevice?.disconnect()
    }

    /**
     * 添加一个回调，重复过滤
     */
    fun addCallback(callback: ConnectCallback) {
        // Duplicates are found by equals, so adding the same instance twice keeps one entry.
        if (!callbackList.contains(callback)) {
            callbackList.add(callback)
        }
    }

    /**
     * 移除一个回调
     */
    fun removeCallback(callback: ConnectCallback) {
        if (callbackList.contains(callback)) {
            callbackList.remove(callback)
        }
    }

    fun cleanCallback() {
        if (callbackList.isNotEmpty()) {
            callbackList.clear()
        }
        // Clears both this object's listeners and the listeners on the device itself.
        sppDevice?.cleanCallback()
    }

    fun connect(aizoBtCommend: AizoBtCommend){
        // A MAC that is blank or has no ':' makes the whole call do nothing. A colon-separated
        // address goes on.
        if (aizoBtCommend.mac.isNotBlank() && aizoBtCommend.mac.contains(":")) {
            commend = aizoBtCommend
            connectDevice = aizoBtCommend.mac.macToDevice()
            // The MAC comparison ignores case. If there is no device or it has a different MAC,
            // the old link is disconnected and a new device is built. If the MAC matches, the same
            // device is reused and connected again.
            if (!(sppDevice?.mac?.equals(aizoBtCommend.mac, true) == true)) {
                disconnect()
                sppDevice = null
                sppDevice = SppDevice(
                    mac = aizoBtCommend.mac,
                    beDevice = connectDevice,
                    serviceUuid = AizoConfig.Jl_SPP,
                    mtu = 4096,
                    reconnect = aizoBtCommend.reconnect,
                    reconnectDelay = 15
                ).also {
                    it.addCallback(mConnectCallBack)
                }
                sppDevice?.connect()
            }else{
               sppDevice?.addCallback(mConnectCallBack)
                sppDevice?.connect()
            }
        }
    }


    fun reConnect() {
        // Only a device that exists and reports not connected is asked to connect. A null device
        // is skipped.
        if (sppDevice?.isConnect() == false) {
            sppDevice?.connect()
        }
    }


    /**
     * 暂时停止重连
     */
    fun pauseReconnect() {
        sppDevice?.pauseReconnect()
    }


    fun continueReconnect() {
        sppDevice?.continueReconnect()
    }


}
