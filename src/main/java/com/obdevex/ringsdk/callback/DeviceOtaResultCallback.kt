package com.obdevex.ringsdk.callback

interface DeviceOtaResultCallback {
    fun onSuccess()
    fun onFail(state: Int)
    fun onProgress(progress: Int)
}
