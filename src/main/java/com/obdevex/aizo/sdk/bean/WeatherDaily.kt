package com.obdevex.aizo.sdk.bean

/**
 * Only forecastTime is read-only; changing any other field changes equals and hashCode, so don't
 * mutate instances kept in sets or map keys. Omitted uvindex and moonPhaseCode default to 255 and
 * 199.
 */
data class WeatherDaily(
    val forecastTime: Long,
    var tempertureMin: Int,//从北京时间0点到次日凌晨0点
    var tempertureMax: Int,
    var codeDay: Int,
    var codeNight: Int,
    var windAngleDay: Int = 0,//风向 0-359  -1~不支持
    var windAngleNight: Int = 0,
    var windScaleDayMin: Int = 0,//风力[0-17]级,UNSUPPORT_DATA to UNKNOW
    var windScaleDayMax: Int = 0,
    var windScaleNightMin: Int = 0,
    var windScaleNightMax: Int = 0,
    var windSpeedDay: Float = 0f,//km/h
    var windSpeedNight: Float = 0f,
    var uvindex: Int = 255,// 0-255
    var visibility: Int = 0,//0-255 ~ 0-25500m
    var precipitation: Float = 0f, //0-655.35mm
    var airPressure: Int = 0,//0~1100 hPa 0-65535
    var humidity: Int =0,//0-255, UNKNOW~UNSUPPORT
    var sunrise: Int = 0,//sunrise time At present, the minimum value is greater than the previous value
    var sunset: Int = 0,
    var moonrise: Int = 0,
    var moonset: Int = 0,// 0..86399, UNKNOW~UNSUPPORT  -2 UNSUPPORT Sun set 23:59:59
    var moonPhaseCode: Int = 199//1-8是月相，UNKNOW~UNSUPPORT
)
