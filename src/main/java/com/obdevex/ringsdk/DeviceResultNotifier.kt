/*
 * Binds a success flag to a BCallback as a no-argument action, so handleDevice can pass the report
 * to ServiceSdkCommandV2.runMain.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.BCallback

internal class DeviceResultNotifier(
    private val succes: Boolean,
    private val callback: BCallback
) : () -> Unit {
    override fun invoke() {
        callback.result(succes)
    }
}
