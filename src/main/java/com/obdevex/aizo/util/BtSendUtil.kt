/*
 * Turns minute offsets sent by the watch into epoch milliseconds, and checks incoming byte
 * payloads and measured values against fixed ranges.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.ext.cleanDay
import java.util.Calendar

object BtSendUtil {

    /**
     * 把手表传过来的偏移值转存为时间戳
     * @param deviation 偏移时间
     */
    fun getDeviation(deviation: Int): Long {
        // The offset in minutes is multiplied by 60000 and added to the current time after
        // cleanDay; for example, 90 minutes adds 5400000 ms.
        return deviation.toLong() * 60 * 1000 + System.currentTimeMillis().cleanDay()
    }

    /**
     * 检验传过来的数据是否有效，可以通过数据的长度来检验
     * @param bytes 数据
     * @param itemLeight 每条数据的长度 ；例如心率每条数据时间和心率值两位，所以是2
     */
    fun checkArray(bytes: ByteArray?, itemLeight: Int): Boolean {
        if (bytes == null) return false
        // The payload is valid only when it splits into whole records; an itemLeight of 0 throws
        // ArithmeticException.
        return bytes.size % itemLeight == 0
    }


    /**
     * 计算出睡眠数据这条数据的起始时间戳
     * @param bytes 日期
     * @param deviation 偏移时间
     */
    fun getSleepTimeLong(bytes: ByteArray, deviation: Long): Long {
        val calendar = Calendar.getInstance()
        // The bytes are the year since 2000, the month 1-12 and the day; the result is that day's
        // local midnight plus deviation minutes.
        calendar.set((bytes[0]) + 2000, (bytes[1]) - 1, bytes[2].toInt(), 0, 0, 0)
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis + deviation * 60 * 1000
    }

    /**
     * 计算出睡眠数据这条数据的起始时间戳
     * @param deviation 偏移时间
     * @param currentLong 时间戳
     */
    fun getSleepTimeLong(deviation: Int, currentLong: Long): Long {
        // Offsets above 540 minutes are placed on the previous day: 1380 gives currentLong minus
        // 3600000, while 120 gives currentLong plus 7200000.
        return if (deviation > 540) {
            deviation.toLong() * 60000 + currentLong - 86400000L
        } else {
            deviation.toLong() * 60 * 1000 + currentLong
        }
    }


    /**
     * All three range checks include both ends, so 0 and negative values are rejected.
     */
    fun isAvailBo(bo: Int): Boolean {
        return bo in 1..100
    }

    fun isAvailHr(hr: Int): Boolean {
        return hr in 1..220
    }

    fun isAvailPre(pre: Int): Boolean {
        return pre in 1..99
    }
}
