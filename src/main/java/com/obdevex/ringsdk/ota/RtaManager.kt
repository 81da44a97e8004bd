/*
 * Runs a firmware update over Bluetooth through the Realtek DFU library. init sets up RtkCore and
 * RtkDfu with the SDK context and should run before any update. An update drops the current link,
 * waits two seconds, then hands the file path to RealTelOtaManager. It relays that manager's
 * progress, failure and success to the caller's callback on the main thread.
 */
package com.obdevex.ringsdk.ota

import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.callback.DeviceOtaResultCallback
import com.obdevex.ringsdk.ext.logIx
import com.brinobex.product.util.runIo
import com.brinobex.product.util.startDelay
import com.realsil.sdk.core.RtkConfigure
import com.realsil.sdk.core.RtkCore
import com.realsil.sdk.dfu.RtkDfu

object RtaManager : BaseManager() {

    fun init(debugging: Boolean) {
        initRtl(debugging)
    }

    private fun initRtl(debugging: Boolean) {
        val configure = RtkConfigure.Builder()
            .debugEnabled(debugging)
            .printLog(debugging)
            .logTag("Ble_OTA")
            .build()
        RtkCore.initialize(ServiceSdkCommandV2.context, configure)
        RtkDfu.initialize(ServiceSdkCommandV2.context, false)
    }

    fun startDeviceOtaUpdate(path: String, callback: DeviceOtaResultCallback) {
        // The second block runs if the first throws: it reports failure code 1 and logs the error.
        aLifeScope.launch({
            // The intercept flag is raised before disconnecting and is cleared by the onError
            // or otaSuccess listener callbacks, or when starting the update fails.
            BtHelper.userIntercept = true
            BtHelper.disconnect()
            startOtaTask(path, callback)
        }, {
            BtHelper.userIntercept = false
            callback.onFail(1)
            it.logIx("------->startDeviceOtaUpdate catch error")
        })
    }

    suspend fun startOtaTask(path: String, callback: DeviceOtaResultCallback): Unit = this.run {
        // The IO task is empty, so awaiting it only adds the 2000 ms delay between the disconnect
        // and the start of the update.
        startDelay(runIo { }, 2000).apply {
            await()
        }
        RealTelOtaManager.apply {
            // A new listener is assigned on every call; otaStart and connectStatus do nothing, so
            // only progress, error and success reach the callback.
            otaListener = object : OtaListener {
                override fun onProgress(progress: Int, msg: String?) {
                    // The progress text msg is dropped and only the number is forwarded.
                    runMain {
                        callback.onProgress(progress)
                    }
                }

                override fun onError(errorInt: Int) {
                    runMain {
                        callback.onFail(errorInt)
                        BtHelper.userIntercept = false
                    }
                }

                override fun otaStart() {

                }

                override fun connectStatus(connect: Int) {

                }

                override fun otaSuccess() {
                    runMain {
                        callback.onSuccess()
                        BtHelper.userIntercept = false
                    }
                }
            }
            // The listener is set first, so a start that fails at once reaches this callback and
            // clears the intercept flag.
            startOta(path, 1)
        }
    }

}
