/*
 * Sends the four-byte instant-measurement frame (0x31, 0x51, type, operation) and returns the raw
 * reply, which may be null.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper

internal fun requestInstantResult(type: Int, operation: Int): ByteArray? {
    val data = byteArrayOf(
        0x31,
        0x51,
        type.toByte(),
        operation.toByte()
    )
    return BtHelper.requestHex(data, byteArrayOf())
}
