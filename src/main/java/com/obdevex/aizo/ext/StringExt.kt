/*
 * Converts text to and from bytes: binary and hex strings, backslash-u escapes, byte-limited
 * truncation that avoids cutting a multi-byte character, number parsing with fallbacks, and MAC
 * formatting. toBytes relies on splitLength and splitArray for chunking and on toByte for parsing,
 * and toByteArraryByByte builds on subStringByByte.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.bean.ChartSetData
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale

/**
 * Cuts into 8-character chunks and right-pads a short last chunk with zeros, to 4 if it has fewer
 * than 4 and to 8 if it has 5 to 7, so toByte accepts it; "1010101011" gives "10101010" and
 * "1100", that is -86 and 12.
 */
fun String.toBytes(): ByteArray {
    val binaryStrList: List<String?> = splitLength(8)

    return ByteArray(binaryStrList.size) { index ->
        var tempData: String = binaryStrList[index] ?: "00000000"
        when {
            tempData.length < 4 -> {
                repeat(4 - tempData.length) {
                    tempData += "0"
                }
            }

            tempData.length < 8 && tempData.length != 4 -> {
                repeat(8 - tempData.length) {
                    tempData += "0"
                }
            }

            else -> {
            }
        }
        tempData.toByte()
    }
}

/**
 * Only lengths 4 and 8 are parsed as binary and other lengths give 0; narrowing to Byte turns
 * "11111111" (255) into -1.
 */
fun String.toByte(): Byte {
    if (isEmpty()) {
        return 0
    }
    when (length) {
        4, 8 -> {
            return toInt(2).toByte()
        }

        else -> {
            return 0
        }
    }
}

/**
 * Ceiling division gives the piece count, e.g. 10 characters with length 4 give 3; length must be
 * positive.
 */
fun String.splitLength(length: Int): List<String> {
    val stringSize: Int = (this.length / length).let {
        if (this.length % length != 0) {
            it + 1
        } else {
            it
        }
    }
    return splitArray(length, stringSize)
}

/**
 * size must not exceed the pieces the text holds, or a start index past the end makes substring
 * throw.
 */
fun String.splitArray(length: Int, size: Int): List<String> {
    return arrayListOf<String>().apply {
        repeat(size) {
            // the last piece may be shorter than length
            add(substring(it * length, minOf((it + 1) * length, this@splitArray.length)))
        }
    }
}

fun String.binaryToInt() = toInt(2)

/**
 * Null and any parse failure both return default, as in toFloatDefault.
 */
fun String?.toIntDefault(default: Int = 0): Int {
    return try {
        this?.toInt() ?: default
    } catch (e: Throwable) {
        default
    }
}

fun String?.toFloatDefault(default: Float = 0F): Float {
    return try {
        this?.toFloat() ?: default
    } catch (e: Throwable) {
        default
    }
}

/**
 * Keeps the low 8 bits, so "FF" and "1FF" both give -1.
 */
fun String.hexToByte() = toInt(16).toByte()

/**
 * Tokens are split on single spaces and parsed by hexToByte: "0A FF" gives [10, -1].
 */
fun String.hexToBytes(): ByteArray? {
    val hexStr: Array<String> = split(" ").toTypedArray()
    var bytes: ByteArray? = null
    if (hexStr.isNotEmpty()) {
        bytes = ByteArray(hexStr.size)
        for (i in hexStr.indices) {
            bytes[i] = hexStr[i].hexToByte()
        }
    }
    return bytes
}

/**
 * Left-pads with zeros to a multiple of 8, then packs each 8-bit group in order: "1000000001"
 * becomes "0000001000000001", giving [2, 1].
 */
fun String.binaryToBytes(): ByteArray {
    val startLength = length % 8
    var start = ""
    if (startLength > 0) {
        repeat(8 - startLength) {
            start += "0"
        }
    }
    start += this
    val count = start.length / 8
    val byteArray = ByteArray(count)
    repeat(count) {
        var binary = start.substring(it * 8, (it + 1) * 8)
        if (binary.length < 8) {
            binary = "%8s".format(binary).replace(" ", "0")
        }
        byteArray[it] = (binary.toInt(2) and 0xFF).toByte()

    }
    return byteArray
}

/**
 * Blank pieces, such as the one before the first escape, are dropped; each remaining piece is read
 * as a hex char code, so escapes 0041 and 0042 give "AB".
 */
fun String.unicodeDecode(): String {
    return String(
        this.split("\\u")
            .filter { it.isNotBlank() }
            .map { it.decode() }
            .toCharArray()
    )
}

private fun String.decode(): Char {
    return toInt(16).toChar()
}

/**
 * Each UTF-16 char code goes to toByteBig with 2, and appendToBytes joins the arrays.
 */
fun String.unicodeEncode(): ByteArray {
    return toCharArray()
        .map { it.code.toByteBig(2) }
        .appendToBytes()
}

fun String.toBytesLength(maxLength: Int = 0): ByteArray = toByteArray().toBytesLength(maxLength)
/**
 * 根据设置的最大截取长度截取字符串[this],返回截取后的字符串
 * 截取效果为每个字符长度按UTF-8的编码所占字节长度一个汉字为3个字节过滤
 */
@Throws(UnsupportedEncodingException::class)
fun String?.subStringByByte(
    charset: ChartSetData = UF8(),
    maxByte: Int
): String {
    if (this.isNullOrBlank()) {
        return ""
    }
    val bytes = this.toByteArray(Charset.forName(charset.name))
    // Text shorter than maxByte is returned whole; equal length still goes through the trim.
    if (bytes.size < maxByte) {
        return this
    }
    var chinese = 0; // 多字节字符的字节数，默认为0
    // 从截取的最大位置向前统计连续的多字节字符字节
    for (i in maxByte - 1 downTo 0) {
        if (bytes[i] < 0) { // 负数字节属于多字节字符（如中文）
            chinese++
        } else {
            break
        }
    }
    // 不乱码的截取长度
    var subLength = maxByte
    // The run of trailing negative bytes up to the cut, taken modulo charset.value, is how many
    // bytes of a split character to drop. In UTF-8, "a" plus two 3-byte characters is 7 bytes;
    // with maxByte 5 the run is 4, remainder 1, so 4 bytes remain: "a" and the first character.
    chinese = chinese % charset.value
    if (chinese == 0)//截取位置未截断多字节字符
    {
        subLength
    } else if (chinese in 1..maxByte) {
        subLength = maxByte - chinese
    }

    return String(bytes, 0, subLength, Charset.forName(charset.name))
}

/**
 * 根据设置的最大截取长度截取字符串[this],返回截取后的字符串[ByteArray]
 * 截取效果为每个字符长度按UTF-8的编码所占字节长度一个汉字为3个字节过滤
 */
@Throws(UnsupportedEncodingException::class)
fun String?.toByteArraryByByte(
    charset: ChartSetData = UF8(),
    maxByte: Int
): ByteArray {
    val sub = subStringByByte(charset, maxByte)
    return sub.toByteArray(Charset.forName(charset.name))
}

/**
 * Same rules as String.toByte, with null giving 0.
 */
fun String?.binaryToByte(): Byte {
    var temp = this
    if (temp.isNullOrEmpty()) {
        return 0
    }
    when (temp.length) {
        4, 8 -> {
            return temp.toInt(if (temp.length == 8) 2 else 2).toByte()
        }

        else -> {
            return 0
        }
    }
}

/**
 * 如果字符串长度不少于12位，则取前12位按每2位插入一个:分割 如00018C4AB414 转换为00:01:8C:4A:B4:14
 * */
fun String?.toMac(): String {
    // Characters past the twelfth are ignored.
    if (this.isNullOrBlank() || this.length < 12) return ""
    var macTemplate = StringBuilder()
    for (x in 0 until 6) {
        macTemplate.append(subSequence(x * 2, (x + 1) * 2))
            .let { if (x != 5) Success(macTemplate.append(":")) else OtherWise }
    }
    return macTemplate.toString().uppercase(Locale.getDefault())
}
