/*
 * Checks that a CoPackage frame rebuilt by BlePkgByte yields the original payload, and that a
 * frame with a bad CRC is refused.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.bean.BlePkgByte
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CoPackageTest {
    private val payload = byteArrayOf(0x38, 0x38, 0x03, 0x19, 0x06, 0x01, 0x0C, 0x00, 0x00)

    /**
     * The first two frame bytes, read big-endian, give the expected length; the bytes after the
     * 6-byte header are fed in chunks of the given size.
     */
    private fun received(frame: ByteArray, chunk: Int) =
        BlePkgByte(2, 0, 0, 3, frame.copyOfRange(0, 2).toIntBig()).apply {
            frame.copyOfRange(6, frame.size).split(chunk).forEach { add(it) }
        }

    @Test
    fun aFrameReassembledFromChunksGivesThePayloadBack() {
        val frame = CoPackage.getPkgHex(payload)
        // The 17 bytes are the 6-byte header, the 9-byte payload and a 2-byte CRC; 9 + 2 = 11
        // matches the 000B length.
        assertEquals("000B8340000038380319060 10C0000D93D".replace(" ", ""), frame.toHex(false))
        // 4 of the 11 expected bytes do not make a complete package.
        val pkg = BlePkgByte(2, 0, 0, 3, 11).apply { add(frame.copyOfRange(6, 10)) }
        assertFalse(pkg.isOver())
        val whole = received(frame, 4)
        assertTrue(whole.isOver())
        // close returns 0 when the CRC matches, and the payload is then exposed.
        assertEquals(0, whole.close())
        assertArrayEquals(payload, whole.bytes)
    }

    @Test
    fun aFrameWithABadCrcIsRefused() {
        val frame = CoPackage.getPkgHex(payload)
        // Changing the last byte breaks the CRC, so close returns 1 and leaves bytes null.
        frame[frame.size - 1] = (frame[frame.size - 1] + 1).toByte()
        val pkg = received(frame, 20)
        assertEquals(1, pkg.close())
        assertNull(pkg.bytes)
    }
}
