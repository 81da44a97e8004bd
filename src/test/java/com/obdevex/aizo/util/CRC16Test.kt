/*
 * Checks CRC16 against the standard check input "123456789" in its int form, its two-byte form and
 * its range form.
 */
package com.obdevex.aizo.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class CRC16Test {
    @Test
    fun isCcittFalseHighByteFirstAndRangeFormTakesAnEndIndex() {
        val data = "123456789".toByteArray()
        assertEquals(0x29B1, CRC16.crc16Int(data))
        assertArrayEquals(byteArrayOf(0x29, 0xB1.toByte()), CRC16.crc16Byte("123456789"))
        val framed = byteArrayOf(0x55, 0x55) + data
        // The range form's end index is exclusive: bytes 2 until size skip the two 0x55 bytes and
        // give the same CRC.
        assertEquals(0x29B1, CRC16.crc16Int(framed, 2, framed.size))
    }
}
