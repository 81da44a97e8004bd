package com.obdevex.aizo.sdk.callback

interface AizoBatteryCallback {
    fun battery(battery: Int)
}
