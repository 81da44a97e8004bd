package com.fennovel.jmchart.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Week helpers for the movement records; a week runs from Sunday to Saturday.
 */
object DateUtils {

    /** Seconds as "HH:mm:ss". */
    fun formatSeconds(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    /** A copy of calendar moved back to the latest firstDayOfWeek (Calendar.SUNDAY = 1 ...), time kept. */
    fun getFirstDayOfWeek(calendar: Calendar, firstDayOfWeek: Int): Calendar {
        val c = calendar.clone() as Calendar
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7))
        return c
    }

    /** Sunday 00:00:00.000 of the week holding calendar. */
    fun startWeekCalendar(calendar: Calendar): Calendar = getFirstDayOfWeek(calendar, Calendar.SUNDAY).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** Saturday 23:59:59.999 of the week holding calendar. */
    fun endWeekCalendar(calendar: Calendar): Calendar = startWeekCalendar(calendar).apply {
        add(Calendar.DAY_OF_MONTH, 7)
        add(Calendar.MILLISECOND, -1)
    }

    /** "start<separator>end" of the week holding calendar, both dates in pattern. */
    fun startToEndWeek(calendar: Calendar, pattern: String, separator: String = "-"): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(startWeekCalendar(calendar).time) + separator + format.format(endWeekCalendar(calendar).time)
    }

    /** The week as "yyyy/MM/dd-yyyy/MM/dd", the key the records are grouped under. */
    fun startToEndWeekFormat(calendar: Calendar): String = startToEndWeek(calendar, "yyyy/MM/dd")
}

fun isToday(time: Long): Boolean = isToday(Calendar.getInstance().apply { timeInMillis = time })

fun isToday(calendar: Calendar): Boolean {
    val now = Calendar.getInstance()
    return now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
}

@JvmName("longIsToday")
fun Long.isToday(): Boolean = isToday(this)

@JvmName("calendarIsToday")
fun Calendar.isToday(): Boolean = isToday(this)

/** The day starting at time was already read from the ring into Room (the health sync has passed it). */
fun isHealthDataLoad(time: Long?): Boolean = time != null && time < SpUtils.instance.getHealthAllTime()

@JvmName("longIsHealthDataLoad")
fun Long?.isHealthDataLoad(): Boolean = isHealthDataLoad(this)

/** The day starting at time was already read from the ring into Room (the sleep sync has passed it). */
fun isSleepDataLoad(time: Long?): Boolean = time != null && time < SpUtils.instance.getSleepData()
