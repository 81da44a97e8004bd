// Stand-in for the Realtek (Realsil) GATT DFU adapter (not the real library): it connects to the device by GATT, writes the image to the device's OTA service in ten confirmed parts, then an empty write that activates it, and reports the states, the progress and the end of an update as the real adapter does.
package com.realsil.sdk.dfu.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.model.OtaModeInfo
import com.realsil.sdk.dfu.model.Throughput
import java.io.File
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class ConnectParams(val address: String?, val otaServiceUuid: UUID?, val reconnectTimes: Int) {
    class Builder {
        private var address: String? = null
        private var uuid: UUID? = null
        private var times = 0
        fun address(value: String) = apply { address = value }
        fun otaServiceUuid(value: UUID) = apply { uuid = value }
        fun reconnectTimes(value: Int) = apply { times = value }
        fun build() = ConnectParams(address, uuid, times)
    }
}

abstract class DfuAdapter {
    abstract class DfuHelperCallback {
        open fun onStateChanged(state: Int) {}
        open fun onError(code: Int, subCode: Int) {}
        open fun onTargetInfoChanged(deviceInfo: OtaDeviceInfo?) {}
        open fun onProcessStateChanged(state: Int, throughput: Throughput?) {}
        open fun onProgressChanged(dfuProgressInfo: DfuProgressInfo?) {}
    }

    companion object {
        const val STATE_PREPARED = 0x020F
        const val STATE_DISCONNECTED = 0x1001
        const val PROGRESS_IMAGE_ACTIVE_SUCCESS = 0x0102
        const val PROGRESS_PROCESSING_ERROR = 0x0104
        const val PROGRESS_STARTED = 0x0202
        const val PROGRESS_START_DFU_PROCESS = 0x0209
        const val PROGRESS_PENDING_ACTIVE_IMAGE = 0x020B
    }
}

@SuppressLint("MissingPermission")
class GattDfuAdapter private constructor(private val context: Context) : DfuAdapter() {
    companion object {
        /** The characteristic of the device's OTA service that takes the image (this stand-in's own). */
        val IMAGE: UUID = UUID.fromString("0000d0f1-3c17-d293-8e48-14fe2e4da212")
        private var instance: GattDfuAdapter? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GattDfuAdapter = instance ?: GattDfuAdapter(context.applicationContext).also { instance = it }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callback: DfuHelperCallback? = null
    private var gatt: BluetoothGatt? = null
    private var service: UUID? = null
    private val confirmed = LinkedBlockingQueue<Int>()

    @Volatile
    private var aborted = false

    var otaDeviceInfo: OtaDeviceInfo? = null
        private set

    fun initialize(callback: DfuHelperCallback): Boolean {
        this.callback = callback
        return true
    }

    /** Connects to the device; it is reported prepared once its OTA service is found. */
    fun connectDevice(params: ConnectParams): Boolean {
        val address = params.address
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) return false
        close()
        aborted = false
        service = params.otaServiceUuid
        gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).connectGatt(context, false, object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
                if (g != gatt) return
                if (newState == BluetoothProfile.STATE_CONNECTED) g.discoverServices()
                else if (newState == BluetoothProfile.STATE_DISCONNECTED) post { onStateChanged(STATE_DISCONNECTED) }
            }

            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
                if (g != gatt) return
                if (image(g) == null) return post { onError(2, 0) }
                otaDeviceInfo = OtaDeviceInfo(address)
                post {
                    onTargetInfoChanged(otaDeviceInfo)
                    onStateChanged(STATE_PREPARED)
                }
            }

            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                if (g == gatt) confirmed.offer(status)
            }
        }, BluetoothDevice.TRANSPORT_LE)
        return true
    }

    fun getPriorityWorkMode(mode: Int): OtaModeInfo? = OtaModeInfo(mode)

    /** Writes the image in ten parts, reporting the progress of each, then activates it. */
    fun startOtaProcedure(deviceInfo: OtaDeviceInfo?, config: DfuConfig): Boolean {
        val g = gatt ?: return false
        val c = image(g)
        if (deviceInfo == null || c == null) return false
        aborted = false
        Thread {
            post { onProcessStateChanged(PROGRESS_STARTED, null) }
            post { onProcessStateChanged(PROGRESS_START_DFU_PROCESS, null) }
            val bytes = File(config.filePath ?: "").takeIf { it.isFile }?.readBytes() ?: ByteArray(0)
            val part = (bytes.size + 9) / 10
            for (i in 0 until 10) {
                if (bytes.isEmpty() || !write(g, c, bytes.copyOfRange(minOf(i * part, bytes.size), minOf((i + 1) * part, bytes.size)))) return@Thread fail()
                Thread.sleep(20)
                post { onProgressChanged(DfuProgressInfo((i + 1) * 10)) }
            }
            post { onProcessStateChanged(PROGRESS_PENDING_ACTIVE_IMAGE, null) }
            if (!write(g, c, ByteArray(0))) return@Thread fail()
            post { onProcessStateChanged(PROGRESS_IMAGE_ACTIVE_SUCCESS, null) }
        }.start()
        return true
    }

    private fun image(g: BluetoothGatt) = g.getService(service)?.getCharacteristic(IMAGE)

    /** One write, confirmed by the device; a device that never answers holds the update until abort(). */
    @Suppress("DEPRECATION")
    private fun write(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray): Boolean {
        confirmed.clear()
        c.value = value
        if (!g.writeCharacteristic(c)) return false
        while (!aborted) confirmed.poll(50, TimeUnit.MILLISECONDS)?.let { return it == BluetoothGatt.GATT_SUCCESS }
        return false
    }

    private fun fail() {
        if (aborted) return
        post { onError(1, 0) }
        post { onProcessStateChanged(PROGRESS_PROCESSING_ERROR, null) }
    }

    private fun post(action: DfuHelperCallback.() -> Unit) {
        handler.post { callback?.action() }
    }

    fun abort() {
        aborted = true
    }

    fun close() {
        aborted = true
        otaDeviceInfo = null
        gatt?.close()
        gatt = null
    }
}
