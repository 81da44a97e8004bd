/*
 * Keeps one GATT link and its life cycle in the state field. connect() moves it from 0 to 1, and
 * discovery, the CCCD write and the MTU request lead to 2; closeLink puts it back to 0. Outgoing
 * bytes pass through send into a BluetoothCharaHelp queue that a single send thread drains, with
 * each write result starting the next one. Notifications are assembled under a lock and matched
 * against the list of blocked callers. The rest is the watch SDK: helpers built on first use with
 * this instance, listener lists notified on the main thread, and suspend wrappers that turn a null
 * reply into an exception.
 */
package com.obdevex.aizo.commend

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.obdevex.aizo.base.AizoConfig
import com.obdevex.aizo.base.LocalSaveInfo
import com.obdevex.aizo.bean.BlePkgByte
import com.obdevex.aizo.bean.BluetoothCharaHelp
import com.obdevex.aizo.bean.SendPackage
import com.obdevex.aizo.ble.base.BleProvider
import com.obdevex.aizo.ble.callback.ReconnectCallback
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.commend.callback.OnBleRequrestCallback
import com.obdevex.aizo.commend.callback.OnBtAuthListener
import com.obdevex.aizo.commend.callback.OnBtSynchListener
import com.obdevex.aizo.commend.callback.OnDeviceOtherHexListener
import com.obdevex.aizo.commend.callback.OnOriginalHexListener
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.sdk.AizoConstans
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.about
import com.obdevex.aizo.ext.config
import com.obdevex.aizo.ext.getScreen
import com.obdevex.aizo.ext.isJieli
import com.obdevex.aizo.ext.switch
import com.obdevex.aizo.help.BeSendData
import com.obdevex.aizo.help.DeviceBeHelp
import com.obdevex.aizo.help.DialBeHelp
import com.obdevex.aizo.help.DiyDialBeHelp
import com.obdevex.aizo.help.EmergencyHelp
import com.obdevex.aizo.help.NotificationBeHelp
import com.obdevex.aizo.help.OtaHelp
import com.obdevex.aizo.help.RefreshHelp
import com.obdevex.aizo.help.RemindBeHelp
import com.obdevex.aizo.help.StepBeHelp
import com.obdevex.aizo.help.WeatherHelp
import com.obdevex.aizo.sdk.bean.AirQuality
import com.obdevex.aizo.sdk.bean.AlarmClock
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.sdk.bean.DrinkRemind
import com.obdevex.aizo.sdk.bean.HttpRequestParameter
import com.obdevex.aizo.sdk.bean.MedicationRemind
import com.obdevex.aizo.sdk.bean.OtaFileBean
import com.obdevex.aizo.sdk.bean.SitRemind
import com.obdevex.aizo.sdk.bean.SleepDetail
import com.obdevex.aizo.sdk.bean.SleepTotal
import com.obdevex.aizo.sdk.bean.SportDetail
import com.obdevex.aizo.sdk.bean.SportTotal
import com.obdevex.aizo.sdk.bean.StepInfo
import com.obdevex.aizo.sdk.bean.WeatherDaily
import com.obdevex.aizo.sdk.bean.WeatherHourly
import com.obdevex.aizo.sdk.bean.WeatherLive
import com.obdevex.aizo.sdk.callback.AizoBatteryCallback
import com.obdevex.aizo.sdk.callback.AizoBloodOxygenCallback
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.aizo.sdk.callback.AizoEmergencyCallback
import com.obdevex.aizo.sdk.callback.AizoFindPhoneCallback
import com.obdevex.aizo.sdk.callback.AizoHeartRateCallback
import com.obdevex.aizo.sdk.callback.AizoPressureCallback
import com.obdevex.aizo.sdk.callback.AizoResetCallback
import com.obdevex.aizo.sdk.callback.AizoSleepCallback
import com.obdevex.aizo.sdk.callback.AizoSportDataCallback
import com.obdevex.aizo.sdk.callback.AizoStepCallback
import com.obdevex.aizo.sdk.callback.AizoWeatherCallback
import com.obdevex.aizo.sdk.callback.SendDialListener
import com.obdevex.aizo.sdk.exce.AizoCommendException
import com.obdevex.aizo.sdk.listener.AizoSportListener
import com.obdevex.aizo.sdk.listener.OtaListener
import com.obdevex.aizo.sdk.result.SwitchConfig
import com.obdevex.aizo.sdk.result.WatchAbout
import com.obdevex.aizo.sdk.result.WatchConfig
import com.obdevex.aizo.util.CoPackage
import com.obdevex.aizo.watch.JlBtConnecter
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * BLE link to one device (GATT, service 0xDF31): connects, finds the write and notify
 * characteristics by their properties, sends each request as a CoPackage frame cut to the MTU and
 * reassembles the notified frames (BlePkgByte, CRC16). A reply whose payload starts with the
 * command a requestHex caller waits for goes to that caller; every other payload goes to
 * otherHexLis, and every raw notification to originalHexLis.
 * Connect, disconnect and error callbacks run on the main thread.
 * A watch (watch = true) reads its about, config and switch replies before the link counts as
 * connected, and its payloads go to BeSendData, which reports them through the watch callbacks; a
 * JieLi watch also gets its file channel (JlBtConnecter, SPP) then, dropped again by disconnect().
 * auth is kept for the watch SDK and not used by the link.
 */
@SuppressLint("MissingPermission")
class AizoBtCommend(
    val mac: String,
    val beDevice: BluetoothDevice? = null,
    val workMode: Int = 1,
    val reconnect: Boolean = false,
    val reconnectDelay: Int = 15,
    val compId: String = "",
    val auth: Boolean = false,
    val watch: Boolean = false,
) {
    /**
     * SERVICE_UUID is public, the others are private. MTU is the size asked for in requestMtu.
     * HEAD_LENGTH is the header receive reads from a first fragment: bytes 0 and 1, a flag word in
     * bytes 2 and 3, and a sequence number in bytes 4 and 5.
     */
    companion object {
        val SERVICE_UUID: UUID = UUID.fromString("0000df31-0000-1000-8000-00805f9b34fb")
        private val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val MTU = 247
        private const val HEAD_LENGTH = 6
    }

    /**
     * These are set from outside and read on the thread that delivers notifications; a null
     * listener leaves the matching data unreported.
     */
    var otherHexLis: OnDeviceOtherHexListener? = null
    var originalHexLis: OnOriginalHexListener? = null
    var onBtAuthListener: OnBtAuthListener? = null
    var onBtSynchListener: OnBtSynchListener? = null

    /** Bytes per write: the negotiated MTU less the 3-byte ATT header. */
    var writeMtu = 20
        /**
         * Only onMtuChanged sets it, so it stays 20 until the MTU exchange succeeds.
         */
        private set

    /**
     * Copy-on-write lists let callers add or remove callbacks while a main-thread task is
     * iterating them.
     */
    private val callbackList = CopyOnWriteArrayList<AizoDeviceConnectCallback>()
    private val reconnectCallbackList = CopyOnWriteArrayList<ReconnectCallback>()
    /**
     * Holds the requests blocked in requestOrigHex; dispatch and closeLink remove entries from
     * other threads.
     */
    private val pendingList = CopyOnWriteArrayList<Pending>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One worker thread, so the postRequest calls from send and from onCharacteristicWrite never
     * run at the same time.
     */
    private val sendExecutor = Executors.newSingleThreadExecutor()

    /**
     * connect sets it under the callback's lock and closeLink clears it; the GATT callbacks ignore
     * any BluetoothGatt other than this one.
     */
    private var gatt: BluetoothGatt? = null
    private var charaHelp: BluetoothCharaHelp? = null
    /**
     * The package still being assembled across notifications; null between packages.
     */
    private var receiving: BlePkgByte? = null
    /**
     * Rises by one for each sent package and goes into SendPackage as its number; nothing resets
     * it.
     */
    private var sn = 0

    // 0 idle, 1 connecting, 2 connected
    @Volatile
    private var state = 0
    /**
     * disconnect() sets it and connect() clears it; while it is set, checkReconnect and
     * reconnectTask do nothing.
     */
    private var isDisconnect = false
    private var isPauseReconnect = false
    /**
     * Posted with a delay by checkReconnect. It checks the flags and the state again when it runs,
     * because a disconnect, a pause or a new connect may have come in meanwhile.
     */
    private val reconnectTask = Runnable {
        if (!isDisconnect && !isPauseReconnect && state == 0) connect()
    }

    fun initSdk(appName: String) {
        LocalSaveInfo.appName = appName
    }

    fun isConnect() = state == 2

    /**
     * A callback that is already registered is not added again, so it hears each event once.
     */
    fun addCallback(callback: AizoDeviceConnectCallback) {
        if (!callbackList.contains(callback)) callbackList.add(callback)
    }

    fun removeCallback(callback: AizoDeviceConnectCallback) {
        callbackList.remove(callback)
    }

    fun cleanCallback() = callbackList.clear()

    fun addReconnectCallback(callback: ReconnectCallback) {
        if (!reconnectCallbackList.contains(callback)) reconnectCallbackList.add(callback)
    }

    fun removeReconnectCallback(callback: ReconnectCallback) {
        reconnectCallbackList.remove(callback)
    }

    /**
     * Does nothing unless the link is idle, so a call while connecting or connected is ignored. It
     * clears the user-disconnect flag and any scheduled reconnect first. A disabled adapter or a
     * bad address reports connectError on the main thread and leaves state at 0.
     */
    fun connect() {
        if (state != 0) return
        isDisconnect = false
        mainHandler.removeCallbacks(reconnectTask)
        val context = BleProvider.context
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        if (adapter == null || !adapter.isEnabled) {
            connectError(IllegalStateException("蓝牙未开启"), AizoConstans.BLUETOOTH_DISENABLE)
            return
        }
        // The address is upper-cased because getRemoteDevice accepts only upper-case hex digits.
        // An invalid address throws, and runCatching turns that into null.
        val device = beDevice ?: runCatching { adapter.getRemoteDevice(mac.uppercase()) }.getOrNull()
        if (device == null) {
            connectError(IllegalArgumentException("蓝牙设备无效"), AizoConstans.DEVICE_INVALID)
            return
        }
        alogB(mac, "AizoBtCommend.connect")
        // State becomes 1 before connectGatt, so the first callback already finds the link
        // connecting.
        state = 1
        // The assignment is made under gattCallback's lock, which pairs with the synchronized read
        // in onConnectionStateChange.
        synchronized(gattCallback) { gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE) }
    }

    /** Drops the link on request; no reconnect follows until connect() is called again. */
    fun disconnect() {
        // The flag is set first, so a reconnectTask that still runs finds it and does nothing.
        isDisconnect = true
        mainHandler.removeCallbacks(reconnectTask)
        // The file channel is closed here, while watchAbout still tells whether one was opened.
        if (watchAbout.isJieli()) JlBtConnecter.disconnect()
        closeLink(true)
    }

    fun pauseReconnect() {
        isPauseReconnect = true
        mainHandler.removeCallbacks(reconnectTask)
    }

    fun continueReconnect() {
        // Only a paused link resumes; checkReconnect then schedules an attempt if reconnect is on
        // and the link is idle.
        if (!isPauseReconnect) return
        isPauseReconnect = false
        checkReconnect()
    }

    fun requestConnectionPriority() {
        // Does nothing while no gatt exists.
        gatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
    }

    /** Sends the payload in one frame without waiting for an answer. */
    fun requestHex(requestParam: ByteArray) {
        // An empty payload is dropped without any write.
        if (requestParam.isEmpty()) return
        send(CoPackage.getPkgHex(requestParam), null)
    }

    /**
     * Sends the payload and blocks until a payload starting with callBackCmd arrives; null on
     * timeout, on a failed write or when the link is down.
     */
    fun requestHex(requestParam: ByteArray, callBackCmd: ByteArray, timeout: Long = AizoConfig.REQUEST_TIME_OUT): ByteArray? =
        if (requestParam.isEmpty()) null else requestOrigHex(CoPackage.getPkgHex(requestParam), callBackCmd, timeout)

    /** Writes bytes that are already framed and waits for the reply as requestHex does. */
    fun requestOrigHex(requestParam: ByteArray, callBackCmd: ByteArray, timeout: Long = AizoConfig.REQUEST_TIME_OUT): ByteArray? {
        // Checked first, so a link that is down returns null at once instead of waiting out the
        // timeout.
        if (!isConnect()) return null
        val pending = Pending(callBackCmd)
        // The entry is registered before the write, so a fast reply cannot arrive before its
        // waiter exists.
        pendingList.add(pending)
        send(requestParam, pending)
        // Blocks the calling thread for up to timeout milliseconds. The await result is ignored,
        // so a timeout and a release without a reply both leave reply null.
        pending.latch.await(timeout, TimeUnit.MILLISECONDS)
        // Removes the entry in case dispatch did not, as after a timeout.
        pendingList.remove(pending)
        return pending.reply
    }

    /**
     * The Boolean from requestOriginalHex is dropped, so a caller cannot tell whether the link was
     * up.
     */
    fun requestOrigHex(requestParam: ByteArray) {
        requestOriginalHex(requestParam)
    }

    /** Writes the bytes as they are, without a frame; false when the link is down. */
    fun requestOriginalHex(requestParam: ByteArray): Boolean {
        if (!isConnect()) return false
        send(requestParam, null)
        return true
    }

    /**
     * Queues the bytes, cut by split into writeMtu-sized parts, as one SendPackage and asks the
     * send thread to post the next write. With no helper, as before discovery or after closeLink,
     * nothing is sent and a waiting caller is released at once, so it gets null.
     */
    private fun send(bytes: ByteArray, pending: Pending?) {
        val help = charaHelp
        if (help == null) {
            pending?.release()
            return
        }
        alogB(bytes.toHex(), "send")
        // A package without a waiting caller still gets a callback, so a failed write drops it.
        help.offer(SendPackage(bytes.split(writeMtu), sn++).apply { requrestCallback = pending ?: Pending(ByteArray(0)) })
        // Returns at once; the write itself happens on the send thread, so a requestHex caller
        // waits only on its latch.
        sendExecutor.execute { help.postRequest() }
    }

    /**
     * A request waiting for its reply: a failed write or a dropped link releases it without one.
     */
    private inner class Pending(val cmd: ByteArray) : OnBleRequrestCallback {
        /**
         * Counts down once; release, onSuccess, onError and a failed write all use it, and any
         * later count-down changes nothing.
         */
        val latch = CountDownLatch(1)

        /**
         * onSuccess writes it on the notification thread and the waiting thread reads it after
         * await returns.
         */
        @Volatile
        var reply: ByteArray? = null

        fun release() = latch.countDown()

        /**
         * A successful write keeps the latch closed, because the reply is still to come.
         */
        override fun sendPackage(isSuccess: Boolean) {
            if (!isSuccess) release()
        }

        override fun onSuccess(info: BlePkgByte) {
            reply = info.bytes
            release()
        }

        override fun onError(state: Int, t: Throwable) {
            // Also calls postPoll(false) on the current helper, the same call
            // onCharacteristicWrite makes after a failed write.
            charaHelp?.postPoll(false)
            release()
        }
    }

    /**
     * Builds one package from notifications. The first fragment carries the 6-byte header and
     * later fragments only payload, until the collected size reaches pkgLength. Synchronized so
     * that two notifications never interleave in receiving.
     */
    @Synchronized
    private fun receive(value: ByteArray) {
        originalHexLis?.sendHex(value)
        var pkg = receiving
        if (pkg == null) {
            // A first fragment shorter than the header is dropped and no assembly starts.
            if (value.size < HEAD_LENGTH) return
            // The word from bytes 2 and 3 is split into bit fields: bits 15-14, 13-12, 5 and 11-8
            // go to the constructor and bits 7-6 go to type. For example, 0x4120 gives 1, 0, 1 and
            // 1, with type 0.
            val head = value.copyOfRange(2, 4).toIntBig()
            pkg = BlePkgByte(
                head shr 14 and 3, head shr 12 and 3, head shr 5 and 1, head shr 8 and 0xF,
                value.copyOfRange(0, 2).toIntBig()
            ).apply {
                type = head shr 6 and 3
                sn = value.copyOfRange(4, 6).toIntBig()
                add(value.copyOfRange(HEAD_LENGTH, value.size))
            }
        } else {
            pkg.add(value)
        }
        receiving = pkg
        // With a pkgLength of 300, a first notification of 244 bytes leaves 238 after the header,
        // so assembly returns and waits for the next fragment.
        val size = pkg.byteMap.sumOf { it.size }
        if (size < pkg.pkgLength) return
        // Cleared before the checks, so a bad package never blocks the next one.
        receiving = null
        // An overrun, or a close() result other than 0, drops the package. Only an exact and
        // accepted package updates beHexVersion and is dispatched.
        if (size == pkg.pkgLength && pkg.close() == 0) {
            beHexVersion = pkg.bleVersion
            dispatch(pkg)
        } else alogB(size, "dropped package")
    }

    /**
     * A waiting caller is matched by prefix: the first entry whose cmd equals the first bytes of
     * the payload, so cmd 78 78 03 matches a payload starting 78 78 03. An empty callBackCmd never
     * matches, and such a request ends only by timeout or release.
     */
    private fun dispatch(pkg: BlePkgByte) {
        val payload = pkg.bytes ?: return
        alogB(payload.toHex(), "receive")
        val pending = pendingList.firstOrNull {
            it.cmd.isNotEmpty() && payload.size >= it.cmd.size && payload.copyOfRange(0, it.cmd.size).contentEquals(it.cmd)
        }
        if (pending != null) {
            // The entry is removed before onSuccess, so it cannot take a second reply.
            pendingList.remove(pending)
            pending.onSuccess(pkg)
        } else if (watch) {
            beSendData.operateHexData(pkg)
        } else {
            otherHexLis?.sendHex(payload)
        }
    }

    /**
     * Returns the link to idle. It closes gatt, drops the write queue and any partial package, and
     * releases every waiting caller without a reply. Disconnect callbacks fire only if the link
     * had reached state 2; a close during connecting is reported through fail instead. With byUser
     * false, a reconnect may be scheduled.
     */
    private fun closeLink(byUser: Boolean) {
        val wasConnected = state == 2
        state = 0
        gatt?.run {
            disconnect()
            close()
        }
        gatt = null
        charaHelp?.reset()
        charaHelp = null
        receiving = null
        // Releasing each entry before clearing the list wakes every blocked requestOrigHex, which
        // then returns null.
        pendingList.forEach { it.release() }
        pendingList.clear()
        if (wasConnected) onMain { it.disconnect() }
        if (!byUser) checkReconnect()
    }

    /**
     * Needs reconnect on, no user disconnect, no pause and an idle link. Reconnect callbacks are
     * told at once, and the attempt follows after reconnectDelay seconds with a floor of 5: a
     * delay of 15 waits 15000 ms, a delay of 2 waits 5000 ms.
     */
    private fun checkReconnect() {
        if (!reconnect || isDisconnect || isPauseReconnect || state != 0) return
        reconnectCallbackList.forEach { mainHandler.post { it.reconnect() } }
        mainHandler.postDelayed(reconnectTask, maxOf(reconnectDelay, 5) * 1000L)
    }

    private fun connectError(throwable: Throwable, code: Int) {
        alogB(throwable.message, "connectError $code")
        onMain { it.connectError(throwable, code) }
    }

    /**
     * Closes first, so the error reaches the callbacks with the link already idle;
     * closeLink(false) may also schedule a reconnect.
     */
    private fun fail(throwable: Throwable, code: Int) {
        closeLink(false)
        connectError(throwable, code)
    }

    /**
     * Posts one task that walks the list, so callbacks run on the main thread in the order they
     * were added.
     */
    private fun onMain(action: (AizoDeviceConnectCallback) -> Unit) {
        mainHandler.post { callbackList.forEach(action) }
    }

    // ---------------- watch SDK ----------------

    /** Protocol version of the last package the device sent. */
    var beHexVersion = 0
        /**
         * Only receive sets it, from each accepted package.
         */
        private set
    /**
     * readWatchInfo fills it while a watch connects; it stays null for other devices or when
     * about() gives null.
     */
    var watchAbout: WatchAbout? = null
        private set
    var watchConfig = WatchConfig()
        private set
    var switchConfig: SwitchConfig? = null
        private set
    /**
     * Width and height are index 0 and 1 of what getScreen returns for watchAbout, which may still
     * be null here.
     */
    val screenWidth get() = watchAbout.getScreen()[0]
    val screenHeight get() = watchAbout.getScreen()[1]

    /**
     * JvmName keeps this getter from clashing with isConnect() on the JVM, where both would
     * otherwise be called isConnect.
     */
    @get:JvmName("isConnectState")
    val isConnect: Boolean get() = isConnect()

    private val scope by lazy { ALifeScope(true) }
    /**
     * Each helper is built on first use and gets this instance as its argument.
     */
    private val beSendData by lazy { BeSendData(this) }
    private val remindHelp by lazy { RemindBeHelp(this) }
    private val deviceHelp by lazy { DeviceBeHelp(this) }
    private val weatherHelp by lazy { WeatherHelp(this) }
    private val emergencyHelp by lazy { EmergencyHelp(this) }
    private val refreshHelp by lazy { RefreshHelp(this) }
    private val stepHelp by lazy { StepBeHelp(this) }
    private val dialHelp by lazy { DialBeHelp(this) }
    private val diyDialHelp by lazy { DiyDialBeHelp(this) }
    private val notificationHelp by lazy { NotificationBeHelp(this) }
    private val otaHelp by lazy { OtaHelp(this) }

    /**
     * Listener lists for what the watch reports; add keeps them free of duplicates and each
     * notifies them on the main thread.
     */
    private val heartRateCallbacks = CopyOnWriteArrayList<AizoHeartRateCallback>()
    private val weatherCallbacks = CopyOnWriteArrayList<AizoWeatherCallback>()
    private val pressureCallbacks = CopyOnWriteArrayList<AizoPressureCallback>()
    private val bloodOxygenCallbacks = CopyOnWriteArrayList<AizoBloodOxygenCallback>()
    private val sleepCallbacks = CopyOnWriteArrayList<AizoSleepCallback>()
    private val stepCallbacks = CopyOnWriteArrayList<AizoStepCallback>()
    private val batteryCallbacks = CopyOnWriteArrayList<AizoBatteryCallback>()
    private val findPhoneCallbacks = CopyOnWriteArrayList<AizoFindPhoneCallback>()
    private val sportDataCallbacks = CopyOnWriteArrayList<AizoSportDataCallback>()
    private val resetCallbacks = CopyOnWriteArrayList<AizoResetCallback>()
    private val emergencyCallbacks = CopyOnWriteArrayList<AizoEmergencyCallback>()
    private var sportListener: AizoSportListener? = null

    /** The about (3), config (4) and switch (1) replies of a watch. */
    private fun readWatchInfo() {
        // Each info request waits for a reply starting 78 78 followed by the type, so the three
        // requests run one after another on the calling thread.
        fun info(type: Int) = requestHex(AizoComHelp.getWatchInfo(type.toByte()), byteArrayOf(0x78, 0x78, type.toByte()))
        // A null reply, or one that about() cannot read, keeps the previous value.
        info(3).about()?.let { watchAbout = it }
        // Unlike the other two, any non-null reply replaces watchConfig with whatever config()
        // makes of it.
        info(4)?.let { watchConfig = it.config() }
        info(1).switch()?.let { switchConfig = it }
    }

    private fun <T> add(list: MutableList<T>, callback: T) {
        if (!list.contains(callback)) list.add(callback)
    }

    /**
     * Posts one task per call. The list is read when the task runs, so a callback removed before
     * then is not called.
     */
    private fun <T> each(list: List<T>, action: (T) -> Unit) = mainHandler.post { list.forEach(action) }

    /**
     * Runs the blocking helper call through Ktx.runIo and awaits it. A null result becomes an
     * AizoCommendException, so callers get either a value or an exception.
     */
    private suspend fun <T> io(action: () -> T?): T =
        Ktx.runIo { action() }.await() ?: throw AizoCommendException("设备无应答")

    fun addHeartRateCallback(callback: AizoHeartRateCallback) = add(heartRateCallbacks, callback)
    fun removeHeartRateCallback(callback: AizoHeartRateCallback) = heartRateCallbacks.remove(callback)
    fun cleanHeartRateCallback() = heartRateCallbacks.clear()
    fun addWeatherback(callback: AizoWeatherCallback) = add(weatherCallbacks, callback)
    fun removeWeatherCallback(callback: AizoWeatherCallback) = weatherCallbacks.remove(callback)
    fun cleanWeatherCallback() = weatherCallbacks.clear()
    fun addPressureCallback(callback: AizoPressureCallback) = add(pressureCallbacks, callback)
    fun removePressureCallback(callback: AizoPressureCallback) = pressureCallbacks.remove(callback)
    fun cleanPressureCallback() = pressureCallbacks.clear()
    fun addBloodOxygenCallback(callback: AizoBloodOxygenCallback) = add(bloodOxygenCallbacks, callback)
    fun removeBloodOxygenCallback(callback: AizoBloodOxygenCallback) = bloodOxygenCallbacks.remove(callback)
    fun cleanBloodOxygenCallback() = bloodOxygenCallbacks.clear()
    fun addSleepCallback(callback: AizoSleepCallback) = add(sleepCallbacks, callback)
    fun removeSleepCallback(callback: AizoSleepCallback) = sleepCallbacks.remove(callback)
    fun cleanSleepCallback() = sleepCallbacks.clear()
    fun addStepCallback(callback: AizoStepCallback) = add(stepCallbacks, callback)
    fun removeStepCallback(callback: AizoStepCallback) = stepCallbacks.remove(callback)
    fun cleanStepCallback() = stepCallbacks.clear()
    fun addBatteryCallback(callback: AizoBatteryCallback) = add(batteryCallbacks, callback)
    fun removeBatteryCallback(callback: AizoBatteryCallback) = batteryCallbacks.remove(callback)
    fun cleanBatteryCallback() = batteryCallbacks.clear()
    fun addFindPhoneback(callback: AizoFindPhoneCallback) = add(findPhoneCallbacks, callback)
    fun removeFindPhoneCallback(callback: AizoFindPhoneCallback) = findPhoneCallbacks.remove(callback)
    fun cleanFindPhoneCallback() = findPhoneCallbacks.clear()
    fun addSportDataCallback(callback: AizoSportDataCallback) = add(sportDataCallbacks, callback)
    fun removeSportDataCallback(callback: AizoSportDataCallback) = sportDataCallbacks.remove(callback)
    fun cleanSportDataCallback() = sportDataCallbacks.clear()
    fun addResetCallback(callback: AizoResetCallback) = add(resetCallbacks, callback)
    fun removeResetCallback(callback: AizoResetCallback) = resetCallbacks.remove(callback)
    fun cleanResetCallback() = resetCallbacks.clear()
    fun addEmergencyCallback(callback: AizoEmergencyCallback) = add(emergencyCallbacks, callback)
    fun removeEmergencyCallback(callback: AizoEmergencyCallback) = emergencyCallbacks.remove(callback)
    /**
     * Passing null removes the listener.
     */
    fun setSportListener(listener: AizoSportListener?) {
        sportListener = listener
    }

    // what the watch reports, from BeSendData
    fun sendBattery(battery: Int) = each(batteryCallbacks) { it.battery(battery) }
    fun sendHeartRateData(time: Long, value: Int, isRealData: Boolean) = each(heartRateCallbacks) { it.heartRate(time, value, isRealData) }
    fun sendPressureData(time: Long, value: Int, isRealData: Boolean) = each(pressureCallbacks) { it.pressure(time, value, isRealData) }
    fun sendBloodOxygenData(time: Long, value: Int, isRealData: Boolean) = each(bloodOxygenCallbacks) { it.bloodOxygen(time, value, isRealData) }
    fun sendSleepData(total: SleepTotal, details: MutableList<SleepDetail>) = each(sleepCallbacks) { it.sleep(total, details) }
    fun sendStepData(info: StepInfo) = each(stepCallbacks) { it.step(info) }
    fun sendEmergencyData(time: Long, type: Int) = each(emergencyCallbacks) { it.emergency(time, type) }
    fun sendSportData(total: SportTotal, details: List<SportDetail>) = each(sportDataCallbacks) { it.sport(total, details) }
    fun startFindPhone() = each(findPhoneCallbacks) { it.startFindPhone() }
    fun stopFindPhone() = each(findPhoneCallbacks) { it.stopFindPhone() }
    fun needWeather(type: Int) = each(weatherCallbacks) { it.weather(type) }
    fun sendReset() = each(resetCallbacks) { it.reset() }

    /** Whether the app accepts a workout the watch starts, ends, pauses or resumes. */
    fun sportStart() = sportListener?.sportStart() == true
    /**
     * A missing listener counts as a refusal: each of these gives false without one.
     */
    fun sportEnd() = sportListener?.sportEnd() == true
    fun sportPause() = sportListener?.sportPause() == true
    fun sportPursue() = sportListener?.sportPursue() == true

    // requests of the watch SDK
    fun createDiyDial(path: String, style: Int): String = diyDialHelp.create(path, style)
    fun sendDialId(dialId: String, listener: SendDialListener) = dialHelp.send(dialId, listener = listener)
    fun sendDialPath(dialId: String, dialPath: String, listener: SendDialListener) = dialHelp.send(dialId, dialPath, listener)
    suspend fun getStepInfo(): StepInfo = io { stepHelp.getInfo() }
    suspend fun getSitRemind(): SitRemind = io { remindHelp.getSitRemind() }
    suspend fun setSitRemind(sitRemind: SitRemind): Boolean = io { remindHelp.setSitRemind(sitRemind) }
    suspend fun getMedicationRemind(): List<MedicationRemind> = io { remindHelp.getMedicationRemind() }
    suspend fun add(medicationRemind: MedicationRemind): Boolean = io { remindHelp.add(medicationRemind) }
    suspend fun update(medicationRemind: MedicationRemind): Boolean = io { remindHelp.update(medicationRemind) }
    suspend fun delete(medicationRemind: MedicationRemind): Boolean = io { remindHelp.delete(medicationRemind) }
    suspend fun getDrinkRemind(): DrinkRemind = io { remindHelp.getDrinkRemind() }
    suspend fun setDrinkRemind(drinkRemind: DrinkRemind): Boolean = io { remindHelp.setDrinkRemind(drinkRemind) }
    suspend fun getAlarmClock(): List<AlarmClock> = io { remindHelp.getAlarmClock() }
    suspend fun add(alarmClock: AlarmClock): Boolean = io { remindHelp.add(alarmClock) }
    suspend fun update(alarmClock: AlarmClock): Boolean = io { remindHelp.update(alarmClock) }
    suspend fun delete(alarmClock: AlarmClock): Boolean = io { remindHelp.delete(alarmClock) }
    suspend fun callRinging(name: String, phonenumber: String) = io { remindHelp.callRinging(name, phonenumber) }
    suspend fun callOffhook(name: String, phonenumber: String) = io { remindHelp.callOffhook(name, phonenumber) }
    suspend fun callHangUp(name: String, phonenumber: String) = io { remindHelp.callHangUp(name, phonenumber) }
    suspend fun startFindWatch() = io { deviceHelp.startFindWatch() }
    suspend fun stopFindWatch() = io { deviceHelp.stopFindWatch() }
    suspend fun sendNotification(pkgName: String, title: String, context: String) = io { notificationHelp.send(pkgName, title, context) }
    /**
     * Unlike its neighbours it is not wrapped in io, so no exception for a null result is added
     * here.
     */
    suspend fun sendContact(context: Context, contactList: List<ContactInfo>): Boolean = deviceHelp.sendContact(context, contactList)
    suspend fun getTemperatureType(): Int = io { deviceHelp.getTemperatureType() }
    suspend fun setTemperatureType(type: Int): Boolean = io { deviceHelp.setTemperatureType(type) }
    suspend fun getTimeBinary(): Int = io { deviceHelp.getTimeBinary() }
    suspend fun setTimeBinary(binary: Int): Boolean = io { deviceHelp.setTimeBinary(binary) }
    suspend fun unbindDevice(): Boolean = io { deviceHelp.unbindDevice() }
    suspend fun resetDevice(): Boolean = io { deviceHelp.resetDevice() }
    suspend fun sendWeatherLive(weatherLive: WeatherLive) = io { weatherHelp.sendWeatherLive(weatherLive) }
    suspend fun sendWeatherDaily(dailyList: List<WeatherDaily>) = io { weatherHelp.sendWeatherDaily(dailyList) }
    suspend fun sendWeatherHourly(hourlyList: List<WeatherHourly>) = io { weatherHelp.sendWeatherHourly(hourlyList) }
    suspend fun sendAirQuality(airQuality: AirQuality) = io { weatherHelp.sendAirQuality(airQuality) }
    suspend fun sendEmergency(info: String): Boolean = io { emergencyHelp.sendEmergency(info) }
    suspend fun sendBoundUserNum(num: Int): Boolean = io { emergencyHelp.sendBoundUserNumber(num) }
    suspend fun sendServerStatus(status: Boolean): Boolean = io { emergencyHelp.sendServerStatus(status) }
    /**
     * The refresh calls start the helper in scope instead of suspending the caller.
     */
    fun refreshStep() = scope.launch { refreshHelp.step() }
    fun refreshBattery() = scope.launch { refreshHelp.battery() }
    fun refreshPressure() = scope.launch { refreshHelp.pressure() }
    fun refreshBloodOxygen() = scope.launch { refreshHelp.bloodOxygen() }
    fun refreshSport() = scope.launch { refreshHelp.sport() }
    fun refreshTemperature() = scope.launch { refreshHelp.temperature() }
    fun refreshBloodPressure() = scope.launch { refreshHelp.bloodPressure() }
    fun refreshHeartRate() = scope.launch { refreshHelp.heartRate() }
    fun refreshSleep() = scope.launch { refreshHelp.sleep() }
    fun refreshDeviceData() = scope.launch { refreshHelp.allData() }
    fun startOta(otaFiles: List<OtaFileBean>, otaListener: OtaListener) = otaHelp.startOta(otaFiles, otaListener)
    fun otaRelease() = otaHelp.otaRelease()

    /**
     * The JvmName annotations give Java callers distinct names, because these functions would
     * otherwise clash with the property getters of the same name.
     */
    @JvmName("watchAboutValue")
    fun getWatchAbout(): WatchAbout = watchAbout ?: WatchAbout()
    @JvmName("switchConfigValue")
    fun getSwitchConfig(): SwitchConfig = switchConfig ?: SwitchConfig()
    @JvmName("watchConfigValue")
    fun getWatchConfig(): WatchConfig = watchConfig
    /** The dial shape: 1 round, 2 square. */
    fun getScreenType(): Int = watchAbout?.dialShape ?: 0
    @JvmName("screenWidthValue")
    fun getScreenWidth(): Int = screenWidth
    @JvmName("screenHeightValue")
    fun getScreenHeight(): Int = screenHeight

    /** The watch's identity for the server's dial and firmware queries. */
    fun getHttpRequestParameter() = watchAbout.let {
        HttpRequestParameter(
            it?.terminalPlatform, it?.hwModel, it?.sfVersion, it?.resVersion, it?.uiSystemVer, it?.customerCode,
            it?.batteryModel, it?.serialNumber, it?.reserved, it?.dialShape?.toString(), it?.displayScreen, compId
        )
    }

    /**
     * Drives connecting step by step: connected, then discoverServices, then the CCCD write, then
     * requestMtu, with onMtuChanged marking the link connected. Each callback first checks that g
     * is the current gatt, so callbacks from a closed link are ignored.
     */
    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            // Waits for connect() to keep gatt: the first callback can come before connectGatt returns.
            if (g != synchronized(this) { gatt }) return
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A drop while connecting counts as a failed connect and reports an error. A drop
                // after connecting closes quietly and may lead to a reconnect.
                if (state == 1) fail(IllegalStateException("连接蓝牙服务时断开 $status"), AizoConstans.BLE_DISCONNECT_SERVICE)
                else closeLink(false)
            }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            if (g != gatt) return
            // A missing service gives an empty list, which then fails the check below.
            val charas = g.getService(SERVICE_UUID)?.characteristics.orEmpty()
            // The first characteristic allowing either write type carries the writes, and the
            // first with notify or indicate carries the replies; both may be the same
            // characteristic.
            val write = charas.firstOrNull {
                it.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
            }
            val notify = charas.firstOrNull {
                it.properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
            }
            if (write == null || notify == null || !g.setCharacteristicNotification(notify, true)) {
                fail(IllegalStateException("服务不可用"), AizoConstans.DEVICE_INVALID)
                return
            }
            // Made here, so a requestHex without a reply already queues writes during the CCCD and
            // MTU steps.
            charaHelp = BluetoothCharaHelp(g, write)
            val cccd = notify.getDescriptor(CCCD_UUID)
            // Without the descriptor, notification setup ends here and the MTU is requested
            // directly.
            if (cccd == null) {
                requestMtu(g)
                return
            }
            // Notify is used when the characteristic offers both notify and indicate.
            cccd.value = if (notify.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0)
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            if (!g.writeDescriptor(cccd)) fail(IllegalStateException("通知开启失败"), AizoConstans.BE_ERROR)
        }

        override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // Runs after the CCCD write whatever its status; the state check keeps it from
            // requesting the MTU again after connecting.
            if (g == gatt && state == 1) requestMtu(g)
        }

        private fun requestMtu(g: BluetoothGatt) {
            if (!g.requestMtu(MTU)) fail(IllegalStateException("设置MTU失败"), AizoConstans.BLE_SET_MTU_ERROR)
        }

        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) {
            if (g != gatt || state != 1) return
            if (status != BluetoothGatt.GATT_SUCCESS) {
                fail(IllegalStateException("设置MTU失败 $status"), AizoConstans.BLE_SET_MTU_ERROR)
                return
            }
            // The 3-byte ATT header is subtracted: an MTU of 247 gives 244 bytes per write, and
            // 185 gives 182.
            writeMtu = mtu - 3
            // Set before readWatchInfo runs, since requestHex with a reply returns null unless
            // isConnect() is true.
            state = 2
            mainHandler.removeCallbacks(reconnectTask)
            // For a watch, the connect callbacks wait until the three info replies are read and,
            // when isJieli holds, the file channel has started.
            if (watch) scope.launch {
                Ktx.runIo { readWatchInfo() }.await()
                if (watchAbout.isJieli()) JlBtConnecter.connect(this@AizoBtCommend)
                onMain { it.connect() }
            } else onMain { it.connect() }
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val help = charaHelp ?: return
            // The result is handled on the send thread, which clears isWrite, reports a failure
            // through postPoll(false) and posts the next queued write.
            sendExecutor.execute {
                help.isWrite = false
                if (status != BluetoothGatt.GATT_SUCCESS) help.postPoll(false)
                help.postRequest()
            }
        }

        // Android 13 and later call the three-argument overload below instead of this one.
        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Both overloads feed receive, so either delivery path reaches the same assembly.
            if (g == gatt) characteristic.value?.let { receive(it) }
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            if (g == gatt) receive(value)
        }
    }
}
