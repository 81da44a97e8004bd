package com.obdevex.ringsdk.be

/**
 * Monitoring flags are Ints: sleep and pressure default to 1, the others to 0; sosTriggerMode
 * defaults to 1.
 */
data class DeviceConfig
    (
    var heartRateMonitoring: Int = 0,//心率监测
    var bloodOxygenMonitoring: Int = 0,//血氧监测
    var temperatureMonitoring: Int = 0,//温度监测
    var sleepMonitoring: Int = 1,//睡眠监测
    var pressureMonitoring: Int = 1,//压力监测
    var bloodSugarMonitoring: Int = 0,//血糖监测
    var bloodPressureMonitoring: Int = 0,//血压监测
    var ecgMonitoring: Int = 0,//ecg监测
    var breatheMonitoring: Int = 0,//呼吸率监测
    var isHeartRateSupport: Boolean = false,//是否支持心率
    var isTouchSet: Int = 0, //是否支持戒指设置
    var supportWakeupByGesture: Int = 0, //是否支持手势抬手亮屏
    var supportSos: Int = 0, //是否支持SOS
    var sosTriggerMode:Int = 1 // SOS触发方式
)
