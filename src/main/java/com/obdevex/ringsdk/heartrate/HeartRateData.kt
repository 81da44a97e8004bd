package com.obdevex.ringsdk.heartrate

/**
 * One heart rate record: when it was measured and the rate.
 */
data class HeartRateData(
    var time: Long = 0,
    var heartRate: Int = 0,
)
