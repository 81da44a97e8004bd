package com.obdevex.aizo.sdk.callback

interface AizoResetCallback {
    fun reset()
}
