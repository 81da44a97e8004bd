/*
 * Computes a 16-bit CRC that starts from 0xFFFF and updates it byte by byte without a lookup
 * table. The result comes back either as an Int or as two bytes with the high byte first.
 */
package com.obdevex.aizo.util

/**
 * 自定义一个CRC16算法类
 */
object CRC16 {


    /**
     * The string is encoded with toByteArray's default UTF-8.
     */
    fun crc16Byte(str: String) = crc16Byte(str.toByteArray())

    fun crc16Byte(bytes: ByteArray): ByteArray {
        // Splits the CRC with the high byte first: 0x1234 gives 0x12, then 0x34.
        val int = crc16Int(bytes, bytes.size)
        return byteArrayOf(((int and 0xFF00) shr 8).toByte(), (int and 0x00FF).toByte())
    }

    fun crc16Int(bytes: ByteArray): Int {
        return crc16Int(bytes, bytes.size)
    }

    fun crc16Int(bytes: ByteArray, len: Int): Int {
        var crc = 0xFFFF
        for (i in 0 until len) {
            // Kotlin evaluates named infix operators from left to right, so this line swaps the
            // two bytes of crc, and the later steps read as (crc and 0xff) shr 4 and ((crc and
            // 0xff) shl 5) and 0xffff.
            crc = crc shr 8 or (crc shl 8) and 0xffff
            crc = crc xor (bytes[i].toInt() and 0xff)
            crc = crc xor (crc and 0xff shr 4)
            crc = crc xor (crc shl 12 and 0xffff)
            crc = crc xor (crc and 0xff shl 5 and 0xffff)
        }
        crc = crc and 0xffff
        return crc
    }

    fun crc16Int(bytes: ByteArray, start: Int, len: Int): Int {
        var crc = 0xFFFF
        // len is the end index, exclusive, not a count: a start of 2 and a len of 6 cover indices
        // 2 to 5.
        for (i in start until len) {
            crc = crc shr 8 or (crc shl 8) and 0xffff
            crc = crc xor (bytes[i].toInt() and 0xff)
            crc = crc xor (crc and 0xff shr 4)
            crc = crc xor (crc shl 12 and 0xffff)
            crc = crc xor (crc and 0xff shl 5 and 0xffff)
        }
        crc = crc and 0xffff
        return crc
    }
}
