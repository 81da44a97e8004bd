/*
 * Static helpers that build Calendar values, clear the time of day, and format millisecond or Date
 * values through one formatter lookup per pattern.
 */
package com.fennovel.smartframe.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendars and date texts in the default time zone and locale.
 */
public class JMCalendarUtil {

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar getCalendar(long millis) {
        // getInstance starts at the current time, which setTimeInMillis replaces.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Sets the calendar to midnight of its day, in place.
     */
    public static void zeroFromHour(Calendar calendar) {
        // A null calendar is ignored rather than failing.
        if (calendar == null) {
            return;
        }
        // HOUR_OF_DAY runs from 0 to 23; clearing HOUR instead would only go back to the start of
        // the AM or PM half.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * @return midnight of the day of millis
     */
    public static long zeroFromHourMilliseconds(long millis) {
        Calendar calendar = getCalendar(millis);
        // Example: 14:35:20.500 on some day becomes 00:00:00.000 of that same day in the default
        // zone.
        zeroFromHour(calendar);
        // getTimeInMillis recomputes the time from the fields cleared above.
        return calendar.getTimeInMillis();
    }

    /** yyyy-MM-dd, "" for no date */
    public static String formatYearMonthDay(Date date) {
        return date == null ? "" : format("yyyy-MM-dd", date);
    }

    public static String formatYearMonthDay(long millis) {
        // The millis overloads always format; for example, 0 gives 1970-01-01 in zones at or east
        // of UTC and 1969-12-31 west of it.
        return format("yyyy-MM-dd", new Date(millis));
    }

    public static String formatHourMinute(long millis) {
        // HH is the 24-hour clock, so 2 pm reads 14:00.
        return format("HH:mm", new Date(millis));
    }

    public static String formatMonthDayHourMinute(long millis) {
        return format("MM-dd HH:mm", new Date(millis));
    }

    public static String formatYearMonthDayHourMinute(long millis) {
        return format("yyyy-MM-dd HH:mm", new Date(millis));
    }

    public static String formatYearMonthDayHourMinuteSecond(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(millis));
    }

    public static String formatChineseMonthDay(Date date) {
        return format("MM月dd日", date);
    }

    public static String formatChineseYearMonthDay(long millis) {
        return format("yyyy年MM月dd日", new Date(millis));
    }

    private static String format(String pattern, Date date) {
        // Every pattern goes through this one lookup, so adding a format only needs a new pattern
        // string.
        return JMTimeUtils.getSafeDateFormat(pattern).format(date);
    }
}
