/*
 * Holds one device's per-feature settings as mutable fields, all integers except a heart-rate
 * support boolean; as a data class it compares by value.
 */
package com.fennovel.jmchart.bean

/**
 * Every field has a default, so an empty constructor call yields all zeros and false.
 */
data class DeviceConfigBean(
    var bloodOxygenMonitoring: Int = 0,//血氧
    var bloodPressureMonitoring: Int = 0,//血压
    var bloodSugarMonitoring: Int = 0,//血糖
    var breatheMonitoring: Int = 0,//呼吸
    var ecgMonitoring: Int = 0,//ecg
    var heartRateMonitoring: Int = 0,//心率
    var isHeartRateSupport:Boolean = false,
    var isTouchSet: Int = 0,
    var pressureMonitoring: Int = 0,//压力
    var sleepMonitoring: Int = 0,//睡眠
    var sosTriggerMode: Int = 0,//sos
    var supportSos: Int = 0,
    var supportWakeupByGesture: Int = 0,
    var temperatureMonitoring: Int = 0//体温
)
