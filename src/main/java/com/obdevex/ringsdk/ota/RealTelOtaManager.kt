/*
 * Drives a firmware update of the ring through the Realsil GATT DFU adapter and reports start,
 * progress, success and errors to one shared OtaListener. startOta stores the image path and calls
 * reConnect, which first asks the adapter to connect. When the adapter reports state 527, the
 * callback marks the link connected, fills in the file path and work mode, and calls reConnect
 * again. This time reConnect starts the OTA procedure, and process-state and progress callbacks
 * drive the listener until process state 258 reports success. isConnect, mProcessState and proJob
 * are shared between the public calls and the adapter callback.
 */
package com.obdevex.ringsdk.ota

import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtUtil
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.CommonUtils
import com.brinobex.product.ext.toCancle
import com.brinobex.product.util.repeat
import com.brinobex.product.util.runIo
import com.realsil.sdk.dfu.model.ConnectionParameters
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.model.Throughput
import com.realsil.sdk.dfu.utils.ConnectParams
import com.realsil.sdk.dfu.utils.DfuAdapter
import com.realsil.sdk.dfu.utils.GattDfuAdapter
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object RealTelOtaManager : BaseManager() {
    private val DFU_SERVICE_UUID: String = "00006287-3c17-d293-8e48-14fe2e4da212"
    private val OTA_UUID_SERVICE = "0000d0ff-3c17-d293-8e48-14fe2e4da212"
    /**
     * Share of the percentage that comes before real transfer progress: adapter progress is mapped
     * into the range MAX_DEF_PRO..100, and startPro passes this value as the count to repeat.
     */
    private val MAX_DEF_PRO = 30

    var otaListener: OtaListener? = null
    var binPath: String? = null
    val mDfuAdapter: GattDfuAdapter = GattDfuAdapter.getInstance(ServiceSdkCommandV2.context)
    /**
     * Assigned only in init, so its address is currentMac as it was when this object was first
     * used; later runs change only filePath, fileSuffix, otaServiceUuid and otaWorkMode.
     */
    val mDfuConfig: DfuConfig
    private var mOtaDeviceInfo: OtaDeviceInfo? = null
    /**
     * Holds the last state passed to onProcessStateChanged; onProgressChanged forwards progress
     * only while it equals 521.
     */
    private var mProcessState: Int = 0
    /**
     * Set true only by adapter state 527 and cleared by states 4097, 4098 and 1026, by process
     * state 258 and by otaRelease; it decides which branch reConnect takes.
     */
    private var isConnect: Boolean = false
    private var proJob: Job? = null

    private val mDfuAdapterCallback = object : DfuAdapter.DfuHelperCallback() {
        override fun onStateChanged(state: Int) {
            super.onStateChanged(state)
            when (state) {
                258 -> {
                    // Uses the same lazily built parameters that reConnect uses.
                    mDfuAdapter.connectDevice(connectParamsBuilder.build())
                }

                527 -> {
                    // The target info is read and the config completed only after this state, so
                    // the reConnect call below takes the connected branch and starts the
                    // procedure.
                    isConnect = true
                    mOtaDeviceInfo = mDfuAdapter.otaDeviceInfo
                    mDfuConfig.filePath = binPath
                    mDfuConfig.otaServiceUuid = OTA_UUID_SERVICE

                    mDfuConfig.otaServiceUuid.toString().logIx("升级的UUID")
                    otaListener?.otaStart()
                    val otaModeInfo =
                        mDfuAdapter.getPriorityWorkMode(16)
                    // When the adapter returns no mode, the work mode already in the config is
                    // kept.
                    otaModeInfo?.let {
                        it.workmode.logIx("otaWorkMode")
                        mDfuConfig.otaWorkMode = it.workmode
                    }
                    reConnect()

                }

                4097 -> {
                    isConnect = false
                }

                4098 -> {
                    isConnect = false
                }

                1026 -> {
                    isConnect = false
                    otaListener?.onError(IOtaManager.NORMAL_ERROR_CODE)
                }
            }
        }

        override fun onError(code: Int, subCode: Int) {
            super.onError(code, subCode)
            // Cancels proJob before reporting, so the listener gets no further progress from it.
            stopPro()
            otaListener?.onError(IOtaManager.NORMAL_ERROR_CODE)

        }

        override fun onTargetInfoChanged(deviceInfo: OtaDeviceInfo?) {
            super.onTargetInfoChanged(deviceInfo)
        }

        override fun onProcessStateChanged(state: Int, throughput: Throughput?) {
            super.onProcessStateChanged(state, throughput)
            mProcessState = state
            when (state) {
                258 -> {
                    "PROGRESS_IMAGE_ACTIVE_SUCCESS".logIx()
                    // Clearing this makes the next startOta connect again instead of reusing this
                    // session.
                    isConnect = false
                    stopPro()
                    otaListener?.otaSuccess()
                }

                514 -> {
                    "PROGRESS_STARTED".logIx()
                }

                523 -> {
                    "PROGRESS_PENDING_ACTIVE_IMAGE".logIx()
                }

                521 -> {
                    "PROGRESS_START_DFU_PROCESS".logIx()
                }

                // Unlike onError, this branch reports the error without cancelling proJob or
                // changing isConnect.
                260 -> {
                    otaListener?.onError(IOtaManager.NORMAL_ERROR_CODE)
                    "PROGRESS_PROCESSING_ERROR".logIx()
                }

                else -> {}
            }
        }

        override fun onProgressChanged(dfuProgressInfo: DfuProgressInfo?) {
            super.onProgressChanged(dfuProgressInfo)
            // Only progress during state 521 is forwarded, and the first such update cancels
            // proJob. Example with integer division: 50 maps to 50 * 70 / 100 + 30 = 65, 0 maps to
            // 30, and 100 maps to 100.
            if (mProcessState == 521 && dfuProgressInfo != null) {
                stopPro()
                // Scale the transfer progress into the range above MAX_DEF_PRO
                progress((dfuProgressInfo.progress * (100 - MAX_DEF_PRO) / 100) + MAX_DEF_PRO)
            }
        }
    }

    init {
        mDfuConfig = DfuConfig()
        mDfuConfig.channelType = 0
        mDfuConfig.address = currentMac
        mDfuConfig.address.toString().logIx("add")
        mDfuConfig.otaWorkMode = 16
        mDfuConfig.fileLocation = 0
        mDfuConfig.fileSuffix = "bin"
        mDfuConfig.conParamUpdateLatencyEnabled = false
        mDfuConfig.phy = 1
        mDfuConfig.otaServiceUuid = OTA_UUID_SERVICE
        mDfuConfig.versionCheckEnabled = false
        mDfuConfig.batteryCheckEnabled = false
        mDfuConfig.automaticActiveEnabled = true
        mDfuConfig.latencyTimeout = 10
        mDfuConfig.connectionParameters = ConnectionParameters.Builder()
            .minInterval(6)
            .maxInterval(13)
            .latency(0)
            .timeout(500)
            .build()
        mDfuConfig.otaServiceUuid = OTA_UUID_SERVICE
        // Registers the callback once, when the object is first accessed; all adapter events
        // arrive through mDfuAdapterCallback.
        mDfuAdapter.initialize(mDfuAdapterCallback)
    }

    /**
     * Built on first use, so the uppercased currentMac is fixed from the first connection attempt
     * onward.
     */
    val connectParamsBuilder: ConnectParams.Builder by lazy {
        ConnectParams.Builder()
            .address(currentMac.uppercase(Locale.ROOT))
            .otaServiceUuid(UUID.fromString(OTA_UUID_SERVICE))
            .reconnectTimes(5)
    }

    fun setOtaCallBack(callback: OtaListener) {
        otaListener = callback
    }

    fun startOta(binPath: String?, type: Int) {
        stopPro()
        // A null or blank path fails at once, without changing the stored path or calling the
        // adapter.
        if (binPath.isNullOrBlank()) {
            otaListener?.onError(IOtaManager.NORMAL_ERROR_CODE)
            return
        }
        this.binPath = binPath
        // Replaces the bin suffix set in init with the extension of the given path.
        mDfuConfig.fileSuffix = CommonUtils.getDownloadFileExt(binPath)
        reConnect()
    }

    fun reStart() {
        reConnect()
    }

    private fun reConnect() {
        stopPro()
        // When connected, an exception or a false result from startOtaProcedure stops proJob and
        // reports NORMAL_ERROR_CODE.
        if (isConnect) {
            runCatching {
                startPro()
                mDfuConfig.filePath.logIx("filePath")
                mDfuAdapter.startOtaProcedure(mOtaDeviceInfo, mDfuConfig)
            }.onSuccess { o ->
                o.toString().logIx("升级")
                if (o == false) {
                    stopPro()
                    otaListener?.onError(IOtaManager.NORMAL_ERROR_CODE)
                }
            }.onFailure { e ->
                stopPro()
                e.printStackTrace()
                otaListener?.onError(IOtaManager.NORMAL_ERROR_CODE)
            }

        } else {
            // When not connected, a refused connect or Bluetooth being off reports an error;
            // otherwise the run continues in the callback at state 527.
            if (BtUtil.isBluetoothOpen()) {
                val con = mDfuAdapter.connectDevice(connectParamsBuilder.build())
                if (!con)
                    otaListener?.onError(IOtaManager.NORMAL_ERROR_CODE)

            } else {
                otaListener?.onError(IOtaManager.NORMAL_ERROR_CODE)
            }
        }

    }

    /**
     * Aborts and closes the adapter, but keeps the listener, binPath and config.
     */
    fun otaRelease() {
        stopPro()
        mDfuAdapter.abort()
        mDfuAdapter.close()
        isConnect = false
    }

    /**
     * Does nothing when no job is held; startPro calls it first, so proJob only ever refers to the
     * latest job.
     */
    private fun stopPro() {
        proJob?.let {
            it.toCancle()
            proJob = null
        }
    }

    private fun startPro() {
        stopPro()
        // Runs in aLifeScope and is cancelled by stopPro on the first progress in state 521, on
        // success, on error or on release.
        proJob = aLifeScope.launch {
            repeat(runIo { }, MAX_DEF_PRO, 500L).await()
        }
    }

    private fun progress(progress: Int) {
        otaListener?.onProgress(progress)
    }
}
