package com.fennovel.jmchart.widget.calendar;

import java.util.Calendar;

/**
 * Date helpers of the month views.
 */
public class CalendarUtils {

    /**
     * Number of days of the month; month is zero-based like Calendar.MONTH.
     */
    public static int getDaysInMonth(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
