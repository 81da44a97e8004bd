/*
 * Extension helpers that slice, join and convert byte arrays: splitting by sizes or chunk length,
 * hex and binary text, big- and little-endian integers, padding, byte sums and decoding of
 * two-byte code units. The slices and converted arrays are new arrays filled with System.arraycopy
 * or per-byte writes, and the receiver itself is not written to.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import java.util.Locale

/**
 * Non-positive sizes are skipped without advancing the read position, a null receiver gives an
 * empty list, and bytes past the last size are dropped: 10 20 30 40 with sizes 1,0,2 gives [10]
 * and [20 30].
 */
fun ByteArray?.split(itemPosi: IntArray): List<ByteArray> {
    return mutableListOf<ByteArray>().apply {
        if (this@split == null) return@apply
        var indexPosi = 0
        itemPosi.forEach { itemSize ->
            if (itemSize > 0) indexPosi.let { firstPosi ->
                indexPosi = indexPosi + itemSize
                add(ByteArray(itemSize).apply {
                    System.arraycopy(this@split, firstPosi, this, 0, itemSize)
                })
            }
        }
    }
}

fun ByteArray.split(itemMaxLength: Int): List<ByteArray> {
    return runCatching {
        mutableListOf<ByteArray>().apply {
            val oneLength = this@split.size
            // The chunk count rounds up, so 10 bytes with max 4 gives 3 chunks of 4, 4 and 2
            // bytes. A max of 0 throws here, and getOrElse turns that into a logged empty list.
            val itemCount = oneLength / itemMaxLength + if (oneLength % itemMaxLength > 0) 1 else 0
            var indexPosi = 0
            var itemLength = itemMaxLength
            for (itemPosi in 0 until itemCount) {
                if (itemPosi == itemCount - 1 && oneLength % itemMaxLength != 0) itemLength =
                    oneLength % itemMaxLength
                if (itemLength <= 0) continue
                indexPosi.let { firstPosi ->
                    indexPosi += itemLength
                    add(ByteArray(itemLength).apply {
                        System.arraycopy(this@split, firstPosi, this, 0, itemLength)
                    })
                }
            }
        }
    }.getOrElse { e ->
        e.alog()
        listOf()
    }
}

/**
 * Each byte is masked to 0..255 and padded to two uppercase digits, so 0x0A, 0xFF gives "0A FF",
 * or "0AFF" when isAddNone is false.
 */
fun ByteArray.toHex(isAddNone: Boolean = true): String {
    return StringBuffer().apply {
        for (i in this@toHex.indices) {
            if (i != 0 && isAddNone) append(" ")
            var str =
                Integer.toHexString(this@toHex[i].toInt() and 0xFF)
            if (str.length == 1) str = "0$str"
            append(str.uppercase(Locale.getDefault()))
        }
    }.toString()
}

/**
 * Reads the bytes as an unsigned big-endian number: 01 02 gives 258, while toIntSmall reads the
 * same bytes as 513.
 */
fun ByteArray.toIntBig(): Int {
    var sum = 0
    for (i in indices) {
        sum += get(i).toInt().and(0xFF).shl(8 * (size - 1 - i))
    }
    return sum
}

fun ByteArray.toIntSmall(): Int {
    var sum = 0
    for (i in indices) {
        sum += get(i).toInt().and(0xFF).shl(8 * i)
    }
    return sum
}


/**
 * Copies the arrays into target from index 0 in order, skipping empty ones, so target must hold
 * their total length.
 */
fun Array<ByteArray>.sequCopy(target: ByteArray) {
    var isFirst = 0
    for (elmt in this) {
        if (elmt.isEmpty()) continue
        System.arraycopy(elmt, 0, target, isFirst, elmt.size)
        isFirst += elmt.size
    }
}

fun ByteArray.toBinaryString(): String {
    return StringBuffer().apply { this@toBinaryString.forEach { append(it.toBinaryString()) } }.toString()
}

/**
 * Always returns eight characters: 5 gives 00000101.
 */
fun Byte.toBinaryString(): String {
    return String.format(
        "%8s",
        Integer.toBinaryString(toInt() and 0xFF)
    ).replace(" ", "0")
}

/**
 * A null receiver or any exception thrown by parse gives null.
 */
inline fun <T> ByteArray?.tryParse(parse: (ByteArray) -> T?): T? {
    return runCatching { parse(this!!) }.getOrNull()
}

/**
 * Swaps each byte pair and drops an odd last byte: 1 2 3 becomes 2 1.
 */
fun ByteArray.pixelSmall(): ByteArray {
    val fixLen = size / 2 * 2
    val newData = ByteArray(fixLen)
    for (i in 0 until fixLen / 2) {
        newData[(i * 2)] = get((i * 2) + 1)
        newData[(i * 2) + 1] = get(i * 2)
    }
    return newData
}

/**
 * Reads two-byte units as big-endian, skips zero units and passes the built backslash-u escapes to
 * unicodeDecode.
 */
fun ByteArray.unicodeDecodeBig(): String = StringBuffer().apply {
    for (i in 0 until size / 2) {
        ByteArray(2).apply {
            System.arraycopy(this@unicodeDecodeBig, i * 2, this, 0, 2)
        }.run {
            if (toIntBig().toHexString() != "0" && toIntBig().toHexString() != "00") {
                append("\\u" + toIntBig().toHexString())
            }
        }
    }
}.toString().unicodeDecode()

fun ByteArray.unicodeDecodeSmall(): String = StringBuffer().apply {
    for (i in 0 until size / 2) {
        ByteArray(2).apply {
            System.arraycopy(this@unicodeDecodeSmall, i * 2, this, 0, 2)
        }.run {
            if (toIntSmall().toHexString() != "0" && toIntSmall().toHexString() != "00") {
                append("\\u" + toIntSmall().toHexString())
            }
        }
    }
}.toString().unicodeDecode()


/**
 * A non-positive maxLength returns this same array; otherwise the bytes are truncated or
 * left-padded with zeros: 1 2 3 gives 1 2 at length 2 and 0 0 1 2 3 at length 5.
 */
fun ByteArray.toBytesLength(maxLength: Int = 0): ByteArray {
    if (maxLength <= 0) return this
    return if (maxLength <= size) {
        ByteArray(maxLength).apply {
            System.arraycopy(this@toBytesLength, 0, this, 0, maxLength)
        }
    } else {
        ByteArray(maxLength).apply {
            System.arraycopy(this@toBytesLength, 0, this, maxLength - size, size)
        }
    }
}

/**
 * Sums the unsigned byte values and logs the result; null or empty gives 0, and FF 01 gives 256.
 */
fun ByteArray?.checkSum(): Long {
    var sum = 0L
    if (this != null && isNotEmpty()) {
        indices.forEach { index ->
            sum += byteArrayOf(get(index)).toIntBig()
        }
    }
    sum.alogB("checkSum:")
    return sum
}

/**
 * JvmName is needed because a vararg Int parameter and an IntArray parameter compile to the same
 * JVM signature.
 */
@JvmName("splitSizes")
fun ByteArray?.split(vararg itemPosi: Int): List<ByteArray> = split(itemPosi)
