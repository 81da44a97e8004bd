/*
 * Formats epoch-millisecond times as strings in the device's default locale and time zone, and
 * cuts a time back to local midnight. Each call builds a new SimpleDateFormat, so no formatter is
 * shared between threads.
 */
package com.obdevex.aizo.ble.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {
    private fun format(pattern: String, time: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    fun getTime1(time: Long): String = format("yyyy-MM-dd HH:mm:ss", time)

    fun getTime2(time: Long): String = format("yyyy-MM-dd HH:mm", time)

    /** Day stamp, used for one log file per day. */
    fun getTime3(time: Long): String = format("yyyy-MM-dd", time)

    fun getOnlyYear(time: Long): String = format("yyyy", time)

    fun getOnlyMonth(time: Long): String = format("MM", time)

    fun getOnlyDay(time: Long): String = format("dd", time)

    /** Midnight of the day of time, local time. */
    fun cleanDay(time: Long): Long = Calendar.getInstance().apply {
        // Calendar.getInstance uses the default time zone, so 14:30:15.250 on a day comes back as
        // 00:00:00.000 of that same local date.
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
