/*
 * Mutable holder for a device's electricity value and working mode, both zero by default.
 */
package com.obdevex.aizo.sdk.result

data class DeviceStatus(
    var electricity: Int = 0,
    var workingMode: Int = 0
)
