package com.obdevex.aizo.sdk.callback

interface AizoHeartRateCallback {
    fun heartRate(timeMillis: Long, value: Int, isRealData: Boolean)
}
