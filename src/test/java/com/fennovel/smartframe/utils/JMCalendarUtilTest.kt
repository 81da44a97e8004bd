/*
 * Formats one fixed local time through each JMCalendarUtil pattern and checks both midnight
 * helpers.
 */
package com.fennovel.smartframe.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class JMCalendarUtilTest {
    @Test
    fun formatsAndTruncatesToMidnight() {
        // Calendar months are zero-based constants, so MARCH prints as 03.
        val c = JMCalendarUtil.getCalendar().apply { set(2024, Calendar.MARCH, 5, 7, 8, 9) }
        val millis = c.timeInMillis
        assertEquals("2024-03-05", JMCalendarUtil.formatYearMonthDay(c.time))
        assertEquals("07:08", JMCalendarUtil.formatHourMinute(millis))
        assertEquals("03-05 07:08", JMCalendarUtil.formatMonthDayHourMinute(millis))
        assertEquals("2024-03-05 07:08:09", JMCalendarUtil.formatYearMonthDayHourMinuteSecond(millis))
        assertEquals("2024年03月05日", JMCalendarUtil.formatChineseYearMonthDay(millis))
        // A null date yields an empty string.
        assertEquals("", JMCalendarUtil.formatYearMonthDay(null))

        // Mutates c in place, clearing hour, minute, second and millisecond.
        JMCalendarUtil.zeroFromHour(c)
        assertEquals("2024-03-05 00:00:00", JMCalendarUtil.formatYearMonthDayHourMinuteSecond(c.timeInMillis))
        assertEquals(0, c.get(Calendar.MILLISECOND))
        // The millisecond form must reach the same midnight from the untruncated timestamp.
        assertEquals(c.timeInMillis, JMCalendarUtil.zeroFromHourMilliseconds(millis))
    }
}
