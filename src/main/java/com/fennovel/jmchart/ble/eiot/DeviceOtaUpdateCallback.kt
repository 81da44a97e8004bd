/*
 * Forwards OTA success, failure state and progress from the SDK to an optional
 * OnFirmwareUpdateCallback; the SDK's onFail maps to onFailed, and with a null listener every
 * event is dropped.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.ringsdk.callback.DeviceOtaResultCallback
import com.fennovel.jmchart.ble.callback.OnFirmwareUpdateCallback

class DeviceOtaUpdateCallback(private val onFirmwareUpdateCallback: OnFirmwareUpdateCallback?) :
    DeviceOtaResultCallback {
    override fun onSuccess() {
        onFirmwareUpdateCallback?.onSuccess()
    }

    override fun onFail(state: Int) {
        onFirmwareUpdateCallback?.onFailed(state)
    }

    override fun onProgress(progress: Int) {
        onFirmwareUpdateCallback?.onProgress(progress)
    }

}
