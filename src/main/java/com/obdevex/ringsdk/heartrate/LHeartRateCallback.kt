/*
 * Receives a batch of heart-rate readings as a list.
 */
package com.obdevex.ringsdk.heartrate

interface LHeartRateCallback {
    fun heartRateData(list: List<HeartRateData>)
}
