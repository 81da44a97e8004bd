/*
 * A no-argument action that gives the callback a freshly built default MeasureResult;
 * instantMeasurement queues it through runMain when a request fails.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback

internal class MeasureResultAction(
    private val callback: MeasureResultCallback
) : () -> Unit {
    override fun invoke() {
        val bloodO2Data = MeasureResult()
        callback.measureResult(bloodO2Data)
    }
}
