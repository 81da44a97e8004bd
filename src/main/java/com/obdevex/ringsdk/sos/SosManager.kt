/*
 * Sends the SOS switch command over Bluetooth on an IO coroutine and reports whether the device
 * acknowledged it.
 */
package com.obdevex.ringsdk.sos

import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx
import com.brinobex.product.util.runIo

/**
 * SOS
 */
object SosManager : BaseManager() {

    //设置SOS
    fun setDeviceSos(open: Boolean, callback: BCallback) {
        aLifeScope.launch {
            val bool = runIo {
                // The last byte is 1 to open and 0 to close.
                BtHelper.requestHex(byteArrayOf(
                        0x81.toByte(), 0x32.toByte(),
                        if (open) 1.toByte() else 0.toByte()
                ), 0x8242)?.let {
                    // Success needs a reply of three or more bytes with 1 as the third; null or
                    // shorter replies give false.
                    it.size >= 3
                            && it[2] == 1.toByte()
                } ?: false
            }
            // Suspends until the IO request completes, then logs the result and passes it on.
            callback.result(bool.await().also { logIx("SOS开关：$it") })
        }
    }

}
