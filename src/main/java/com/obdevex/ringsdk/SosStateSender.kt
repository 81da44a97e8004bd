/*
 * Captures one DeviceSos and passes it to the DeviceSosCallback it is invoked with, so one event
 * can reach several listeners.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.DeviceSosCallback
import com.obdevex.ringsdk.sos.DeviceSos

internal class SosStateSender(
    private val bean: DeviceSos
) : (DeviceSosCallback) -> Unit {
    override fun invoke(callback: DeviceSosCallback) {
        callback.deviceSos(bean)
    }
}
