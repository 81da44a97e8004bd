package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.sos.DeviceSos

interface DeviceSosCallback {
    fun deviceSos(bean: DeviceSos)
}
