/*
 * Sends the device command frame for the given type and turns the raw reply into a success flag.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.ext.toIntBig
import com.obdevex.ringsdk.be.BtHelper

/**
 * @param type 1、2：删除设备，4：断开并重新连接
 */
internal fun deviceSuccess(type: Int): Boolean {
    // type.toByte() keeps only the low 8 bits, so type 257 sends the same byte as 1.
    val data = byteArrayOf(16, 9, type.toByte())
    val value: Any? = BtHelper.requestHex(data, byteArrayOf().toIntBig())
    return when {
        value == null -> false
        value is List<*> -> value.isNotEmpty()
        else -> true
    }
}
