package com.obdevex.aizo.sdk.callback

interface AizoFindPhoneCallback {
    fun startFindPhone()
    fun stopFindPhone()
}
