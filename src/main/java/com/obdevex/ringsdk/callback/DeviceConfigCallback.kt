package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.be.DeviceConfig

interface DeviceConfigCallback {
    fun deviceConfig(bean: DeviceConfig)
}
