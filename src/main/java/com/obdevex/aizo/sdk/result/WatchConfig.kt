package com.obdevex.aizo.sdk.result

/**
 * 手表配置对象，用于获取手表支持的功能信息
 */
class WatchConfig {

    /**
     * Most capability flags default to false. drinkWater, incomingCall, alarm, sedentary,
     * medicine, notifyMsg, findWatch, findPhone, ota and dial default to true, so they read as
     * supported unless overwritten.
     */
    var isTouchSet = false // 是否支持触摸设置
    var timeSet = false // 是否支持时间设置
    var language = false // 是否支持语言设置
    var heart = false // 是否支持主动获取心率
    var sleep = false // 是否支持睡眠同步
    var dialType = 1 // 表盘样式类型
    var dialNumber = false // 是否能单独选择表盘
    var customDial = false // 是否支持自定义表盘
    var customCard = false // 是否支持自定义表卡
    var tempSet = false // 是否支持温度单位设置
    var takePhoto = false // 是否支持远程拍照
    var drinkWater = true // 喝水闹钟开关
    var incomingCall = true // 来电提醒
    var weather = false // 是否支持天气
    var dayActivityTarget = false // 日活动目标
    var daySportTarget = false // 日运动目标

    var music = false // 是否支持音乐播放
    var musicControl = false // 是否支持音乐控制
    /**
     * The monitoring fields are Int, not Boolean. Here ECG, breathing and menstrual default to 0,
     * while pressure and sleep default to 1.
     */
    var ecgMonitoring = 0 // ECG监测
    var breatheMonitoring = 0 // 呼吸率
    var menstrualMonitoring = 0 // 生理周期
    var sportSynchronize = false
    var pressureMonitoring = 1 // 压力监测
    var contact = false //同步联系人到手表

    var bloodOxygenMonitoring = 0 //是否支持血氧定时监测
    var bloodPressureMonitoring = 0 // 是否支持血压定时监测
    var sleepMonitoring = 1 //是否支持睡眠定时监测
    var bloodSugarMonitoring = 0 // 是否支持血糖定时监测
    var heartRateMonitoring = 0 // 是否支持心率定时监测
    var temperatureMonitoring = 0 // 是否支持体温定时监测
    var isHeartRateSupport = false // 是否支持心率

    var alarm = true
    var sedentary = true

    var alexa = false  //是否支持Alexa功能
    var medicine = true   //是否支持吃药提醒
    var notifyMsg = true   //是否支持app消息推送(通知)
    var findWatch = true   //是否支持查找手表
    var findPhone = true   //是否支持查找手机
    var ota = true   //是否支持手表在线升级

    var dial = true   //是否支持表盘市场

    var otaType = 3   //手表和蓝牙OTA的类型
}
