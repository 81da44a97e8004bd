/*
 * Holds a device's sit-reminder settings; mac is fixed once constructed.
 */
package com.obdevex.aizo.sdk.bean

data class SitRemind (
    val mac:String = "",
    var isOpen:Boolean = false,
    var startTime:Int = 0,
    var endTime:Int = 0,
    var isNotDisturb:Boolean = false
)
