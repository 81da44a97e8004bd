/*
 * Defines the hook that receives a finished measurement as a MeasureResult.
 */
package com.obdevex.ringsdk.measure

interface MeasureResultCallback {
    fun measureResult(bean: MeasureResult)
}
