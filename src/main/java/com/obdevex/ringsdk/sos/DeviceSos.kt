/*
 * Carries the device SOS switch as an Int flag.
 */
package com.obdevex.ringsdk.sos

data class DeviceSos(
    /**
     * 0:关闭 1:打开
     */
    var sosSwitch: Int = 0,
)
