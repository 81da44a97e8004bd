/*
 * Keeps one active AizoBtCommend link to a ring at a time and turns its events into LiveData and
 * app callbacks. connect creates or reuses the link, and addOldLis attaches or detaches the shared
 * listener set. Events from the link reach oldConnectCallback, which posts to connectStatus and
 * connectLive and then calls every registered AizoDeviceConnectCallback. The request methods pass
 * commands to the current link, and replaceBtDevice swaps in a different link and replays its
 * state. All state lives in this singleton, so every caller shares one link and one set of
 * callbacks.
 */
package com.obdevex.ringsdk.be

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import com.obdevex.aizo.ble.callback.ReconnectCallback
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.callback.OnBtAuthListener
import com.obdevex.aizo.commend.callback.OnBtSynchListener
import com.obdevex.aizo.commend.callback.OnDeviceOtherHexListener
import com.obdevex.aizo.commend.callback.OnOriginalHexListener
import com.obdevex.aizo.ext.macToDevice
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.ext.logIx
import kotlinx.coroutines.delay

object BtHelper {
    private const val VENDOR_ID = "A1013D00CN1218HE"

    const val RECONNECT_LONG_MIN = 15

    val RECONNECT_LONG_MIN_SPP = 15
    /**
     * While true, connect and reConnect return without doing anything.
     */
    var userIntercept = false

    private var aizoBtCommend: AizoBtCommend? = null
    /**
     * Set with postValue, so observers receive values on the main thread. Both connect and
     * oldConnectCallback write to it.
     */
    val connectStatus = MutableLiveData<ConnectStatus>()
    val bondStatus = MutableLiveData<Boolean>()
    val connectLive = MutableLiveData<Boolean>()

    // 链路断开重连状态：0 初始，1 开始重连，2 再次重连
    var reconState = 0
    private var connectDev: BluetoothDevice? = null

    var onBtAuthListener: OnBtAuthListener? = null
    var onBtSynchListener: OnBtSynchListener? = null

    val connectedDevice get() = connectDev

    /**
     * Receivers of the events relayed by oldConnectCallback. addCallback skips a callback that is
     * already registered, so each one is notified once.
     */
    internal val callbackList = mutableListOf<AizoDeviceConnectCallback>()
    fun addCallback(callback: AizoDeviceConnectCallback) {
        if (!callbackList.contains(callback)) {
            callbackList.add(callback)
        }
    }

    fun removeCallback(callback: AizoDeviceConnectCallback) {
        if (callbackList.contains(callback)) {
            callbackList.remove(callback)
        }
    }

    fun cleanCallback() {
        if (callbackList.isNotEmpty()) {
            callbackList.clear()
        }
        aizoBtCommend?.cleanCallback()
    }

    /**
     * Sends other hex data from the device to BeDataReceive.cmdCommand with an empty first
     * argument.
     */
    private val otherHexLis = object : OnDeviceOtherHexListener {
        override fun sendHex(byteArray: ByteArray) {
            "otherHexLis sendHex".logIx("")
            BeDataReceive.cmdCommand("", byteArray)
        }
    }

    /**
     * Does nothing while no link object exists, so connect calls this only after assigning
     * aizoBtCommend.
     */
    fun initBtSdk(appName: String) {
        if (aizoBtCommend != null) {
            "**********有aizoBtCommend对象,设置AIZO SDK的App Name参数**********".logIx()
            aizoBtCommend?.initSdk(appName)
        } else {
            "**********没有aizoBtCommend对象**********".logIx()
        }

    }

    /*断开蓝牙连接*/
    fun disconnect() {
        // Posts DisConnected and notifies callbacks through oldConnectCallback before the SDK
        // disconnect. Any exception from either call is swallowed.
        runCatching {
            oldConnectCallback.disconnect()
            aizoBtCommend?.disconnect()
        }
    }

    /**
     * Afterwards isNull is true, request methods return null or false, and connect must build a
     * new link.
     */
    fun destroy() {
        disconnect()
        aizoBtCommend = null
    }

    @Synchronized
    fun reConnect() {
        if (userIntercept) {
            return
        }
        // 对象存在且未连接时才重连
        val current: Any? = aizoBtCommend
        if (current != null && (current !is List<*> || current.isNotEmpty()) && aizoBtCommend?.isConnect() != true) {
            "reConnect".logIx("")
            // Listeners are attached again before connecting, in case an earlier call detached
            // them.
            aizoBtCommend?.apply {
                addOldLis(this)
                connect()
            }
        }
    }

    fun getCurrentBtCommend(): AizoBtCommend? {
        // Uses the same key form as connect, for example "aa:bb:cc:dd:ee:ff" becomes
        // "AABBCCDDEEFF". Returns null for a MAC that connect never stored.
        val mac = currentMac.replace(":", "").uppercase()
        return if (mapAizoBtCommend.containsKey(mac)) mapAizoBtCommend[mac] else null
    }

    private val mapAizoBtCommend = mutableMapOf<String, AizoBtCommend>()

    @Synchronized
    @JvmOverloads
    fun connect(mac: String, workMode: Int = 1, bluetoothDevice: BluetoothDevice? = null, reconnect: Boolean = true) {
        // A MAC must contain a colon, so "AABBCCDDEEFF" is rejected here.
        if (mac.isBlank() || !mac.contains(":") || userIntercept) {
            "---------->connect mac:$mac,userIntercept:$userIntercept".logIx()
            return
        }

        // connectDev is updated before the early return below, so connectedDevice follows the
        // latest request even when nothing reconnects.
        connectDev = bluetoothDevice ?: mac.macToDevice()
        // This comparison is case-sensitive, unlike isEquals.
        if (aizoBtCommend?.mac == mac && isConnect()) {
            ("---------->connect mac:$aizoBtCommend?.isConnect():" + isConnect()).logIx()
            return
        }

        // Each connect attempt restarts the reconnect counter at 0.
        cleanReconnectState()
        var newAizoBtCommend = aizoBtCommend
        // For the same MAC that is not yet connected, the existing object is reused and no new one
        // is created.
        if (newAizoBtCommend != null && newAizoBtCommend.mac == mac){
            newAizoBtCommend.addCallback(oldConnectCallback)
            if (newAizoBtCommend.isConnect()){
                connectStatus.postValue(ConnectStatus.Connected)
                "---------->已连接".logIx("")
            }else{
                connectStatus.postValue(ConnectStatus.Connecting)
                newAizoBtCommend.connect()
                "---------->正在连接".logIx("")
            }
        }else{

            "继续执行创建连接".logIx("")
            connectStatus.postValue(ConnectStatus.Connecting)

            // Listeners come off the old link before it is disconnected, so its later events no
            // longer go through oldConnectCallback.
            aizoBtCommend?.let {
                addOldLis(it, true)
                runCatching { it.disconnect() }
            }
            aizoBtCommend = null
            // A workMode of 2 selects mode 2 with RECONNECT_LONG_MIN_SPP. Any other value, for
            // example 3, becomes mode 1 with RECONNECT_LONG_MIN.
            newAizoBtCommend = AizoBtCommend(
                mac,
                bluetoothDevice,
                if (workMode == 2) 2 else 1,
                reconnect = reconnect,
                if (workMode == 2) RECONNECT_LONG_MIN_SPP else RECONNECT_LONG_MIN,
                VENDOR_ID,
                false
            )
            aizoBtCommend = newAizoBtCommend
            // Stored under the MAC without colons and in upper case, for lookup by
            // getCurrentBtCommend.
            mapAizoBtCommend[mac.replace(":", "").uppercase()] = newAizoBtCommend

            "**********设置AIZO SDK的AppName参数**********".logIx()
            initBtSdk(LocalSave.appName)
            aizoBtCommend?.let { addOldLis(it) }

            "开始链接".logIx("")
            aizoBtCommend?.connect()
        }



    }

    /**
     * Disconnects the current link and waits 200 ms. It then moves the listeners from the old
     * object to the replacement and resumes the replacement's reconnect. Last it replays connect
     * or disconnect so LiveData and callbacks match the replacement's state. A null replacement is
     * reported as a disconnect.
     */
    suspend fun replaceBtDevice(replaceAizoBtCommend: AizoBtCommend? = null) {
        BtHelper.disconnect()
        delay(200)

        if (aizoBtCommend != null) {
            "清除监听器".logIx("")
            addOldLis(aizoBtCommend!!, true)
        }

        aizoBtCommend = replaceAizoBtCommend
        replaceAizoBtCommend?.continueReconnect()

        if (aizoBtCommend != null) {
            "添加监听器".logIx("")
            addOldLis(aizoBtCommend!!)
        }

        if (aizoBtCommend?.isConnect() == true) {
            "连接了重走监听器".logIx("")
            oldConnectCallback.connect()
        } else {
            "断开了重走监听器".logIx("")
            oldConnectCallback.disconnect()
        }
    }

    fun setOnOriginalHexListener(onOriginalHexListener: OnOriginalHexListener?) {
        aizoBtCommend?.originalHexLis = onOriginalHexListener
    }

    /**
     * Returns false when no link object exists.
     */
    fun requestOriginalHex(requestParam: ByteArray): Boolean =
        aizoBtCommend?.requestOriginalHex(requestParam) ?: false

    fun requestHex(requestParam: ByteArray) {
        aizoBtCommend?.requestHex(requestParam)
    }

    /**
     * Sends the same single-argument request as requestHex.
     */
    fun requestVoid(requestParam: ByteArray) {
        aizoBtCommend?.requestHex(requestParam)
    }

    fun requestHex(requestParam: ByteArray, callBackCmd: ByteArray) =
        aizoBtCommend?.requestHex(requestParam, callBackCmd)

    /**
     * The Int command code is converted with toByteBig before it is passed on.
     */
    fun requestHex(requestParam: ByteArray, callBackCmd: Int) =
        aizoBtCommend?.requestHex(requestParam, callBackCmd.toByteBig())

    fun requestHex(requestParam: ByteArray, callBackCmd: ByteArray, timeout: Long) =
        aizoBtCommend?.requestHex(requestParam, callBackCmd, timeout)


    fun pauseReconnect() {
        aizoBtCommend?.pauseReconnect()
    }

    fun continueReconnect() {
        aizoBtCommend?.continueReconnect()
    }

    fun isConnect() = aizoBtCommend?.isConnect() == true


    // isClean 为 true 时移除监听器，否则添加监听器
    private fun addOldLis(aizo: AizoBtCommend, isClean: Boolean = false) {
        if (isClean) {
            aizo.removeCallback(oldConnectCallback)
            aizo.removeReconnectCallback(reconnectCallback)
        } else {
            aizo.addCallback(oldConnectCallback)
            aizo.addReconnectCallback(reconnectCallback)
        }
        // These single-slot listeners are set to null on clean, so a detached link stops
        // forwarding data, auth and sync events.
        aizo.otherHexLis = if (isClean) null else otherHexLis
        aizo.onBtAuthListener = if (isClean) null else onRealBtAuthListener
        aizo.onBtSynchListener = if (isClean) null else onRealBtSynchListener
    }

    val isNull: Boolean get() = aizoBtCommend == null

    /**
     * Case-insensitive, and false when no link exists.
     */
    fun isEquals(mac: String) = aizoBtCommend?.mac?.equals(mac, ignoreCase = true) == true

    /**
     * Reads onBtAuthListener at call time, so the app can replace it without touching the SDK
     * object.
     */
    private val onRealBtAuthListener = object : OnBtAuthListener {
        override fun authStart() {
            onBtAuthListener?.authStart()
        }

        override fun authResult(state: Int) {
            onBtAuthListener?.authResult(state)
        }

    }

    /**
     * Forwards to whatever onBtSynchListener holds when the result arrives.
     */
    private val onRealBtSynchListener = object : OnBtSynchListener {
        override fun synchResult(isSuccess: Boolean) {
            onBtSynchListener?.synchResult(isSuccess)
        }

    }

    /**
     * The first reconnect moves reconState from 0 to 1 and the second from 1 to 2. Later ones
     * leave it at 2 until cleanReconnectState resets it.
     */
    private val reconnectCallback by lazy {
        object : ReconnectCallback {
            override fun reconnect() {
                when (reconState) {
                    0 -> {
                        reconState = 1
                    }

                    1 -> {
                        reconState = 2
                    }
                }
            }
        }
    }

    fun cleanReconnectState() {
        reconState = 0
        "cleanReconnectState".logIx("")
    }

    private val oldConnectCallback by lazy {
        object : AizoDeviceConnectCallback {
            override fun connect() {
                "AizoDeviceConnectCallback conneted".logIx("")
                connectLive.postValue(true)
                connectStatus.postValue(ConnectStatus.Connected)
                // All callbacks share one runCatching, so an exception in one callback stops the
                // callbacks after it.
                runCatching {
                    for (i in 0 until callbackList.size) {
                        callbackList[i].connect()
                    }
                }
            }

            override fun disconnect() {
                connectLive.postValue(false)
                "AizoDeviceConnectCallback disconnet".logIx("")
                // A disconnect resets the reconnect counter, so the next reconnect starts again at
                // state 1.
                cleanReconnectState()
                connectStatus.postValue(ConnectStatus.DisConnected)
                runCatching {
                    for (i in 0 until callbackList.size) {
                        callbackList[i].disconnect()
                    }
                }
            }

            override fun connectError(throwable: Throwable, errorCode: Int) {
                // The SDK error code is carried in ConnectStatus.Fail for observers.
                connectStatus.postValue(ConnectStatus.Fail(errorCode))
                connectLive.postValue(false)
                "AizoDeviceConnectCallback error".logIx("")
                cleanReconnectState()
                runCatching {
                    for (i in 0 until callbackList.size) {
                        callbackList[i].connectError(throwable, errorCode)
                    }
                }
            }
        }
    }

    fun mac() = aizoBtCommend?.mac
    /**
     * Only forwarded to the current link. Nothing happens when none exists.
     */
    fun requestConnectionPriority() {
        aizoBtCommend?.requestConnectionPriority()
    }

}
