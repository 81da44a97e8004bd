/*
 * Wraps utilcode TimeUtils to get a SimpleDateFormat per pattern, since its instances must not be
 * shared between threads, and to test whether a millisecond timestamp is today.
 */
package com.fennovel.smartframe.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public class JMTimeUtils {

    /**
     * A formatter for the pattern, cached per thread.
     */
    public static SimpleDateFormat getSafeDateFormat(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }

    public static boolean isToday(long millis) {
        return TimeUtils.isToday(millis);
    }
}
