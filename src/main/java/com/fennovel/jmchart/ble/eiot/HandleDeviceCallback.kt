/*
 * Writes each device-operation result, with its type, to the shared log file, then forwards the
 * success flag to the callback.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.ringsdk.callback.BCallback
import com.fennovel.jmchart.utils.ShareFileUtils

class HandleDeviceCallback(private val type: Int, private val callback: (r: Boolean) -> Unit) :
    BCallback {
    override fun result(r: Boolean) {
        ShareFileUtils.writeFileFromString("操作设备结果-> type: $type, result:$r")
        callback.invoke(r)
    }
}
