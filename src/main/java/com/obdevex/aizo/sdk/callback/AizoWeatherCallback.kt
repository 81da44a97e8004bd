package com.obdevex.aizo.sdk.callback

interface AizoWeatherCallback {
    fun weather(type: Int)
}
