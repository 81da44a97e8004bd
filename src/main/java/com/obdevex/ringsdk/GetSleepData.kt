/*
 * Sends the timestamp's encoded time bytes through BtHelper on an IO coroutine; the leading array
 * given to concatAll is empty.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo

/**
 * 获取指定日期的睡眠信息
 * @param timeInMills Long 指定日期时间戳 毫秒级
 */
suspend fun getSleepData(timeInMills: Long) {
    runIo {
        BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(), AizoComUtil.getTimeByte(timeInMills)))
    }.await()
}
