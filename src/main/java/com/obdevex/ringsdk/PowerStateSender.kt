/*
 * Captures one PowerState and forwards it to the callback it is invoked with, through that
 * callback's PowerState method.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.callback.PowerStateCallback

internal class PowerStateSender(
    private val bean: PowerState
) : (PowerStateCallback) -> Unit {
    override fun invoke(callback: PowerStateCallback) {
        callback.PowerState(bean)
    }
}
