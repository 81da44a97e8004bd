/*
 * Requests sleep state details for a date by sending the -0x34, 0x71 prefix plus the encoded time,
 * suspending until the IO send completes.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo

/**
 * 获取睡眠状态信息
 * @param timeInMills Long 指定日期时间戳
 */
suspend fun getSleepDetail(timeInMills: Long) {
    runIo {
        BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(-0x34, 0x71), AizoComUtil.getTimeByte(timeInMills)))
    }.await()
}
