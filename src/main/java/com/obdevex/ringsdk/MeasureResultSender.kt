/*
 * Captures one MeasureResult and delivers that same object to each MeasureResultCallback it is
 * invoked with.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback

internal class MeasureResultSender(
    private val bean: MeasureResult
) : (MeasureResultCallback) -> Unit {
    override fun invoke(callback: MeasureResultCallback) {
        callback.measureResult(bean)
    }
}
