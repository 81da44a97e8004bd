package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo

internal suspend fun sleepTotalAwait(timeInMills: Long) {
    val deferred = runIo { sleepTotalIo(timeInMills) }
    deferred.await()
}

/**
 * The sleep summary request for the day of timeInMills (as in getSleepTotal).
 */
internal fun sleepTotalIo(timeInMills: Long) {
    BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(), AizoComUtil.getTimeByte(timeInMills)))
}
