/*
 * Shared constants and process-wide state: time-window limits, unit codes, plausible ranges and
 * invalid markers for each measurement, sleep codes, and lists of registered listeners. Because it
 * is a singleton object, every reader sees the same lists and values.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.DeviceConfigCallback
import com.obdevex.ringsdk.callback.DeviceSosCallback
import com.obdevex.ringsdk.callback.HealthDataCallback
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SleepDataCallback
import com.obdevex.ringsdk.callback.SleepDetailCallback
import com.obdevex.ringsdk.callback.SleepTotalCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.measure.MeasureResultCallback

object Constant {
    /**
     * 最早有效的数据时间（毫秒时间戳）
     */
    const val TIME_LIMIT_EARLIEST = 946656000000L

    /**
     * 今天之前的时间限制
     */
    const val TIME_LIMIT_BEFORE_TODAY = 30

    /**
     * 今天之后的时间限制
     */
    const val TIME_LIMIT_AFTER_TODAY = 2

    const val UNIT_METR = 1 //公制
    const val UNIT_IMPE = 2 //英制

    /**
     * Each list is a mutable var on a global object, so listeners added here are visible to all
     * code in the process.
     */
    var deviceConfigCallback: MutableList<DeviceConfigCallback> = arrayListOf()
    var powerStateCallback: MutableList<PowerStateCallback> = arrayListOf()
    var sosStateCallback: MutableList<DeviceSosCallback> = arrayListOf()
    var healthDataCallback: MutableList<HealthDataCallback> = arrayListOf()
    var sleepDetailCallback: MutableList<SleepDetailCallback> = arrayListOf()
    var sleepTotalCallback: MutableList<SleepTotalCallback> = arrayListOf()
    var sleepDataCallback: MutableList<SleepDataCallback> = arrayListOf()
    var measureCallback: MutableList<MeasureResultCallback> = arrayListOf()
    var sportRecordCallback: MutableList<SportRecordCallback> = arrayListOf()

    val MIN_HR = 40
    val MAX_HR = 220
    /**
     * Each INVALID marker lies outside its MIN..MAX range (for example 0 is below MIN_HR 40), so
     * it cannot be taken for a real reading; step, calorie and distance use -1 and have no range.
     */
    var INVALID_HR = 0
    var INVALID_HRV = -1
    val MIN_HRV = 0
    val MAX_HRV = 180
    val MIN_BO = 60
    val MAX_BO = 100
    var INVALID_BO = 0
    val MIN_TP = 26.0 // 体表参考值
    val MAX_TP = 42.0
    var INVALID_TP = 0f
    var INVALID_ENV_TP = -100f
    var MIN_ENV_TP = -60f
    var MAX_ENV_TP = 116f
    val MIN_RESP = 5f
    val MAX_RESP = 44f
    var INVALID_RESP = 0f
    var INVALID_STEP = -1L
    var INVALID_CALORIE = -1f
    var INVALID_DISTANCE = -1f


    /**
     * Night sleep is 0 and nap is 1, values that also appear among the stage codes below, so the
     * two sets must not be compared with each other.
     */
    val SLEEP_NAP = 1
    val SLEEP_NIGHT = 0
    /**
     * Stage codes run 1 to 5 and then 7; no code here uses 6.
     */
    val LIGHT = 1
    val DEEP = 2
    val AWAKE = 3
    val NOTWEAR = 4
    val EYE = 5
    val POWEROFF = 7
    /**
     * Evaluates to 3 * 60 = 180.
     */
    val NAP_THRESHOLD: Int = 3 * 60
}
