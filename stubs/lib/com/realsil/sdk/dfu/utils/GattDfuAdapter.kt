// Stand-in for the Realtek (Realsil) GATT DFU adapter (not the real library): a device-side stand-in that flashes nothing; it reads the image file and reports the states, the progress and the end of an update as the real adapter does.
package com.realsil.sdk.dfu.utils

import android.bluetooth.BluetoothAdapter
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

class GattDfuAdapter private constructor() : DfuAdapter() {
    companion object {
        private val instance by lazy { GattDfuAdapter() }

        @JvmStatic
        fun getInstance(context: Context): GattDfuAdapter = instance
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callback: DfuHelperCallback? = null

    @Volatile
    private var aborted = false

    var otaDeviceInfo: OtaDeviceInfo? = null
        private set

    fun initialize(callback: DfuHelperCallback): Boolean {
        this.callback = callback
        return true
    }

    /** Accepts a valid address and reports the link prepared. */
    fun connectDevice(params: ConnectParams): Boolean {
        val address = params.address
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) return false
        otaDeviceInfo = OtaDeviceInfo(address)
        handler.post {
            callback?.onTargetInfoChanged(otaDeviceInfo)
            callback?.onStateChanged(STATE_PREPARED)
        }
        return true
    }

    fun getPriorityWorkMode(mode: Int): OtaModeInfo? = OtaModeInfo(mode)

    /** Reads the image in ten parts, reporting the progress of each, then activates it. */
    fun startOtaProcedure(deviceInfo: OtaDeviceInfo?, config: DfuConfig): Boolean {
        if (deviceInfo == null) return false
        aborted = false
        Thread {
            post { onProcessStateChanged(PROGRESS_STARTED, null) }
            post { onProcessStateChanged(PROGRESS_START_DFU_PROCESS, null) }
            val image = File(config.filePath ?: "").takeIf { it.isFile }?.readBytes()
            if (image == null || image.isEmpty()) {
                post { onError(1, 0) }
                post { onProcessStateChanged(PROGRESS_PROCESSING_ERROR, null) }
                return@Thread
            }
            for (part in 1..10) {
                if (aborted) return@Thread
                Thread.sleep(20)
                post { onProgressChanged(DfuProgressInfo(part * 10)) }
            }
            post { onProcessStateChanged(PROGRESS_PENDING_ACTIVE_IMAGE, null) }
            post { onProcessStateChanged(PROGRESS_IMAGE_ACTIVE_SUCCESS, null) }
            post { onStateChanged(STATE_DISCONNECTED) }
        }.start()
        return true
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
    }
}
