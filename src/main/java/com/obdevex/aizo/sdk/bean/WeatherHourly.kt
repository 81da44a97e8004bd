package com.obdevex.aizo.sdk.bean

/**
 * Every field is reassignable and part of equals and hashCode; hour, code and temperture have no
 * default and must be passed.
 */
data class WeatherHourly(//从北京时间0点到次日凌晨23点
    var hour: Int,//0~23,UNKNOW~UNSUPPORT
    var code: Int,//0-65534,UNKNOW~UNSUPPORT
    var temperture: Int,//0-255,UNKNOW~UNSUPPORT
    var humidity: Int = 0,//0-255,UNKNOW~UNSUPPORT
    var precipitation: Float = 0f,//0-655.35mm,UNKNOW~UNSUPPORT
    var precipitationProb: Int = 0,//0-255,UNKNOW~UNSUPPORT
    var airPressure: Int = 0,//0~1100 hPa 0-65535 UNKNOW~UNSUPPORT
    var windAngle: Int = 0,//风向 0-359  -1~不支持
    var windScaleMin: Int = 0,//风力[0-17]级,UNSUPPORT_DATA to UNKNOW
    var windScaleMax: Int = 0,
    var windSpeed: Float = 0f//km/h
)
