/*
 * Long versions of the Int byte encoders, plus cleanDay, which delegates to TimeUtil.cleanDay.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.ble.util.TimeUtil
import kotlin.math.pow

fun Long.cleanDay(): Long {
    return TimeUtil.cleanDay(this)
}



fun Long.toByteBig(len: Int = -1): ByteArray {
    var hex = toString(16).length
    var itemLen = len
    // Unlike the Int version, the derived length is not capped: 0x10000 has 5 hex digits, which
    // gives 3 bytes 01 00 00.
    if (itemLen <= 0) itemLen = (hex / 2 + hex % 2)
    return ByteArray(itemLen).apply {
        for (i in this.indices) {
            this[i] = (this@toByteBig shr 8 * (this.size - 1 - i) and 255.toLong()).toByte()
        }
    }
}

fun Long.toByteSmall(len: Int = -1): ByteArray {
    var hex = toString(16).length
    var itemLen = len
    if (itemLen <= 0) itemLen = (hex / 2 + hex % 2)
    return ByteArray(itemLen).apply {
        for (i in this.indices) {
            this[i] = ((this@toByteSmall and (255 * 256.0.pow(i).toLong())) shr (8 * i)).toByte()
        }
    }
}
