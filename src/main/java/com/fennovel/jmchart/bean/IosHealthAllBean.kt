/*
 * Plain mutable holder for one health sample, with every field defaulting to zero, empty text or
 * false until set.
 */
package com.fennovel.jmchart.bean

class IosHealthAllBean  {
    var timestamp = 0L
    var timeStr = ""
    var bodyTemperature = 0f
    var environmentTemperature = 0f
    var date = 0L
    var userId: String? = ""
    var device: String? = ""
    var hrv = 0
    var dailyHeartRate = 0
    var calories = 0
    var spo2 = 0
    var distance = 0
    var steps = 0L
    var sosAlert = false
}
