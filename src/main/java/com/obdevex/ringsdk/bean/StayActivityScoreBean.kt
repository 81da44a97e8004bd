/*
 * Holds durations for each state: no wear, rest, inactive, and low, medium or high activity.
 */
package com.obdevex.ringsdk.bean

data class StayActivityScoreBean(
    var noWearTime: Long = 0,
    var restTime: Long = 0,
    var inactiveTime: Long = 0,
    var lowActivityTime: Long = 0,
    var mediumActivityTime: Long = 0,
    var highActivityTime: Long = 0,
)
