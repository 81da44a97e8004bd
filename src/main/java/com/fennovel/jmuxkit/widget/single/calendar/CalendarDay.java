/*
 * A mutable date with a 0-based month, as java.util.Calendar uses, plus a list position and
 * selection flags. It converts itself to local-time millisecond bounds and can expand into the
 * Sunday-first week that contains it. getDate prints the month 1-based, while toString keeps it
 * 0-based with "--" separators, and MonthAdapter.calculateIntervalDate parses that form back.
 */
package com.fennovel.jmuxkit.widget.single.calendar;

import com.fennovel.smartframe.utils.JMCalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDay {
    private int year;
    private int month;
    private int day;
    private int position;
    private boolean isData;
    private boolean isSel;

    public CalendarDay(int year, int month, int day, boolean isSelect) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isSel = isSelect;
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * 用于记录在List中的下标
     *
     * @param position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    public void setData(boolean isData) {
        this.isData = isData;
    }

    public boolean isData() {
        return this.isData;
    }

    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }

    public boolean isSel() {
        return this.isSel;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDate() {
        // No zero padding, so month 2 (March), day 5 of 2024 gives "2024-3-5". MonthAdapter
        // compares these strings to detect the same date.
        return year + "-" + (month + 1) + "-" + day;
    }

    public long getStartTime() {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public long getEndTime() {
        Calendar c = Calendar.getInstance();
        // The end is 23:59:59.000 local time, which is 999 ms short of the next day's start.
        c.set(year, month, day, 23, 59, 59);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Returns seven days from Sunday to Saturday. On each pass the calendar is reset to this date,
     * because the add below moves it. DAY_OF_WEEK-1 is 0 for Sunday, so for a Wednesday (index 3)
     * pass 0 lands three days earlier. At its own index the list holds this object, marked
     * selected. Every other day is a new unselected CalendarDay.
     */
    public List<CalendarDay> getTimeInTheWeek() {
        Calendar sCalendar = JMCalendarUtil.getCalendar();
        List<CalendarDay> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            sCalendar.set(Calendar.YEAR, year);
            sCalendar.set(Calendar.MONTH, month);
            sCalendar.set(Calendar.DAY_OF_MONTH, day);

            int currentWeekDay = sCalendar.get(Calendar.DAY_OF_WEEK) - 1; // 索引从0开始

            sCalendar.add(Calendar.DAY_OF_MONTH, i - currentWeekDay);

            if (i == currentWeekDay) {
                isSel = true;
                list.add(this);
            } else {
                list.add(new CalendarDay(sCalendar.get(Calendar.YEAR), sCalendar.get(Calendar.MONTH), sCalendar.get(Calendar.DAY_OF_MONTH), false));
            }

        }
        return list;
    }

    @Override
    public String toString() {
        // The month stays 0-based here, and calculateIntervalDate splits this exact "--" form.
        return year + "--" + month + "--" + day;
    }
}
