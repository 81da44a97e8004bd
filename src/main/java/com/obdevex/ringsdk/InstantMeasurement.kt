/*
 * Starts or stops an instant measurement and reports to a MeasureResultCallback:
 * requestInstantResult runs through runIo, byte 3 of the reply decides success, and a failure
 * sends an empty MeasureResult through ServiceSdkCommandV2.runMain.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback
import com.brinobex.product.util.runIo

internal suspend fun instantMeasurement(type: Int, operation: Int, callback: MeasureResultCallback) {
    val deferred = runIo { requestInstantResult(type, operation) }
    val data = deferred.await()
    // A null reply compares false here, so it takes the failure branch.
    val success = data?.get(3) == 1.toByte()
    when (success) {
        // On success only operation 2 gets a callback, and it is made directly rather than through
        // runMain; other operations get none.
        true -> when (operation) {
            2 -> callback.measureResult(MeasureResult())
        }
        else -> {
            //请求失败时在主线程回调空结果
            ServiceSdkCommandV2.runMain(MeasureResultAction(callback))
        }
    }
}
