/*
 * Extension functions that truncate epoch milliseconds to calendar boundaries through TimeUtil and
 * format durations and dates as text. The current-day and current-year checks truncate both the
 * receiver and the current clock with the same function before comparing. Duration text comes from
 * integer division and remainder, padded using the app locale.
 */
package com.obdevex.ringsdk.ext

import com.obdevex.ringsdk.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * True when both values truncate to the same year start, whatever their month or day.
 */
fun Long.isCurrentYear() = this.cleanYear() == System.currentTimeMillis().cleanYear()

fun Long.isCurrentDay() = this.cleanDay() == System.currentTimeMillis().cleanDay()

/**
 * Takes the start of the day containing the last millisecond before today's cleaned value, so it
 * matches the previous calendar day whatever its length.
 */
fun Long.isYesterdayDay() = this.cleanDay() == (System.currentTimeMillis().cleanDay() - 1).cleanDay()

fun Long.cleanHour() = TimeUtil.cleanHour(this)

fun Long.cleanHalfHour() = TimeUtil.cleanHalfHour(this)

fun Long.cleanMinute() = TimeUtil.cleanMinute(this)

fun Long.clean5Minute() = TimeUtil.clean5Minute(this)

fun Long.clean10Minute() = TimeUtil.clean10Minute(this)

fun Long.cleanDay() = TimeUtil.cleanDay(this)

fun Long.dayOfHour(hourOfDay: Int) = TimeUtil.dayOfHour(this, hourOfDay)

fun Long.cleanWeek() = TimeUtil.cleanWeek(this)

fun Long.endWeek() = TimeUtil.endWeek(this)

fun Long.cleanMonth() = TimeUtil.cleanMonth(this)

fun Long.endMonth() = TimeUtil.endMonth(this)

fun Long.cleanYear() = TimeUtil.cleanYear(this)

fun Long.endYear() = TimeUtil.endYear(this)

/**
 * Truncates to the day start first, so every time within one day yields the same number.
 */
fun Long.dayNum() = TimeUtil.dayNum(this.cleanDay())

fun Long.secondToTime(): String {
    // Hours wrap at 24: 90061 seconds splits into day 1, hour 1, minute 1, second 1 and reads
    // 01:01:01.
    val day: Long = this / (24 * 3600)
    val hour: Long = this % (24 * 3600) / 3600
    val minute: Long = this % 3600 / 60
    val second: Long = this % 60
    // The day part is formatted but not part of the result
    String.format(getAppLocale(), "%02d", day)
    return StringBuilder()
        .append(String.format(getAppLocale(), "%02d", hour))
        .append(":").append(String.format(getAppLocale(), "%02d", minute))
        .append(":").append(String.format(getAppLocale(), "%02d", second))
        .toString()
}

fun Long.secondTo2Pace(): String {
    // Minutes are not capped at 59: 125 gives 02'05" and 6000 gives 100'00".
    val minute: Long = this / 60
    val second: Long = this % 60
    return StringBuilder()
        .append(String.format(getAppLocale(), "%02d", minute)).append("'")
        .append(String.format(getAppLocale(), "%02d", second)).append("\"")
        .toString()
}

fun Long.millToTime(): String {
    // Integer division drops the sub-second part, so 1999 ms shows as 00:00:01.
    return (this / 1000).secondToTime()
}

fun Long.toDataString(formatStr: String = "yyyy-MM-dd HH:mm:ss"): String {
    return try {
        // An invalid pattern throws here and yields an empty string instead.
        SimpleDateFormat(formatStr, getAppLocale()).format(Date(this))
    } catch (e: Exception) {
        ""
    }
}
