/*
 * Converts between Calendar fields and six-byte time arrays ordered year, month, day, hour, minute
 * and second, and turns such an array into an encoded string. It also decides from a device id's
 * last character whether encryption is needed.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toHex
import java.util.Calendar
import java.util.Locale

object AizoComUtil {

    /**
     * 根据compId判断是否需要加密
     * @param compId 蓝牙id，最后一位以字母E结尾的需要加密
     */
    fun isNeedEncryption(compId: String): Boolean {
        // compId must not be empty, because last() throws on an empty string; the id is
        // upper-cased first, so a trailing lower-case 'e' also counts.
        return compId.uppercase(Locale.getDefault()).last() == 'E'
    }

    /**
     * 获取时间的字节数组，年只取后两位
     */
    fun getTimeByte(time: Long = System.currentTimeMillis()): ByteArray {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // The year is cut to two digits and the month is shifted to 1-12, because Calendar months
        // start at 0; for example, 2024-03-05 gives bytes 24, 3 and 5.
        val year = (calendar[Calendar.YEAR] % 100).toByteBig(1)
        val month = (calendar[Calendar.MONTH] + 1).toByteBig(1)
        val day = (calendar[Calendar.DAY_OF_MONTH]).toByteBig(1)
        val hour = (calendar[Calendar.HOUR_OF_DAY]).toByteBig(1)
        val minute = (calendar[Calendar.MINUTE]).toByteBig(1)
        val second = (calendar[Calendar.SECOND]).toByteBig(1)
        return ByteUtil.concatAll(year, month, day, hour, minute, second)
    }

    fun encodeTime(timeArrary: ByteArray): String {
        val sb = StringBuilder()
        try {
            // The fields are written in the order month, day, year, second, hour, minute, and each
            // gets its own fixed offset before hex conversion; an array that is too short throws,
            // and the fallback text is then appended after whatever was already written.
            sb.append((timeArrary[1] + 0xA3).toHex())
            sb.append((timeArrary[2] + 0x5C).toHex())
            sb.append((timeArrary[0] + 0x1E).toHex())
            sb.append((timeArrary[5] + 0x9F).toHex())
            sb.append((timeArrary[3] + 0x6D).toHex())
            sb.append((timeArrary[4] + 0xB7).toHex())
        } catch (t: Throwable) {
            sb.append("12")
        }
        return sb.toString()
    }

    fun getTimeLong(timeByte: ByteArray): Long {
        // Arrays shorter than six bytes give 0 instead of a timestamp; otherwise 2000 is added to
        // the year and 1 is taken from the month, which reverses getTimeByte in the default time
        // zone.
        if (timeByte.size < 6) return 0
        val calendar = Calendar.getInstance()
        calendar.set(
            (timeByte[0]) + 2000,
            (timeByte[1]) - 1,
            timeByte[2].toInt(),
            timeByte[3].toInt(),
            timeByte[4].toInt(),
            timeByte[5].toInt()
        )
        // Clears the milliseconds left over from getInstance, so equal byte arrays always give
        // equal timestamps.
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }
}
