/*
 * Collects the chunks of one incoming device package and checks them against a trailing CRC16.
 * Callers add chunks in arrival order and use isOver to see when their total length reaches
 * pkgLength. They then call close, which joins the chunks, verifies the checksum and exposes the
 * payload as bytes, plus a decoded string for JSON-type packages. clean drops the chunks but keeps
 * the header fields.
 */
package com.obdevex.aizo.bean

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.commend.BtPackageConfig
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.util.CRC16
import java.io.UnsupportedEncodingException
import java.util.Collections

/**
 * 设备发送的包，可能分为多个小包发送，
 */
data class BlePkgByte(
    /**
     * 发送设备id 16r
     */
    var send: Int,
    /**
     * 接收设备id 16r
     */
    var to: Int,
    /**
     * 包结构版本,1r
     */
    var ack: Int,
    /**
     * 蓝牙版本,1r
     */
    var bleVersion: Int,
    /**
     * 文本长度,4r
     */
    var pkgLength: Int
) {

    /**
     * 返回的CRC16验证正确的字节
     */
    var bytes: ByteArray? = null
    /**
     * crc16验证正确的文本内容（json字符串）
     */
    var string: String = ""

    /**
     * Both checks read type, which defaults to 0, so a package counts as JSON unless type is set
     * to 1.
     */
    fun isJSON() = type == 0
    fun isHex() = type == 1
    /**
     * 数据类型：0json字符串，1其他。1r
     */
    var type: Int = 0
    /**
     * 序号 1r
     */
    var sn: Int = -1
    /**
     * 收到的数据
     */
    val byteMap = Collections.synchronizedList(ArrayList<ByteArray>())


    fun add(data: ByteArray) {
        byteMap.add(data)
    }

    fun clean() {
        if (byteMap.isNotEmpty())
            byteMap.clear()
    }

    /**
     * True only when pkgLength is positive and the chunk sizes add up to it exactly, e.g.
     * pkgLength 20 with chunks of 12 and 8; falling short or running over both give false.
     */
    fun isOver(): Boolean {
        var arrLen = 0
        if (byteMap.isNotEmpty()) {
            byteMap.forEach { arrLen += it.size }
        }
        return pkgLength > 0 && pkgLength == arrLen
    }

    /**
     * Returns 0 when the CRC matches, 1 when it does not, 3 for an empty chunk or a failed split,
     * and -1 on a decoding or other exception.
     */
    fun close(): Int {
        return try {
            var length = 0
            for (i in 0 until byteMap.size) {
                if (byteMap[i].isEmpty()) {
                    return 3
                }
                length += byteMap[i].size
            }
            val byteArr = ByteArray(length)
            var len = 0
            for (i in 0 until byteMap.size) {
                if (byteMap[i].isEmpty())
                    continue
                val value = byteMap[i]
                System.arraycopy(value, 0, byteArr, len, value.size)
                len += value.size
            }
            // Segment lengths of size - 2 and 2 make the last two bytes the checksum, so a 10-byte
            // join gives 8 payload bytes and 2 CRC bytes.
            val sResult = byteArr.split(intArrayOf(byteArr.size - 2, 2))
            if (sResult.size != 2) {
                return 3
            }
            val crcData = sResult[0]
            val crcCRC = sResult[1]
            val hex = CRC16.crc16Byte(crcData)
            //如果crc16验证正确则返回crc16验证正确的字节给json
            return if (crcCRC.contentEquals(hex)) {
                bytes = crcData
                if (this.isJSON()) {
                    try {
                        string = bytes?.let { String(it, BtPackageConfig.CHAR_SET) } ?: ""
                    } catch (e: UnsupportedEncodingException) {
                        alog(e)
                        string = ""
                        return -1
                    }
                } else {
                    string = ""

                }
                0
            } else {
                alogB("验证crc16验证失败")
                1
            }
        } catch (e: Throwable) {
            alog(e)
            -1
        }
    }
}
