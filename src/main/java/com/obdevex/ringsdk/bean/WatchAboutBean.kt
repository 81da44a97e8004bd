package com.obdevex.ringsdk.bean

/**
 * The device's "about" reply: single-byte feature fields, then the ';'-separated texts.
 */
data class WatchAboutBean(
    var mac: String = "",
    var bleVersion: Byte = 0,
    var dialShape: Byte = 0,
    var wifiEnable: Byte = 0,
    var watchType: Byte = 0,
    var location: Byte = 0,
    var sensor: Byte = 0,
    var presss: Byte = 0,
    var humidity: Byte = 0,
    var weather: Byte = 0,
    var screeen: Byte = 0,
    var tCard: Byte = 0,
    var alarm: Byte = 0,
    var timerSwitch: Byte = 0,
    var audio: Byte = 0,
    var positioningMode: Byte = 0,
    var targetedMarket: String? = null,
    var terminalPlatform: String? = null,
    var displayScreen: String? = null,
    var sfVersion: String? = null,
    var hwVersion: String? = null,
    var hwModel: String? = null,
    var resVersion: String? = null,
    var reserved: String? = null,
    var uiSystemVer: String? = null,
    var customerCode: String? = null,
    var batteryModel: String? = null,
    var serialNumber: String? = null,
    var bleType: Int = 1,
    var chipType: Int = 1,
    var beMac: String = "",
    var dialThumb: String = "",
)
