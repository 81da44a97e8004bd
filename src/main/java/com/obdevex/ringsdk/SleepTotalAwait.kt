package com.obdevex.ringsdk

import com.brinobex.product.util.runIo

internal suspend fun sleepTotalAwait(timeInMills: Long) {
    val deferred = runIo { sleepTotalIo(timeInMills) }
    deferred.await()
}
