package com.obdevex.aizo.sdk.callback

interface AizoBloodOxygenCallback {
    fun bloodOxygen(timeMillis: Long, value: Int, isRealData: Boolean)
}
