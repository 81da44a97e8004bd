/*
 * Listener for firmware update progress, success, and failure reported with an integer state code.
 */
package com.fennovel.jmchart.ble.callback

interface OnFirmwareUpdateCallback {
    fun onSuccess()

    fun onProgress(progress: Int)

    fun onFailed(state: Int)
}
