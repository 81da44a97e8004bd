/*
 * Packs one DeviceConfig into a function value that delivers that same object to whichever
 * DeviceConfigCallback it is later invoked with.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.callback.DeviceConfigCallback

internal class DeviceConfigSender(
    private val bean: DeviceConfig
) : (DeviceConfigCallback) -> Unit {
    override fun invoke(callback: DeviceConfigCallback) {
        callback.deviceConfig(bean)
    }
}
