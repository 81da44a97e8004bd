/*
 * Runs a device command for the given type in three steps: deviceSuccess runs through runIo and is
 * awaited, then the local delete or reconnect step runs, then the outcome reaches the callback
 * through ServiceSdkCommandV2.runMain.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.callback.BCallback
import com.brinobex.product.util.runIo
import com.brinobex.product.util.tryAwait

/**
 * @param type 1、2：删除设备，4：断开并重新连接
 */
internal suspend fun handleDevice(type: Int, callback: BCallback) {
    val deferred = runIo { deviceSuccess(type) }
    // A null from tryAwait is treated as failure.
    val success = tryAwait(deferred) ?: false
    // The local step runs whether or not the ring acknowledged; any other type skips it but is
    // still reported.
    when (type) {
        1, 2 -> DeviceManager.delDevice()
        4 -> {
            BtHelper.disconnect()
            BtHelper.connect(currentMac)
        }
    }
    ServiceSdkCommandV2.runMain(DeviceResultNotifier(success, callback))

}
