/*
 * Builds a request from a two-byte prefix followed by the encoded time bytes of the timestamp,
 * then sends it on an IO coroutine.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo

/**
 * 获取健康数据
 * @param timeInMills Long
 */
suspend fun getHealthData(timeInMills: Long) {
    runIo {
        // -0x34 is how 0xCC is written as a signed Kotlin byte.
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(-0x34, 0x61),
                AizoComUtil.getTimeByte(timeInMills)
            )
        )
    }.await()
}
