/*
 * Receives the measurement-time setting read from the device.
 */
package com.obdevex.ringsdk.heartrate

interface MeasureTimeCallback {

    fun measureTime(bean: MeasureTimeData)
}
