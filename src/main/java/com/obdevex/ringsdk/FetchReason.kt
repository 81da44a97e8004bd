/*
 * Suspends the caller while an IO task sends a fixed command through BtHelper.requestHex.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo

/**
 * 发送获取原因指令 (0xAB, 0x11)
 */
suspend fun fetchReason() {
    runIo {
        BtHelper.requestHex(AizoComHelp.getCommod(-85, 17))
    }.await()
}
