/*
 * Sends emergency-related commands to the connected watch. Each method returns false when there is
 * no connection. Otherwise it calls requestHex with a payload and a second two-byte array, and
 * returns true only when the reply is non-null and non-empty.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.toBleArray

/**
 * 紧急信息相关指令
 */
class EmergencyHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {

    /**
     * The text converted by toBleArray is sent as the whole payload.
     */
    fun sendEmergency(info: String): Boolean {
        "sendEmergency".alogB("------------>")
        if (!aizoBtCommend.isConnect()) {
            "没有链接".alogB()
            return false
        }
        val result = aizoBtCommend.requestHex(
            info.toBleArray(), byteArrayOf(0x79, 0x7A)
        )
        result?.size.alogB("---->sendEmergency result")
        if (result == null || result.isEmpty()) {
            return false
        }
        return true
    }


    fun sendBoundUserNumber(num: Int): Boolean {
        "sendBoundUserNumber".alogB("------------>")
        if (!aizoBtCommend.isConnect()) {
            "没有链接".alogB()
            return false
        }
        // num.toByte() keeps only the low 8 bits, so 300 is sent as 44 and values 128..255 become
        // negative bytes.
        val result = aizoBtCommend.requestHex(
            byteArrayOf(0x23, 0x13,num.toByte()), byteArrayOf(0x23, 0x23)
        )
        result?.size.alogB("---->sendBoundUserNumber result")
        if (result == null || result.isEmpty()) {
            return false
        }
        return true
    }

    fun sendServerStatus(status: Boolean): Boolean {
        "sendServerStatus".alogB("------------>")
        if (!aizoBtCommend.isConnect()) {
            "没有链接".alogB()
            return false
        }
        // true is sent as 0x01 and false as 0x00 after the two command bytes.
        val result = aizoBtCommend.requestHex(
            byteArrayOf(0x23, 0x14,if(status) 0x01 else 0x00), byteArrayOf(0x23, 0x24)
        )
        result?.size.alogB("---->sendServerStatus result")
        if (result == null || result.isEmpty()) {
            return false
        }
        return true
    }
}
