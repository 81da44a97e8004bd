/*
 * Manages one classic Bluetooth RFCOMM (SPP) link to a remote device given by MAC or by a ready
 * BluetoothDevice. connect() checks the adapter, the device and bonding, resets old state and arms
 * a retry, then opens the socket on an IO coroutine. On success it keeps the socket streams,
 * raises the connected flag (which fires connect callbacks) and starts a read loop whose chunks go
 * to callbacks on a handler thread. A read failure closes everything and calls checkReconnect,
 * which schedules a delayed connect() while reconnect is on and neither paused nor explicitly
 * disconnected. All of this shares connentState, the three flags, the socket and streams, and the
 * jobs.
 */
package com.obdevex.aizo.ble.lib

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.obdevex.aizo.ble.base.BaseDevice
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.ble.callback.ReconnectCallback
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.ext.startDelay
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.AizoLog
import com.obdevex.aizo.ble.util.Ktx
import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @desc   : spp
 */
class SppDevice(
    val mac: String,
    val beDevice: BluetoothDevice? = null,
    val serviceUuid: UUID,
    val mtu: Int,
    val reconnect: Boolean,
    val reconnectDelay: Int,
) : BaseDevice {


    /**
     * Application context comes from BleProvider and is resolved on first use.
     */
    private val context by lazy { BleProvider.context }
    /**
     * Scope used for the connect attempt, the read loop and callback dispatch; close() closes it.
     */
    private val aLifeScope by lazy { ALifeScope(true) }
    /**
     * Reconnect interval in seconds, clamped to at least 5: reconnectDelay 2 gives 5, 8 gives 8.
     * checkReconnect multiplies this by 1000.
     */
    private fun getRealReconnDelay(): Long {
        val reconnDelay = if (reconnectDelay < 5) 5 else reconnectDelay
        return reconnDelay.toLong()
    }

    private val bluetoothAdapter: BluetoothAdapter by lazy {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        manager.adapter
    }

    /**
     * A supplied beDevice wins; otherwise the MAC is uppercased and looked up, and any exception
     * (such as a malformed address) gives null, which connect() reports with state 2.
     */
    internal val bluetoothDevice by lazy {
        if (beDevice == null) {
            try {
                bluetoothAdapter?.getRemoteDevice(mac.uppercase(Locale.getDefault()))
            } catch (e: Throwable) {
                null
            }
        } else {
            beDevice
        }
    }

    /**
     * Reset to -1 by setConnect(false) on every drop of the connection.
     */
    private var mtuValue = -1
    /**
     * Changed only through setConnect, so callbacks fire once per real transition.
     */
    private var isConnect: Boolean = false

    fun isConnect(): Boolean {
        return isConnect
    }

    fun isBonded(): Boolean {
        return isBonded(bluetoothDevice)
    }

    /**
     * Listener lists; the add methods refuse duplicates and dispatch walks them by index.
     */
    internal val callbackList = mutableListOf<ConnectCallback>()
    internal val reconnectCallbackList = mutableListOf<ReconnectCallback>()

    /**
     * Socket and both streams are filled together after a successful connect and cleared together
     * by close().
     */
    internal var socket: BluetoothSocket? = null
    internal var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
        internal set

    private var connectJob: Job? = null
    private var connectStateJob: Job? = null
    internal var reconnectJob: Job? = null
    /**
     * 0 after close or a failed attempt, 1 while an attempt runs, 2 once the socket reports
     * connected.
     */
    internal var connentState = 0
    /**
     * Set by disconnect() and cleared by connect(); while true, checkReconnect schedules nothing.
     */
    internal var isDisconnect = false
    internal var isPauseConnect = false
    /**
     * Fails fast with state 1 when Bluetooth is off, 2 when no device, 6 when not bonded; returns
     * silently if already connected.
     */
    override fun connect() {
        if (!isBluetoothEnabled()) {
            errorBack("蓝牙未开启", 1)
            return
        }
        if (connentState == 2 || isConnect) return
        if(bluetoothDevice == null){
            errorBack("蓝牙设备无效，可能未搜索到或超出搜索范围",2)
            return
        }
        if(!isBonded()){
            errorBack("蓝牙设备未配对，无法链接SPP", 6)
            return
        }
        alogB(mac, "SppDevice.connect")
        // close() resets state and cancels any pending retry before a new attempt.
        close()
        isDisconnect = false
        // Arms the retry before attempting: after close() connentState is 0, so with reconnect on
        // a delayed connect() is queued, and a success cancels it below.
        checkReconnect()
        connectJob?.cancel()

        connectJob = aLifeScope.launch {
            try {
                Ktx.runIo {
                    // Checked again on the IO thread because a parallel attempt may have finished
                    // first.
                    if (isConnect()) return@runIo
                    connentState = 1

                    socket = createSocket(bluetoothDevice!!, serviceUuid)

                    alogB(serviceUuid.toString(), "ServiceUuid")
                    alogB(socket == null, "socket.isNull()")

                    // With reconnect on, no error is reported here; the job queued by
                    // checkReconnect retries.
                    if (socket == null) {
                        if(!reconnect){
                            errorBack("链接SPP失败", 0)
                        }
                        return@runIo
                    }

                    socket?.let {
                        try {
                            alogB("connect.start")
                            // Blocking RFCOMM connect, hence the IO dispatch.
                            it.connect()
                            alogB(it.isConnected, "it.isConnected")
                            if (it.isConnected) {
                                inputStream = it.inputStream
                                outputStream = it.outputStream
                                connentState = 2
                                // Must precede checkInpoutStream, whose loop runs only while
                                // isConnect() is true.
                                setConnect(true)
                                checkInpoutStream()
                                reconnectJob?.cancel()
                            }else{
                                runCatching { it.close() }
                                if(!reconnect){
                                    errorBack("链接SPP失败", 0)
                                }
                            }
                        } catch (e: Throwable) {
                            alogB("socket报错，Message：${e.message}")
                            runCatching { it.close() }
                            // Back to 0 so a later connect() or the queued retry is not blocked by
                            // the "already connected" guard.
                            connentState = 0
                            if(!reconnect) {
                                errorBack(e, 0)
                            }
                        }                    }
                }.await()

            } catch (tr: Throwable) {
                alog(tr)
            }

        }
    }


    /**
     * Cancels the retry first, even when already idle, then stops the attempt, the read loop and
     * the socket.
     */
    override fun disconnect() {
        reconnectJob?.cancel()
        if (connentState == 0) return
        // Set before close() so the read loop's failure path cannot schedule a reconnect.
        isDisconnect = true
        try {
            connectJob?.cancel()
            connectStateJob?.cancel()
            close()
        } catch (e: Throwable) {
            excepBack(e)
        }
        alogB(mac, "SppDevice.disconnect")

    }

    /**
     * Ignores a callback already registered, so each is notified once.
     */
    override fun addCallback(callback: ConnectCallback) {
        if (!callbackList.contains(callback)) {
            callbackList.add(callback)
        }
    }

    override fun removeCallback(callback: ConnectCallback) {
        if (callbackList.contains(callback)) {
            callbackList.remove(callback)
        }
    }

    override fun cleanCallback() {
        if (callbackList.isNotEmpty()) {
            callbackList.clear()
        }
    }

    override fun addReconnectCallback(callback: ReconnectCallback) {

        if (!reconnectCallbackList.contains(callback)) {
            reconnectCallbackList.add(callback)
        }
    }

    override fun removeReconnectCallback(callback: ReconnectCallback) {
        if (reconnectCallbackList.contains(callback)) {
            reconnectCallbackList.remove(callback)
        }
    }

    override fun cleanReconnectCallback() {
        if (reconnectCallbackList.isNotEmpty()) {
            reconnectCallbackList.clear()
        }
    }

    /**
     * Blocks further retries until continueReconnect; the flag is also checked inside the queued
     * job.
     */
    override fun pauseReconnect() {
        alogB("SPP.pauseReconnect")
        isPauseConnect = true
        reconnectJob?.cancel()
    }

    /**
     * Only acts after a pause, then lets checkReconnect decide whether to queue a retry.
     */
    override fun continueReconnect() {
        if (isPauseConnect) {
            alogB("SPP.continueReconnect")
            isPauseConnect = false
            checkReconnect()
        }
    }


    internal fun excepBack(throwable: Throwable) {
        alog(tr = throwable)
    }

    /**
     * Each close is wrapped separately so a failing socket close still clears both streams;
     * setConnect(false) fires disconnect callbacks only if the link was up.
     */
    internal fun close() {
        connentState = 0
        setConnect(false)
        runCatching{socket?.close()}
        socket = null
        runCatching {  inputStream?.close()}
        inputStream = null
        runCatching { outputStream?.close() }
        outputStream = null
        aLifeScope.close()
        reconnectJob?.cancel()
    }
    /**
     * Local variant that logs failures via excepBack instead of returning a Result.
     */
    private fun runCatching(call: () -> Unit){
        kotlin.runCatching { call() }.onFailure { excepBack(it); }
    }
    /**
     * Tries an RFCOMM socket found by SDP lookup of uuid; if that throws, calls createRfcommSocket
     * on channel 1 through reflection; returns null when both fail.
     */
    @SuppressLint("MissingPermission")
    internal fun createSocket(device: BluetoothDevice, uuid: UUID): BluetoothSocket? {
        var socket: BluetoothSocket?
        try {
            socket = device.createRfcommSocketToServiceRecord(uuid)
        } catch (e: Throwable) {
            try {
                val method =
                    device.javaClass.getMethod("createRfcommSocket", Int::class.javaPrimitiveType)
                socket = method.invoke(device, 1) as BluetoothSocket
            } catch (e1: Throwable) {
                socket = null
            }
        }
        return socket
    }

    private fun isBluetoothEnabled() =
        bluetoothAdapter.isEnabled

    /**
     * Matches the device address against the bonded set ignoring case; a null device or adapter
     * gives false.
     */
    private fun isBonded(device: BluetoothDevice?) =
        bluetoothAdapter?.bondedDevices?.any { it.address.equals(device?.address, true) } == true

     /**
      * Queues a retry only when reconnect is on, not connected (connentState != 2 and flag false),
      * not paused and not explicitly disconnected; otherwise logs each condition.
      */
     fun checkReconnect() {
        if (reconnect && connentState != 2 &&
            !isPauseConnect && !isDisconnect && !isConnect()
        ) {

            if (!isBluetoothEnabled()) {
                alogB("蓝牙未开启")
                errorBack("蓝牙未开启", 1)
                return
            }

            // e.g. reconnectDelay 3 gives 5, so the retry waits 5 * 1000 = 5000 ms.
            val realReconnDelay = getRealReconnDelay()
            alogB(realReconnDelay, "开始重连，间隔")

            // Reconnect listeners are told a retry is being scheduled, before the delay.
            reconnectCallback()

            // The old job is kept and cancelled only after the new one is stored, so at most one
            // retry stays pending.
            val job = reconnectJob
            reconnectJob = GlobalScope.launch {
                Ktx.runIo {
                    // Re-checked after the delay because pause, disconnect or a success may have
                    // happened meanwhile.
                    if(!isPauseConnect && !isConnect() && !isDisconnect){
                        connect()
                    }
                }.startDelay(realReconnDelay * 1000).await()

            }

            job?.cancel()
        } else {
            alogB(reconnect, "reconnect")
            alogB(connentState, "connentState")
            alogB(isPauseConnect, "isPauseConnect")
            alogB(isDisconnect, "isDisconnect")
            alogB(isConnect, "isConnect")
        }
    }

    /**
     * Each listener runs in its own try/catch, so one throwing listener does not skip the rest.
     */
    private fun connectCallback() {
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                Ktx.runIo {
                    repeat(callbackList.size) {
                        try {
                            callbackList[it].connect()
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }

    private fun disconnectCallback() {
        AizoLog.info( "disconnectCallback")
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                Ktx.runIo {
                    repeat(callbackList.size) {
                        try {
                            callbackList[it].disconnect()
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }

    /**
     * Wraps msg in a ConnectException and passes state unchanged to every listener's connectError.
     */
    private fun errorBack(msg: String, state: Int) {
        alogB(msg, "errorBack.msg")
        alogB(state, "errorBack.state")
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                Ktx.runIo {
                    val th = ConnectException(msg)
                    repeat(callbackList.size) {
                        try {
                            callbackList[it].connectError(th, state)
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }

    private fun errorBack(thr: Throwable, state: Int) {
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                Ktx.runIo {
                    repeat(callbackList.size) {
                        try {
                            callbackList[it].connectError(thr, state)
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }
    /**
     * A dedicated HandlerThread started on first use; its single looper delivers received chunks
     * one after another in arrival order.
     */
    private val handler by lazy {
        val handlerThread = HandlerThread(this::class.java.simpleName).apply { start() }
        Handler(handlerThread.looper)
    }

    /**
     * Received bytes are posted to the handler thread rather than the IO coroutine so the read
     * loop can go straight back to reading.
     */
    internal fun deviceSendData(uuid: UUID, data: ByteArray) {
        if (callbackList.isNotEmpty()) {
            handler.post {
                repeat(callbackList.size) {
                    try {
                        callbackList[it].deviceSendData(uuid, data)
                    } catch (e: Throwable) {
                        excepBack(e)
                    }
                }
            }
        }
    }

    private fun reconnectCallback() {
        if (reconnectCallbackList.isNotEmpty()) {
            aLifeScope.launch {
                Ktx.runIo {
                    repeat(reconnectCallbackList.size) {
                        try {
                            reconnectCallbackList[it].reconnect()
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }

    private fun onCharacteristicWrite(
        uuid: UUID,
        isSuccess: Boolean
    ) {
        if (callbackList.isNotEmpty()) {
            aLifeScope.launch {
                Ktx.runIo {
                    repeat(callbackList.size) {
                        try {
                            callbackList[it].onCharacteristicWrite(uuid, isSuccess)
                        } catch (e: Throwable) {
                            excepBack(e)
                        }
                    }
                }.await()
            }
        }
    }

    /**
     * No-op when the value is unchanged: two close() calls give one disconnect callback.
     */
    internal fun setConnect(isConnect: Boolean) {
        if(this.isConnect == isConnect) return
        this.isConnect = isConnect
        if (isConnect) {
            connectCallback()
        } else {
            mtuValue = -1
            disconnectCallback()
        }
    }

    /**
     * Cancels any earlier loop, then reads up to mtu bytes per call while connected. With mtu 512
     * and a read of 20, copyOf(20) sends a 20-byte array. A count of 0 gives an empty array and is
     * skipped; -1 sends nothing. A read exception calls close(), which makes isConnect() false and
     * ends the loop, then checkReconnect.
     */
    internal fun checkInpoutStream() {
        connectStateJob?.cancel()

        this.inputStream?.let {
            connectStateJob = aLifeScope.launch {
                Ktx.runIo {
                    while (isConnect()) {
                        try {
                            if (inputStream != null) {
                                val temp: ByteArray? =
                                    ByteArray(mtu)
                                val num: Int = inputStream!!.read(temp, 0, mtu)

                                if (num != -1) {
                                    val datas = temp?.copyOf(num)

                                    if (datas?.isNotEmpty() == true) {
                                        deviceSendData(serviceUuid, datas)
                                    } else {
                                        continue
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            alog(e)
                            alogI("socket发生错误" + e.message)
                            close()
                            checkReconnect()
                        }
                    }
                }.await()
            }
        }
    }
}
