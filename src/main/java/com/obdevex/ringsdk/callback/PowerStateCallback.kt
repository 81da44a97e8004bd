package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.battery.PowerState

interface PowerStateCallback {
    fun PowerState(bean: PowerState)
}
