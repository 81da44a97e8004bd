/*
 * Receives one heart-rate reading.
 */
package com.obdevex.ringsdk.heartrate

interface HeartRateCallback {
    fun heartRateData(bean: HeartRateData)
}
