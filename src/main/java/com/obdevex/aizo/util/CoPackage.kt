/*
 * Wraps a payload into a frame of length field, header of protocol fields, two-byte sequence
 * position, payload and a CRC16 of the payload; getPkgHex sets type 1 and zeros the rest.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.ext.sequCopy
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toByteString
import com.obdevex.aizo.ext.toBytes

object CoPackage {
    /**
     * 发送不需要回执的Hex指令
     */
    fun getPkgHex(bytes: ByteArray): ByteArray {
        return addHeadFootHex(bytes, 1, 0, 0, 0)
    }

    private fun addHeadFootHex(
        allData: ByteArray, type: Int,
        snPosi: Int, packageType: Int, ask: Int
    ): ByteArray {
        val head =
            (2.toByteString(2) + 0.toByteString(2) + AizoBeConfig.bleVer.toByteString(4) +
                    type.toByteString(2) + ask.toByteString(1) +
                    packageType.toByteString(2) + 0.toByteString(3)).toBytes()
        val posi = snPosi.toByteBig(2)
        // The CRC covers only the payload, not the length, header or position bytes.
        val crcF = CRC16.crc16Byte(allData)
        // The length counts payload plus CRC bytes and excludes header and position.
        val allLen = (allData.size + crcF.size).toByteBig(2)
        val result = ByteArray(allLen.size + head.size + posi.size + allData.size + crcF.size)
        arrayOf(allLen, head, posi, allData, crcF).sequCopy(result)
        return result
    }

}
