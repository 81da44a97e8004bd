package com.obdevex.aizo.sdk.callback

interface AizoEmergencyCallback {
    fun emergency(timeMillis: Long, type: Int)
}
