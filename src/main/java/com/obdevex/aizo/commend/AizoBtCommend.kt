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
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.aizo.util.CoPackage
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
 * auth and watch are set by the watch SDK (true) and left false by the ring.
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
    companion object {
        val SERVICE_UUID: UUID = UUID.fromString("0000df31-0000-1000-8000-00805f9b34fb")
        private val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val MTU = 247
        private const val HEAD_LENGTH = 6
    }

    var otherHexLis: OnDeviceOtherHexListener? = null
    var originalHexLis: OnOriginalHexListener? = null
    var onBtAuthListener: OnBtAuthListener? = null
    var onBtSynchListener: OnBtSynchListener? = null

    /** Bytes per write: the negotiated MTU less the 3-byte ATT header. */
    var writeMtu = 20
        private set

    private val callbackList = CopyOnWriteArrayList<AizoDeviceConnectCallback>()
    private val reconnectCallbackList = CopyOnWriteArrayList<ReconnectCallback>()
    private val pendingList = CopyOnWriteArrayList<Pending>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val sendExecutor = Executors.newSingleThreadExecutor()

    private var gatt: BluetoothGatt? = null
    private var charaHelp: BluetoothCharaHelp? = null
    private var receiving: BlePkgByte? = null
    private var sn = 0

    // 0 idle, 1 connecting, 2 connected
    @Volatile
    private var state = 0
    private var isDisconnect = false
    private var isPauseReconnect = false
    private val reconnectTask = Runnable {
        if (!isDisconnect && !isPauseReconnect && state == 0) connect()
    }

    fun initSdk(appName: String) {
        LocalSaveInfo.appName = appName
    }

    fun isConnect() = state == 2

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
        val device = beDevice ?: runCatching { adapter.getRemoteDevice(mac.uppercase()) }.getOrNull()
        if (device == null) {
            connectError(IllegalArgumentException("蓝牙设备无效"), AizoConstans.DEVICE_INVALID)
            return
        }
        alogB(mac, "AizoBtCommend.connect")
        state = 1
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    /** Drops the link on request; no reconnect follows until connect() is called again. */
    fun disconnect() {
        isDisconnect = true
        mainHandler.removeCallbacks(reconnectTask)
        closeLink(true)
    }

    fun pauseReconnect() {
        isPauseReconnect = true
        mainHandler.removeCallbacks(reconnectTask)
    }

    fun continueReconnect() {
        if (!isPauseReconnect) return
        isPauseReconnect = false
        checkReconnect()
    }

    fun requestConnectionPriority() {
        gatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
    }

    /** Sends the payload in one frame without waiting for an answer. */
    fun requestHex(requestParam: ByteArray) {
        if (requestParam.isEmpty()) return
        send(CoPackage.getPkgHex(requestParam), null)
    }

    /**
     * Sends the payload and blocks until a payload starting with callBackCmd arrives; null on
     * timeout, on a failed write or when the link is down.
     */
    fun requestHex(requestParam: ByteArray, callBackCmd: ByteArray, timeout: Long = AizoConfig.REQUEST_TIME_OUT): ByteArray? {
        if (requestParam.isEmpty() || !isConnect()) return null
        val pending = Pending(callBackCmd)
        pendingList.add(pending)
        send(CoPackage.getPkgHex(requestParam), pending)
        pending.latch.await(timeout, TimeUnit.MILLISECONDS)
        pendingList.remove(pending)
        return pending.reply
    }

    /** Writes the bytes as they are, without a frame; false when the link is down. */
    fun requestOriginalHex(requestParam: ByteArray): Boolean {
        if (!isConnect()) return false
        send(requestParam, null)
        return true
    }

    private fun send(bytes: ByteArray, pending: Pending?) {
        val help = charaHelp
        if (help == null) {
            pending?.release()
            return
        }
        alogB(bytes.toHex(), "send")
        // A package without a waiting caller still gets a callback, so a failed write drops it.
        help.offer(SendPackage(bytes.split(writeMtu), sn++).apply { requrestCallback = pending ?: Pending(ByteArray(0)) })
        sendExecutor.execute { help.postRequest() }
    }

    /**
     * A request waiting for its reply: a failed write or a dropped link releases it without one.
     */
    private inner class Pending(val cmd: ByteArray) : OnBleRequrestCallback {
        val latch = CountDownLatch(1)

        @Volatile
        var reply: ByteArray? = null

        fun release() = latch.countDown()

        override fun sendPackage(isSuccess: Boolean) {
            if (!isSuccess) release()
        }

        override fun onSuccess(info: BlePkgByte) {
            reply = info.bytes
            release()
        }

        override fun onError(state: Int, t: Throwable) {
            charaHelp?.postPoll(false)
            release()
        }
    }

    @Synchronized
    private fun receive(value: ByteArray) {
        originalHexLis?.sendHex(value)
        var pkg = receiving
        if (pkg == null) {
            if (value.size < HEAD_LENGTH) return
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
        val size = pkg.byteMap.sumOf { it.size }
        if (size < pkg.pkgLength) return
        receiving = null
        if (size == pkg.pkgLength && pkg.close() == 0) dispatch(pkg) else alogB(size, "dropped package")
    }

    private fun dispatch(pkg: BlePkgByte) {
        val payload = pkg.bytes ?: return
        alogB(payload.toHex(), "receive")
        val pending = pendingList.firstOrNull {
            it.cmd.isNotEmpty() && payload.size >= it.cmd.size && payload.copyOfRange(0, it.cmd.size).contentEquals(it.cmd)
        }
        if (pending != null) {
            pendingList.remove(pending)
            pending.onSuccess(pkg)
        } else {
            otherHexLis?.sendHex(payload)
        }
    }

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
        pendingList.forEach { it.release() }
        pendingList.clear()
        if (wasConnected) onMain { it.disconnect() }
        if (!byUser) checkReconnect()
    }

    private fun checkReconnect() {
        if (!reconnect || isDisconnect || isPauseReconnect || state != 0) return
        reconnectCallbackList.forEach { mainHandler.post { it.reconnect() } }
        mainHandler.postDelayed(reconnectTask, maxOf(reconnectDelay, 5) * 1000L)
    }

    private fun connectError(throwable: Throwable, code: Int) {
        alogB(throwable.message, "connectError $code")
        onMain { it.connectError(throwable, code) }
    }

    private fun fail(throwable: Throwable, code: Int) {
        closeLink(false)
        connectError(throwable, code)
    }

    private fun onMain(action: (AizoDeviceConnectCallback) -> Unit) {
        mainHandler.post { callbackList.forEach(action) }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (g != gatt) return
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (state == 1) fail(IllegalStateException("连接蓝牙服务时断开 $status"), AizoConstans.BLE_DISCONNECT_SERVICE)
                else closeLink(false)
            }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            if (g != gatt) return
            val charas = g.getService(SERVICE_UUID)?.characteristics.orEmpty()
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
            charaHelp = BluetoothCharaHelp(g, write)
            val cccd = notify.getDescriptor(CCCD_UUID)
            if (cccd == null) {
                requestMtu(g)
                return
            }
            cccd.value = if (notify.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0)
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            if (!g.writeDescriptor(cccd)) fail(IllegalStateException("通知开启失败"), AizoConstans.BE_ERROR)
        }

        override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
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
            writeMtu = mtu - 3
            state = 2
            mainHandler.removeCallbacks(reconnectTask)
            onMain { it.connect() }
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val help = charaHelp ?: return
            sendExecutor.execute {
                help.isWrite = false
                if (status != BluetoothGatt.GATT_SUCCESS) help.postPoll(false)
                help.postRequest()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            if (g == gatt) characteristic.value?.let { receive(it) }
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            if (g == gatt) receive(value)
        }
    }
}
