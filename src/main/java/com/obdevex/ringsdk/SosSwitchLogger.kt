/*
 * Sends a switch command through BtHelper on an IO task, awaits the reply and logs the state it
 * reports.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.ext.logIx
import com.brinobex.product.util.runIo

internal suspend fun logSosSwitch(open: Boolean) {
    runIo {
        // The last command byte is 1 when open is true, otherwise 0, and a null reply is logged as
        // false.
        val response = BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x32.toByte(), if (open) 1.toByte() else 0.toByte()), 0x8242)
        when (response) {
            null -> false
            // The third byte of the reply carries the switch state
            else -> response.size > 2 && response[2] == 1.toByte()
        }
    }.await().also {
        "SOS开关：$it".logIx()
    }
}
