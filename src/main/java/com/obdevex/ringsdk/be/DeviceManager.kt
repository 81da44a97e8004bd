/*
 * Keeps the ring's Bluetooth session in one singleton: connection calls pass through to BtHelper,
 * while `currentDevice` and `watchAbout` hold the bound device and its reported details. Request
 * methods build short command byte arrays and send them on IO inside `aLifeScope`. Each one waits
 * for the reply that matches its command, then reads fixed byte offsets and hands a result to the
 * caller's callback. Health, sleep, SOS and measurement calls are handed straight to same-named
 * package-level functions.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.macToDevice
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.bean.DeviceSwitchConfig
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.bean.WatchAboutBean
import com.obdevex.ringsdk.bean.WatchStatusBean
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.measure.MeasureResultCallback
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback
import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.ext.logIx

object DeviceManager : BaseManager() {
    val mac: String? get() = BtHelper.mac()

    /**
     * Read only by getFirmwareParams; while null, every firmware field comes back as an empty
     * string.
     */
    var watchAbout: WatchAboutBean? = null
    var sosState = -1

    /**
     * Reports success at once, before any Bluetooth exchange, and then starts the device-info
     * query sequence.
     */
    fun notifyBoundDevice(deviceName: String = "", deviceMac: String, callback: BCallback) {
        val device = BeDevice()
        device.mac = deviceMac
        device.name = deviceName
        currentDevice = device
        callback.result(true)
        getDeviceInfo()
    }

    fun notifyUnboundDevice() {
        currentDevice = null
        aLifeScope.close()
        BtHelper.cleanCallback()
    }

    fun connect(m: String) {
        BtHelper.connect(m)
    }

    fun addCallback(callback: AizoDeviceConnectCallback) {
        BtHelper.addCallback(callback)
    }

    fun removeCallback(callback: AizoDeviceConnectCallback) {
        BtHelper.removeCallback(callback)
    }

    /**
     * 当前是否已连接蓝牙
     */
    fun isConnect() = BtHelper.isConnect()

    /**
     * 断开连接
     */
    fun disconnect() {
        BtHelper.disconnect()
    }

    /**
     * Each request is awaited before the next is launched, so these five commands go out one at a
     * time in this fixed order. Their replies are not read here.
     */
    fun getDeviceInfo() {
        aLifeScope.launch {
            Ktx.runIo {
                BtHelper.requestVoid(byteArrayOf(0x39, 0x01))
            }.tryAwait()

            Ktx.runIo {
                BtHelper.requestVoid(BeDataUtil.getWatchInfo(3))
            }.tryAwait()

            Ktx.runIo {
                BtHelper.requestVoid(BeDataUtil.getWatchInfo(4))
            }.tryAwait()

            Ktx.runIo {
                BtHelper.requestVoid(BeDataUtil.getWatchInfo(2))
            }.tryAwait()

            Ktx.runIo {
                BtHelper.requestVoid(BeDataUtil.getWatchInfo(1))
            }.tryAwait()

        }
    }

    /**
     * 查询设备的智能触屏模式
     */
    fun getDeviceSmartTouchMode(callback: DeviceSmartTouchModeCallback) {
        // Asks with 0x81 0x03 and waits for the reply keyed 0x8203. Bytes 2 and 3 of the reply are
        // the switch and the mode, so a reply of [0x82, 0x03, 0x01, 0x02] gives switch 1 and mode
        // 2. A missing reply, or one shorter than 4 bytes, yields a default DeviceSmartTouchMode.
        aLifeScope.launch {
            val result = Ktx.runIo {
                val array = BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x03), 0x8203)
                if (array == null || array.size < 4) {
                    runMain { callback.deviceSmartTouch(DeviceSmartTouchMode()) }
                } else {
                    val touchAppSwitch = array[2].toInt()
                    val touchMode = array[3].toInt()
                    // copy receives positional arguments, so it fills the first two constructor
                    // parameters and depends on their order.
                    val item = DeviceSmartTouchMode().copy(touchAppSwitch, touchMode)
                    runMain { callback.deviceSmartTouch(item) }
                }
            }.await()
            logIx("SOS开关：$result")
        }
    }

    /**
     * 设置设备的智能触屏模式
     */
    fun setDeviceSmartTouchMode(info: DeviceSmartTouchMode, callback: BCallback) {
        // toByte keeps only the low 8 bits, so a value of 256 is sent as 0. Any non-null reply
        // keyed 0x82 0x04 counts as success. This callback runs inside the coroutine, without
        // runMain.
        aLifeScope.launch {
            val array = Ktx.runIo {
                val data = byteArrayOf(
                    0x81.toByte(),
                    0x04,
                    info.touchAppSwitch.toByte(),
                    info.touchMode.toByte()
                )
                val relayPair =
                    byteArrayOf(0x82.toByte(), 0x04)
                BtHelper.requestHex(data, relayPair)
            }.await()
            if (array == null) {
                callback.result(false)
            } else {
                callback.result(true)
            }
        }
    }

    /**
     * Returns reply byte 2 as the mode: a reply of [0x81, 0x2c, 0x05] gives 5. A null reply, or
     * one under 3 bytes, gives -1.
     */
    fun sendTouchVideoOpMode(videoOpMode: Int, callback: ICallback) {
        aLifeScope.launch {
            val array = Ktx.runIo {
                BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x1c, videoOpMode.toByte()), byteArrayOf(0x81.toByte(), 0x2c))
            }.await()
            if (array == null || array.size < 3) {
                callback.result(-1)
            } else {
                callback.result(array[2].toInt())
            }
        }
    }

    /**
     * Same parsing as sendTouchVideoOpMode, but it waits for the reply keyed 0x812b.
     */
    fun getTouchVideoOpMode(callback: ICallback) {
        aLifeScope.launch {
            val array = Ktx.runIo {
                BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x1b), 0x812b)
            }.await()
            if (array == null || array.size < 3) {
                callback.result(-1)
            } else {
                callback.result(array[2].toInt())
            }
        }
    }

    /**
     * 删除已绑定的蓝牙设备
     */
    fun delDevice() {
        // runCatching logs an unbonding failure instead of throwing it, so the disconnect below
        // still runs.
        kotlin.runCatching {
            logIx("删除已绑定的设备")
            currentMac.macToDevice()?.removeBond2()
        }.onFailure { it.logIx() }

        if (BtHelper.isConnect()) {
            logIx("断开当前蓝牙连接")
            BtHelper.disconnect()
        }
    }

    /**
     * Set by notifyBoundDevice, cleared by notifyUnboundDevice, and read by currentName.
     */
    var currentDevice: BeDevice? = null

    var wachStatus: WatchStatusBean? = null
    var watchSwitchLive: DeviceSwitchConfig? = null //直播开关

    fun getFirmwareParams(): FirmwareParams {
        val info = watchAbout?.run {
            FirmwareParams(
                terminalPlatform ?: "",
                customerCode ?: "",
                hwModel ?: "",
                sfVersion ?: "",
                resVersion ?: "",
                batteryModel ?: "",
                serialNumber ?: "",
                reserved ?: ""
            )
        } ?: FirmwareParams("", "", "", "", "", "", "", "")
        return info
    }

    /**
     * The fully qualified names are needed here, because an unqualified call inside the object
     * would resolve to the member itself and recurse.
     */
    suspend fun getHealthData(timeInMills: Long) = com.obdevex.ringsdk.getHealthData(timeInMills)

    suspend fun getSleepDetail(timeInMills: Long) = com.obdevex.ringsdk.getSleepDetail(timeInMills)

    suspend fun getSleepTotal(timeInMills: Long) = com.obdevex.ringsdk.getSleepTotal(timeInMills)

    suspend fun getSleepData(timeInMills: Long) = com.obdevex.ringsdk.getSleepData(timeInMills)

    suspend fun instantMeasurement(type: Int, operation: Int, callback: MeasureResultCallback) =
        com.obdevex.ringsdk.instantMeasurement(type, operation, callback)

    suspend fun handleDevice(type: Int, callback: BCallback) = com.obdevex.ringsdk.handleDevice(type, callback)

    suspend fun setDeviceSos(open: Boolean) = com.obdevex.ringsdk.logSosSwitch(open)

    suspend fun requestConnectionPriority() = com.obdevex.ringsdk.requestConnectionPriorityAwait()

    suspend fun fetchReason() = com.obdevex.ringsdk.fetchReason()
}

/**
 * Read from BtHelper, not from currentDevice. It is never null: a missing address becomes an empty
 * string.
 */
val currentMac: String
    get() {
        return BtHelper.mac() ?: ""
    }

val currentName: String
    get() {
        return DeviceManager.currentDevice?.name ?: ""
    }

// Function forms of the two properties, under other JVM names than the property getters.
@JvmName("currentMacValue")
fun getCurrentMac() = currentMac

/**
 * Java code calls these as currentMacValue() and currentNameValue().
 */
@JvmName("currentNameValue")
fun getCurrentName() = currentName
