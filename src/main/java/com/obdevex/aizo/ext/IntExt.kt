/*
 * Integer conversion helpers: zero-safe division, big- and little-endian byte encoding, binary and
 * hex text, and equality tests returned as Booleans.
 */
package com.obdevex.aizo.ext

import kotlin.math.pow

fun Int.divApp(other: Int): Int {
    return if (other == 0) 0 else (this / other)
}

fun Int.toByteBig(len: Int = -1): ByteArray {
    var hex = toString(16).length
    var itemLen = len
    // With no length given, the byte count is the hex digit count rounded up to pairs: 0x123 has 3
    // digits, so it gives 2 bytes 01 23. The count is capped at 4.
    if (itemLen <= 0) itemLen = (hex / 2 + hex % 2)
    if (itemLen > 4) itemLen = 4
    return ByteArray(itemLen).apply {
        for (i in this.indices) {
            this[i] = (this@toByteBig shr 8 * (this.size - 1 - i) and 0xFF).toByte()
        }
    }
}

fun Int.toByteSmall(len: Int = -1): ByteArray {
    var hex = toString(16).length
    var itemLen = len
    if (itemLen <= 0) itemLen = (hex / 2 + hex % 2)
    if (itemLen > 4) itemLen = 4
    return ByteArray(itemLen).apply {
        for (i in this.indices) {
            // Masks out byte i and shifts it down, so bytes come out little-endian: 0x0102 gives
            // 02 01.
            this[i] = ((this@toByteSmall.toLong() and (256.0.pow(i).toLong() * 255L)) shr (8 * i)).toByte()
        }
    }
}

fun Int.toByteString(minLength: Int): String {
    // Adding 0x100 keeps all eight low bits as digits; leading zeros are then stripped and padding
    // is restored up to minLength, so 5 with minLength 4 gives 0101.
    val byteStr = ((this and 0xFF) + 0x100).toString(2).substring(1)
    val formatStr: String = if (byteStr.startsWith("0")) byteStr.replace("^0*".toRegex(), "") else byteStr
    if (formatStr.length < minLength) {
        val str = StringBuffer()
        for (i in 0 until minLength - formatStr.length) str.append("0")
        str.append(formatStr)
        return str.toString()
    }
    return formatStr
}


fun Int.toByteArray(maxwidth: Int): ByteArray {
    // Writes big-endian into exactly maxwidth bytes; widths above 4 give an empty array.
    return if (maxwidth <= 4) {
        ByteArray(maxwidth).apply {
            for (i in this.indices) {
                this[i] = (this@toByteArray shr 8 * (this.size - 1 - i) and 0xFF).toByte()
            }
        }
    } else ByteArray(0)
}

/**
 * The default width of 1 shows only the low byte, so 0x1234 gives "34".
 */
fun Int.toHex(maxlength: Int = 1): String {
    return toByteArray(maxlength).toHex()
}

fun Int.toHexString(): String {
    return Integer.toHexString(this)
}

infix fun Int.divApp(other: Double): Double {
    return if (other == 0.0) 0.0 else (this / other)
}

fun Int.divApp(other: Float): Float {
    return if (other == 0f) 0f else (this / other)
}

fun Byte.toBoolean(other: Int = 1): Boolean = toInt().toBoolean(other)

fun Int.toBoolean(other: Int = 1): Boolean {
    return other == this
}
