/*
 * Holds one alarm's settings and state, with duration defaulting to 5.
 */
package com.obdevex.aizo.sdk.bean

data class AlarmClock(
    var mac: String = "",
    var time: Int = 0,
    var name: String = "",
    var cycle: Int = 0,
    var isOpen: Boolean = false,
    var status: Int = 0,
    var duration: Int = 5,
    var alarmId: Int = 0
)
