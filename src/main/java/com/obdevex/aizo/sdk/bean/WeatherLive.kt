package com.obdevex.aizo.sdk.bean

/**
 * 实况天气
 */
data class WeatherLive(
        var code: Int,
        var temperture: Int,
        var updateTime: Long = System.currentTimeMillis(),
        var windScaleMin: Int = 0,
        var windScaleMax: Int = 0,
        var windSpeed: Float = 0f,
        var windAngle: Int = 0,
        var precipitation: Float = 0f,
        var humidity: Int = 0,
        var airPressure: Int = 0,
        var visibility: Int = 0

)
