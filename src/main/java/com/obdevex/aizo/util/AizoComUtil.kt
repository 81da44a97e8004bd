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
        // Throws NoSuchElementException for an empty compId because last() needs at least one
        // character.
        return compId.toUpperCase(Locale.getDefault()).last() == 'E'
    }

    /**
     * 获取时间的字节数组，年只取后两位
     */
    fun getTimeByte(time: Long = System.currentTimeMillis()): ByteArray {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Keeps two digits only. getTimeLong adds 2000 back, so years outside 2000-2099 do not
        // round-trip.
        val year = toByteBig(calendar[Calendar.YEAR] % 100, 1)
        // Calendar.MONTH is 0-based, so 1 is added. This gives bytes in year, month, day, hour,
        // minute, second order.
        val month = toByteBig(calendar[Calendar.MONTH] + 1, 1)
        val day = toByteBig(calendar[Calendar.DAY_OF_MONTH], 1)
        val hour = toByteBig(calendar[Calendar.HOUR_OF_DAY], 1)
        val minute = toByteBig(calendar[Calendar.MINUTE], 1)
        val second = toByteBig(calendar[Calendar.SECOND], 1)
        return ByteUtil.concatAll(year, month, day, hour, minute, second)
    }

    fun encodeTime(timeArrary: ByteArray): String {
        val sb = StringBuilder()
        try {
            // Output order is month, day, year, second, hour, minute, each offset by its own
            // constant.
            sb.append(toHex(timeArrary[1] + 0xA3))
            sb.append(toHex(timeArrary[2] + 0x5C))
            sb.append(toHex(timeArrary[0] + 0x1E))
            sb.append(toHex(timeArrary[5] + 0x9F))
            sb.append(toHex(timeArrary[3] + 0x6D))
            sb.append(toHex(timeArrary[4] + 0xB7))
        } catch (t: Throwable) {
            sb.append("12")
        }
        return sb.toString()
    }

    fun getTimeLong(timeByte: ByteArray): Long {
        // Fewer than 6 bytes returns 0 rather than a time.
        if (timeByte.size < 6) return 0
        val calendar = Calendar.getInstance()
        // Reads the local default time zone, matching getTimeByte. Bytes are signed, so each field
        // must be 127 or less.
        calendar.set(
            (timeByte[0]) + 2000,
            (timeByte[1]) - 1,
            timeByte[2].toInt(),
            timeByte[3].toInt(),
            timeByte[4].toInt(),
            timeByte[5].toInt()
        )
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }
}
