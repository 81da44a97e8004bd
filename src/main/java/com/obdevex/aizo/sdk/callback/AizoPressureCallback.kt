package com.obdevex.aizo.sdk.callback

interface AizoPressureCallback {
    fun pressure(timeMillis: Long, value: Int, isRealData: Boolean)
}
