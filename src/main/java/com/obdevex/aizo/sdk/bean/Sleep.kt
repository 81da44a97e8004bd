/*
 * Groups integer codes for sleep data source types and sleep modes.
 */
package com.obdevex.aizo.sdk.bean

object Sleep {
    const val TYPE_WATCH_PPG = 0
    const val TYPE_PERIPHERALS = 1

    const val MODE_LIGHT = 1
    const val MODE_DEEP = 2
    const val MODE_AWAKE = 3
    const val MODE_NOT_WORN= 4
}
