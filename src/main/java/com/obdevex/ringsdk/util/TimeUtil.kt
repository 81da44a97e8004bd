/*
 * Converts between epoch milliseconds and calendar values in the default time zone. Each fixed
 * pattern has a getTimeStrX/getTimeInMillisX pair that delegates to getTimeStr or getTimeInMillis;
 * these build a formatter with the app locale and return "" or 0 on any failure. Other methods
 * round timestamps down to minute, 5-minute, 10-minute, half-hour, hour, day, week, month or year
 * starts, or find the last millisecond of a day, week, month or year. Minutes of the day (0..1439)
 * convert to and from "HH:mm" text. Device byte arrays decode into times that checkDataTime and
 * checkDeviceTime accept only inside a window around the current clock, and nothing is stored
 * between calls.
 */
package com.obdevex.ringsdk.util

import com.obdevex.aizo.ext.binaryToBytes
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.ringsdk.ext.bytesToBinary
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.getAppLocale

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtil {
    const val HOUR_TIME = 60 * 60 * 1000L // 1 小时
    const val DAY_TIME = 24 * 60 * 60 * 1000L // 1 天时间
    const val WEEK_TIME = 7 * DAY_TIME // 1 周时间
    /**
     * Minutes in a day; numberToHour clamps its input below this value, so the largest minute
     * index is 1439.
     */
    const val DAY_MINUTE = 1440
    /**
     * Unlike the Long durations above, this is an Int, so arithmetic with it stays in Int unless
     * the other operand is a Long.
     */
    const val MINUTE = 60 * 1000 //一分钟


    private const val TIME_FORMAT_zh5 = "M月d日"
    fun getTimeStrZh5(time: Long): String = getTimeStr(TIME_FORMAT_zh5, time)
    fun getTimeInMillisZh5(time: String): Long =
        getTimeInMillis(TIME_FORMAT_zh5, time)

    private const val TIME_FORMAT_zh4 = "M月d日 HH:mm"
    fun getTimeStrZh4(time: Long): String = getTimeStr(TIME_FORMAT_zh4, time)
    fun getTimeInMillisZh4(time: String): Long =
        getTimeInMillis(TIME_FORMAT_zh4, time)

    private const val TIME_FORMAT_zh3 = "yyyy年M月"
    fun getTimeStrZh3(time: Long): String = getTimeStr(TIME_FORMAT_zh3, time)
    fun getTimeInMillisZh3(time: String): Long =
        getTimeInMillis(TIME_FORMAT_zh3, time)

    private const val TIME_FORMAT_zh2 = "yyyy年M月d日"
    fun getTimeStrZh2(time: Long): String = getTimeStr(TIME_FORMAT_zh2, time)
    fun getTimeInMillisZh2(time: String): Long =
        getTimeInMillis(TIME_FORMAT_zh2, time)

    /**
     * Parsing with a day-only pattern leaves the other fields at their defaults, so
     * getTimeInMillis15("5") gives the 5th of January 1970 at local midnight.
     */
    private const val TIME_FORMAT_15 = "d"
    fun getTimeStr15(time: Long): String = getTimeStr(TIME_FORMAT_15, time)
    fun getTimeInMillis15(time: String): Long =
        getTimeInMillis(TIME_FORMAT_15, time)

    private const val TIME_FORMAT_14 = "M/d HH:mm"
    fun getTimeStr14(time: Long): String = getTimeStr(TIME_FORMAT_14, time)
    fun getTimeInMillis14(time: String): Long =
        getTimeInMillis(TIME_FORMAT_14, time)

    private const val TIME_FORMAT_13 = "yyyy/M"
    fun getTimeStr13(time: Long): String = getTimeStr(TIME_FORMAT_13, time)
    fun getTimeInMillis13(time: String): Long =
        getTimeInMillis(TIME_FORMAT_13, time)

    private const val TIME_FORMAT_12 = "yyyy/M/d"
    fun getTimeStr12(time: Long): String = getTimeStr(TIME_FORMAT_12, time)
    fun getTimeInMillis12(time: String): Long =
        getTimeInMillis(TIME_FORMAT_12, time)

    private const val TIME_FORMAT_11 = "yyyy/MM/dd"
    fun getTimeStr11(time: Long): String = getTimeStr(TIME_FORMAT_11, time)
    fun getTimeInMillis11(time: String): Long =
        getTimeInMillis(TIME_FORMAT_11, time)

    private const val TIME_FORMAT_1 = "yyyy-MM-dd HH:mm:ss:SSS"
    fun getTimeStr1(time: Long): String = getTimeStr(TIME_FORMAT_1, time)
    fun getTimeInMillis1(time: String): Long =
        getTimeInMillis(TIME_FORMAT_1, time)

    private const val TIME_FORMAT_2 = "yyyy-MM-dd HH:mm:ss"
    fun getTimeStr2(time: Long): String = getTimeStr(TIME_FORMAT_2, time)
    fun getTimeInMillis2(time: String): Long =
        getTimeInMillis(TIME_FORMAT_2, time)

    private const val TIME_FORMAT_3 = "yyyy/MM/dd HH:mm"
    fun getTimeStr3(time: Long): String = getTimeStr(TIME_FORMAT_3, time)
    fun getTimeInMillis3(time: String): Long =
        getTimeInMillis(TIME_FORMAT_3, time)

    private const val TIME_FORMAT_4 = "yyyy-MM-dd HH:mm"
    fun getTimeStr4(time: Long): String = getTimeStr(TIME_FORMAT_4, time)
    fun getTimeInMillis4(time: String): Long =
        getTimeInMillis(TIME_FORMAT_4, time)

    private const val TIME_FORMAT_5 = "yyyy-MM-dd"
    fun getTimeStr5(time: Long): String = getTimeStr(TIME_FORMAT_5, time)
    fun getTimeInMillis5(time: String): Long =
        getTimeInMillis(TIME_FORMAT_5, time)

    private const val TIME_FORMAT_6 = "yyyy-MM"
    fun getTimeStr6(time: Long): String = getTimeStr(TIME_FORMAT_6, time)
    fun getTimeInMillis6(time: String): Long =
        getTimeInMillis(TIME_FORMAT_6, time)

    /**
     * Parsing "HH:mm" alone yields that clock time on 1 January 1970 in the default zone, not on
     * the current day.
     */
    private const val TIME_FORMAT_7 = "HH:mm"
    fun getTimeStr7(time: Long): String = getTimeStr(TIME_FORMAT_7, time)
    fun getTimeInMillis7(time: String): Long =
        getTimeInMillis(TIME_FORMAT_7, time)

    private const val TIME_FORMAT_8 = "M/d"
    fun getTimeStr8(time: Long): String = getTimeStr(TIME_FORMAT_8, time)
    fun getTimeInMillis8(time: String): Long =
        getTimeInMillis(TIME_FORMAT_8, time)

    /**
     * Single "H" formats hours before 10 without padding, unlike the "HH" patterns; parsing
     * accepts either form.
     */
    private const val TIME_FORMAT_9 = "yyyy/MM/dd H:mm"
    fun getTimeStr9(time: Long): String = getTimeStr(TIME_FORMAT_9, time)
    fun getTimeInMillis9(time: String): Long =
        getTimeInMillis(TIME_FORMAT_9, time)

    private const val TIME_FORMAT_10 = "yyyy/MM"
    fun getTimeStr10(time: Long): String = getTimeStr(TIME_FORMAT_10, time)
    fun getTimeInMillis10(time: String): Long =
        getTimeInMillis(TIME_FORMAT_10, time)

    private const val TIME_FORMAT_zh = "yyyy年MM月dd日"
    fun getTimeStrZh(time: Long): String = getTimeStr(TIME_FORMAT_zh, time)
    fun getTimeInMillisZh(time: String): Long =
        getTimeInMillis(TIME_FORMAT_zh, time)

    /**
     * 根据时间戳获取时间字符串，使用系统时区
     * @param formatStr 时间格式
     * @param time 时间戳
     */
    fun getTimeStr(formatStr: String, time: Long): String {
        // A new SimpleDateFormat is built for each call, so no formatter instance is shared
        // between threads; any Throwable, such as an invalid pattern, yields "".
        return try {
            val format = SimpleDateFormat(formatStr, getAppLocale())
            format.format(Date(time))
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * 获取日期字符串的毫秒数，使用系统时区
     * @param formatStr 时间格式
     * @param time 时间字符串
     */
    fun getTimeInMillis(formatStr: String, time: String): Long {
        return try {
            val format = SimpleDateFormat(formatStr, getAppLocale())
            // DateFormat.parse(String) reads from the start and ignores any text after a
            // successful match, so "2024-01-05xyz" parses like "2024-01-05" under pattern 5.
            format.parse(time).time
        } catch (e: Throwable) {
            // Zero is also the epoch itself, so a caller cannot tell a failed parse from a text
            // that parses to exactly 1970-01-01 00:00 UTC.
            0L
        }
    }

    /**
     * 清除分钟及以下
     * @param time 时间戳
     * @return 所在整点的时间戳
     */
    fun cleanHour(time: Long): Long {
        // Calendar.getInstance uses the default zone, so 14:47:12.345 local becomes 14:00:00.000
        // local.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 按半小时取整
     * @param time 时间戳
     * @return 所在半小时起点的时间戳
     */
    fun cleanHalfHour(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Minutes 0..29 divide to 0 and snap to :00, minutes 30..59 snap to :30; 14:29 gives 14:00
        // and 14:30 stays 14:30.
        calendar[Calendar.MINUTE] =
            if (calendar[Calendar.MINUTE] / 30 <= 0) 0 else 30
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 清除秒数
     * @param time 时间戳
     * @return 所在分钟起点的时间戳
     */
    fun cleanMinute(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 清除时间
     * @param time 时间戳
     * @return 某天零点的时间戳
     */
    fun clean(time: Long): Long {
        // Produces the same local midnight as cleanDay below.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 按 5 分钟取整
     * @param time 时间戳
     * @return 所在 5 分钟起点的时间戳
     */
    fun clean5Minute(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Integer division floors the minute: 47 / 5 * 5 = 45, so 14:47:30 becomes 14:45:00.000.
        calendar[Calendar.MINUTE] = calendar[Calendar.MINUTE] / 5 * 5
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 按 10 分钟取整
     * @param time 时间戳
     * @return 所在 10 分钟起点的时间戳
     */
    fun clean10Minute(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Same flooring with a step of 10: minute 47 becomes 40.
        calendar[Calendar.MINUTE] = calendar[Calendar.MINUTE] / 10 * 10
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 清除时间,保留日期
     * @param time 时间戳
     * @return 某天零点的时间戳
     */
    fun cleanDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 获取时间戳对应那天的小时
     * @param time 时间戳
     * @param hourOfDay 几点
     * @return 某天某时的时间戳
     */
    fun dayOfHour(time: Long, hourOfDay: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Calendar is lenient by default, so hourOfDay 24 rolls to 00:00 of the next day and -1 to
        // 23:00 of the previous day.
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 获取某天最后的时间
     * @param time 时间戳
     * @return 某天最后一毫秒的时间戳
     */
    fun endDay(time: Long): Long {
        val startTime = cleanDay(time)
        // Adds a fixed 86,399,999 ms (DAY_TIME - 1) to the local midnight from cleanDay.
        return startTime + DAY_TIME - 1
    }

    /**
     * 获取某周的第一天
     * @param time 时间戳
     * @return 某周第一天的时间戳
     */
    fun cleanWeek(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Kotlin's indexed assignment with five indices calls Calendar.set(year, month, date,
        // hourOfDay, minute, second); the assigned 0 is the seconds, so the time becomes 00:00:00
        // of the same date.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE], 0, 0] =
            0
        calendar[Calendar.MILLISECOND] = 0
        // DAY_OF_WEEK runs Sunday=1..Saturday=7; subtracting 1 gives Monday=1..Saturday=6 and
        // Sunday=0, which is then treated as 7.
        val aWeek = calendar[Calendar.DAY_OF_WEEK] - 1
        // Steps back (weekday - 1) days to reach Monday: Wednesday (3) moves back 2 days and
        // Sunday (7) moves back 6 to the previous Monday.
        calendar.add(Calendar.DATE, -(if (aWeek == 0) 7 else aWeek) + 1)
        return calendar.timeInMillis
    }

    /**
     * 获取某周的最后一天
     * @param time 时间戳
     * @return 某周最后一毫秒的时间戳
     */
    fun endWeek(time: Long): Long {
        // Monday midnight plus seven fixed days minus 1 ms, i.e. 604,799,999 ms later.
        return cleanWeek(time) + (WEEK_TIME - 1)
    }

    /**
     * 获取某月的第一天
     * @param time 时间戳
     * @return 某月第一天的时间戳
     */
    fun cleanMonth(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Same six-argument set as in cleanWeek, with the date forced to 1.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], 1, 0, 0] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 获取某月的最后一天
     * @param time 时间戳
     * @return 某月最后一天的时间戳
     */
    fun endMonth(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], 1, 0, 0] = 0
        calendar[Calendar.MILLISECOND] = 0
        // Calendar.add handles month lengths and year rollover, so the first of December moves to
        // the first of January; subtracting 1 ms then gives the last millisecond of the original
        // month.
        calendar.add(Calendar.MONTH, +1)
        return calendar.timeInMillis - 1
    }

    /**
     * 获取某年的第一天
     * @param time 时间戳
     * @return 某年第一天的时间戳
     */
    fun cleanYear(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Keeps only the year, moving to 1 January at 00:00:00.
        calendar[calendar[Calendar.YEAR], Calendar.JANUARY, 1, 0, 0] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 获取某年的最后一天
     * @param time 时间戳
     * @return 某年最后一天的时间戳
     */
    fun endYear(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar[calendar[Calendar.YEAR], Calendar.JANUARY, 1, 0, 0] = 0
        calendar[Calendar.MILLISECOND] = 0
        // Moves to the next year's 1 January; the following line's minus 1 ms lands on the last
        // millisecond of the input year.
        calendar.add(Calendar.YEAR, +1)
        return calendar.timeInMillis - 1
    }

    /**
     * month is 1-based here and shifted to Calendar's 0-based value; lenient fields roll over, so
     * month 13 becomes January of year + 1.
     */
    fun yearMonth(year: Int, month: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DATE] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Same conversion with a day; lenient rollover makes day 0 the last day of the previous month.
     */
    fun yearMonthDay(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DATE] = day
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 获取指定日期是星期几 1~7 其中1是星期一，7是星期天
     */
    fun getWeekPosi(
        timeInMillis: Long,
        calendar: Calendar = Calendar.getInstance()
    ): Int {
        // Overwrites the time of the Calendar passed in, so a caller-supplied instance is changed
        // by this call.
        calendar.timeInMillis = timeInMillis
        val aWeak = calendar[Calendar.DAY_OF_WEEK] - 1
        // Same Sunday-to-7 mapping as cleanWeek, giving Monday=1 through Sunday=7.
        return if (aWeak == 0) 7 else aWeak
    }

    /**
     * Turns a minute of the day into "HH:mm": 75 gives "01:15", negative input gives "00:00" and
     * 1440 or more gives "23:59".
     */
    fun numberToHour(number: Long): String {
        var vNumber = number

        if (vNumber < 0) {
            vNumber = 0
        }
        if (vNumber >= DAY_MINUTE) {
            vNumber = DAY_MINUTE - 1L
        }
        var string = ""
        try {
            val hour = vNumber / 60
            val minute = vNumber % 60
            string =
                String.format(getAppLocale(), "%02d", hour) + ":" + String.format(
                    getAppLocale(),
                    "%02d",
                    minute
                )
        } catch (e: Exception) {
        }
        return string
    }

    /**
     * Reverses numberToHour: "08:30" gives 510; empty text or text without ':' gives 0, and parts
     * after the second ':' are ignored.
     */
    fun hourToNumber(hour: String): Int {
        var resultNumber = 0

        if (hour.isEmpty()) {
            return resultNumber
        }

        var hourNumber = 0
        var minuteNumber = 0

        try {
            val strArr: Array<String> = hour.split(":").toTypedArray()

            if (strArr.size < 2) {
                return resultNumber
            }

            try {
                // A field that is not an integer counts as 0, so "ab:15" gives 15.
                hourNumber = strArr[0].toInt()
            } catch (e: Exception) {
            }
            try {
                minuteNumber = strArr[1].toInt()
            } catch (e: Exception) {
            }

            resultNumber = hourNumber * 60 + minuteNumber
        } catch (e: Exception) {
        }

        if (resultNumber < 0) {
            resultNumber = 0
        }
        // Results are clamped to 0..1439, so "25:00" (1500) becomes 1439.
        if (resultNumber >= 1440) {
            resultNumber = 1439
        }
        return resultNumber
    }

    fun timeStampToNumber(timeStamp: Long): Int {
        // Formats the local time as "HH:mm" and parses it back, dropping seconds; 14:47:59 gives
        // 887.
        val hour = getTimeStr7(timeStamp)
        return hourToNumber(hour)
    }

    fun dayNum(time: Long): Long {
        // Truncating division of raw epoch milliseconds counts UTC days, ignoring the default zone
        // that the other methods use.
        return time / DAY_TIME
    }

    /**
     * 获取年代月份 （年*12+月）
     */
    fun getMonthNumber(timeInMillis: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        // Uses the 0-based month, so December of year Y (Y*12+11) and January of Y+1 (Y*12+12)
        // differ by one.
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)
    }

    /**
     * Returns [hour 0..23, minute 0..59] in the default zone.
     */
    fun hourMinute(timeInMillis: Long): IntArray {
        val result = IntArray(2)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        result[0] = calendar[Calendar.HOUR_OF_DAY]
        result[1] = calendar[Calendar.MINUTE]
        return result
    }

    /**
     * Reads six bytes as year offset from 2000, 1-based month, day, hour, minute and second; bytes
     * past the sixth are ignored.
     */
    fun timeBytesToLong(timeByte: ByteArray): Long {
        if (timeByte.size < 6) {
            return 0L
        }
        val calendar = Calendar.getInstance()
        // Bytes are signed, so values above 127 become negative before lenient Calendar rollover;
        // Byte minus Int gives an Int month.
        calendar[timeByte[0].toInt() + 2000, timeByte[1] - 1, timeByte[2].toInt(), timeByte[3].toInt(), timeByte[4].toInt()] =
            timeByte[5].toInt()
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    private fun checkDataTime(
        upTime: Long,
        timeLimitEarliest: Long,
        timeLimitLatest: Long
    ): Boolean {
        // Both bounds are inclusive.
        return upTime in timeLimitEarliest..timeLimitLatest
    }

    fun checkDataTime(timeBytes: ByteArray): Boolean {
        val upTime = timeBytesToLong(timeBytes)
        // An array shorter than six bytes decodes to 0, which lies outside the window, so the
        // result is false.
        return checkDataTime(upTime)
    }

    fun checkDataTime(time: Long): Boolean {
        val timeLimitNow = System.currentTimeMillis()
        // Accepts times from 30 days before to 2 days after the current clock, inclusive.
        return checkDataTime(
            time,
            timeLimitNow - DAY_TIME * 30,
            timeLimitNow + DAY_TIME * 2
        )
    }

    fun getSleepDate(startTime: Long): Long {
        // DAY_TIME * 21 / 24 is 75,600,000 ms, i.e. 21 hours after startTime.cleanDay().
        val compareTime = startTime.cleanDay() + DAY_TIME * 21 / 24
        val dateTime = startTime.cleanDay()
        // Strictly later starts count toward the next day: 22 hours past the base gives base +
        // DAY_TIME, while exactly 21 hours stays on base.
        return if (startTime > compareTime) {
            dateTime + DAY_TIME
        } else {
            dateTime
        }
    }

    fun byteToTime(byte: ByteArray): Calendar {
        val calendar = Calendar.getInstance()
        // The substring ranges below are inclusive and read 32 bits as 6 bits year offset, 4
        // month, 5 day, 5 hour, 6 minute and 6 second; a string shorter than 32 characters makes
        // substring throw.
        val binaryString = byte.bytesToBinary()
        // 设置年份
        calendar[Calendar.YEAR] =
            binaryString.substring(0..5).binaryToBytes().toIntBig() + 2000
        // 设置月份（注意月份从0开始，需要减1）
        var month =
            binaryString.substring(6..9).binaryToBytes().toIntBig() - 1
        // A month field of 0 would become -1, so it is clamped to January.
        if (month < 0) month = 0
        calendar[Calendar.MONTH] = month
        // 设置日期
        calendar[Calendar.DATE] =
            binaryString.substring(10..14).binaryToBytes().toIntBig()
        // 设置小时
        calendar[Calendar.HOUR_OF_DAY] =
            binaryString.substring(15..19).binaryToBytes().toIntBig()
        // 设置分钟
        calendar[Calendar.MINUTE] =
            binaryString.substring(20..25).binaryToBytes().toIntBig()
        // 设置秒
        calendar[Calendar.SECOND] =
            binaryString.substring(26..31).binaryToBytes().toIntBig()
        // Fields not decoded start from the current time, so milliseconds are cleared here; the
        // Calendar itself is returned, not a Long.
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    fun checkDeviceTime(timeBytes: ByteArray): Boolean {
        val upTime = timeBytesToLong(timeBytes)
        // Unlike checkDataTime there is no 30-day lower limit; the upper bound is one DAY_TIME
        // after today's cleanDay value, and both ends are inclusive.
        return checkDataTime(
            upTime,
            946656000000L, // 2000-01-01 00:00 (UTC+8)
            System.currentTimeMillis().cleanDay() + DAY_TIME
        )
    }
}
