/*
 * Bit-level helpers over byte arrays, where bit positions count from the right end of the last
 * byte and each byte is read through its eight-digit string from byteToBinary; plus checks for
 * all-0xFF or all-zero content and a six-byte time decoder.
 */
package com.obdevex.ringsdk.ext

import java.math.BigInteger
import java.util.Calendar

/**
 * 将byte数组的posi位替换为value。
 * posi从0开始，为byte数组中每个字节从右向左位的索引。
 * posi不能小于0或大于等于byte数组总位数。
 * value只能是0或1。
 * eg: arr[0]=7 的posi0-7的byte值为 1110 0000
 */
fun ByteArray.replacePosi(posi: Int, value: Int): ByteArray {
    // Out-of-range positions or values other than 0 and 1 return the array untouched; valid calls
    // change it in place and return the same array.
    if (posi >= this.size * 8 || posi < 0 || (value != 0 && value != 1)) return this
    val arrIndex = this.size - 1 - (posi / 8) // 通过位的索引获取在数组中对应的索引
    val binIndex = 8 - (posi % 8) - 1 // 通过位的索引获取在一个字节中对应的位的索引
    // For a two-byte array, posi 9 picks byte 0 and string index 6; toInt(2) then toByte maps a
    // string like 11111111 back to byte -1.
    val bin = this[arrIndex].byteToBinary().replaceRange(binIndex, binIndex + 1, value.toString())
    this[arrIndex] = bin.toInt(2).toByte()
    return this
}

fun Byte.byteToBinary(): String {
    return byteArrayOf(this).byteToBinary()
}

fun ByteArray.byteToBinary(): String {
    // BigInteger(1, …) reads the bytes as unsigned, so byte -1 gives 11111111; the result is only
    // left-padded up to eight digits.
    return String.format("%8s", BigInteger(1, this).toString(2)).replace(" ", "0")
}

/**
 * 从右向左，第posi位属什么值。
 */
fun ByteArray.rightPosi(posi: Int): Int {
    // Out-of-range positions yield 0, the same as a clear bit.
    if (posi >= this.size * 8 || posi < 0) return 0
    val arrIndex = this.size - 1 - (posi / 8) // 通过位的索引获取在数组中对应的索引
    val binIndex = 8 - (posi % 8) - 1 // 通过位的索引获取在一个字节中对应的位的索引
    return this[arrIndex].byteToBinary().substring(binIndex, binIndex + 1).toInt()
}

fun ByteArray.bytesToBinaryLog(): String {
    // One reused single-byte buffer; output looks like 00000001,11111111.
    val binarySb = StringBuffer()

    val oneByte = ByteArray(1)
    forEachIndexed { i, b ->
        oneByte[0] = b
        if (i != 0) binarySb.append(",")
        binarySb.append(oneByte.byteToBinary())
    }
    return binarySb.toString()
}

fun ByteArray.bytesToBinary(): String {
    val binarySb = StringBuffer()
    val oneByte = ByteArray(1)
    forEach {
        oneByte[0] = it
        binarySb.append(oneByte.byteToBinary())
    }
    return binarySb.toString()
}

/**
 * 年(减2000)、月、日、时、分、秒
 */
fun ByteArray.toTimeInMillis(): Long {
    // Needs at least six bytes; byte 1 is reduced by one because Calendar months start at 0, and
    // fields are set in the default time zone.
    var calendar = Calendar.getInstance()

    calendar.apply {
        set(Calendar.YEAR, this@toTimeInMillis[0] + 2000)
        set(
            Calendar.MONTH,
            (this@toTimeInMillis[1] - 1)
        )
        set(Calendar.DATE, this@toTimeInMillis[2].toInt())
        set(Calendar.HOUR_OF_DAY, this@toTimeInMillis[3].toInt())
        set(Calendar.MINUTE, this@toTimeInMillis[4].toInt())
        set(Calendar.SECOND, this@toTimeInMillis[5].toInt())
        set(Calendar.MILLISECOND, 0)
    }
    return calendar.timeInMillis
}

fun ByteArray.allNull(): Boolean {
    forEach {
        // An empty array counts as all 0xFF.
        if (it != 0XFF.toByte()) {
            return false
        }
    }
    return true
}

fun ByteArray.allZero(): Boolean {
    forEach {
        // Likewise, an empty array counts as all zero.
        if (it != 0X00.toByte()) {
            return false
        }
    }
    return true
}
