/*
 * Plain data holder for two integer touch settings; it is not Parcelable.
 */
package com.obdevex.ringsdk.bean

data class DeviceSmartTouchMode(
    var touchAppSwitch: Int = 0,
    var touchMode: Int = -1
)
