package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.DeviceSmartTouchMode

interface DeviceSmartTouchModeCallback {
    fun deviceSmartTouch(item: DeviceSmartTouchMode)
}
