/*
 * Records a dial id for a device mac, with current and local flags.
 */
package com.obdevex.aizo.sdk.bean

data class CurrentDials(
    val mac: String,
    var dialId: String = "",
    var isCurrent: Boolean = false,
    var watchLocal: Boolean = false
)
