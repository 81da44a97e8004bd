/*
 * Holds one date as year, zero-based month (as in java.util.Calendar) and day, plus selection,
 * has-data and position values for the calendar widgets. Its methods rebuild a Calendar from these
 * three fields to produce strings, local-time millisecond bounds, shifted dates and the
 * Sunday-first week that contains the date.
 */
package com.fennovel.jmchart.widget.calendar;

import com.fennovel.smartframe.utils.JMCalendarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarDay implements Serializable
{
	private int year;
	private int month;
	private int day;
	/**
	 * Only stored here; the copy constructor and getAddDay do not carry it over.
	 */
	private int position;
	private boolean isData;//是否有数据
	private boolean isSel;

	public CalendarDay(int year, int month, int day, boolean isSel)
	{
		this.year = year;
		this.month = month;
		this.day = day;
		this.isSel = isSel;
	}
	public CalendarDay(int year, int month, int day)
	{
		this.year = year;
		this.month = month;
		this.day = day;
	}

	/**
	 * Takes year and month from data with a new day; the flags and position keep their defaults
	 * (false, 0).
	 */
	public CalendarDay(CalendarDay data, int day)
	{
		year = data.getYear();
		month = data.getMonth();
		this.day = day;
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public void setData(boolean data)
	{
		isData = data;
	}
	public boolean isData()
	{
		return isData;
	}
	public void setSel(boolean sel)
	{
		isSel = sel;
	}

	public boolean isSel()
	{
		return isSel;
	}

	public int getYear()
	{
		return year;
	}

	public void setYear(int year)
	{
		this.year = year;
	}

	public int getMonth()
	{
		return month;
	}

	public void setMonth(int month)
	{
		this.month = month;
	}

	public int getDay()
	{
		return day;
	}

	public void setDay(int day)
	{
		this.day = day;
	}

	public String getDate()
	{
		// The month is zero-based, so it is printed plus one: year 2024, month 0, day 5 gives
		// 2024-01-05.
		return String.format(Locale.CHINA,"%04d-%02d-%02d", year, (month + 1), day);
	}

	public String getYearMonthDate()
	{
		return String.format(Locale.CHINA,"%04d-%02d", year, (month + 1));
	}

	public String getMonthDate()
	{
		return (month + 1) + "/" + day;
	}

	public int getDayOfWeek()
	{
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day, 0, 0, 0);
		// 1-7 1表示星期日
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	public long getStartTime()
	{
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day, 0, 0, 0);
		// set() does not touch milliseconds, so clearing them makes the result exactly local
		// midnight.
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	/**
	 * 加天数
	 * @param i 几天
	 * @return 返回时间天
	 */
	public CalendarDay getAddDay(int i){
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day, 0, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.DATE, i);  //加几天
		CalendarDay data;
		// Calendar.add rolls over month and year ends, so Dec 31 plus 1 gives Jan 1 of the next
		// year; the new day has default flags.
		data = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		return data;
	}

	/**
	 * 减天数
	 * @param i 几天
	 * @return 返回时间戳(毫秒)
	 */
	public long getMinusDay(int i){
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day, 0, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// Returns the milliseconds of local midnight i days earlier, not a CalendarDay.
		calendar.add(Calendar.DATE, -i);  //减几天
		return calendar.getTimeInMillis();
	}

	public long getEndTime()
	{
		Calendar calendar = Calendar.getInstance();
		// Stops at 23:59:59.000, so the final second's milliseconds fall after this bound.
		calendar.set(year, month, day, 23, 59, 59);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	/**
	 * 获取某一天所在周的7天, 周日为本周的开始
	 */
	public List<CalendarDay> getTimeInTheWeek()
	{
		Calendar c = JMCalendarUtil.getCalendar();
		List<CalendarDay> list = new ArrayList<>();
		for (int index = 0; index < 7; index++)
		{
			// add() moves c, so each pass resets it to this date, steps back to Sunday
			// (DAY_OF_WEEK minus 1) and then forward by index. For a Wednesday (DAY_OF_WEEK 4),
			// index 0 adds -3 to reach Sunday and index 6 adds 3 to reach Saturday.
			c.set(Calendar.YEAR, year);
			c.set(Calendar.MONTH, month);
			c.set(Calendar.DAY_OF_MONTH, day);
			c.add(Calendar.DAY_OF_MONTH, index - (c.get(Calendar.DAY_OF_WEEK) - 1));
			CalendarDay data = new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);

			list.add(data);
		}
		return list;
	}

	/**
	 * 获取某一天所在周的7天, 周日为本周的开始
	 */
	public List<CalendarDay> getTimeInTheWeek(Calendar c)
	{
		List<CalendarDay> list = new ArrayList<>();
		for (int index = 0; index < 7; index++)
		{
			// Works like the version above but moves the caller's calendar, which ends on the
			// generated Saturday.
			c.set(Calendar.YEAR, year);
			c.set(Calendar.MONTH, month);
			c.set(Calendar.DAY_OF_MONTH, day);
			c.add(Calendar.DAY_OF_MONTH, index - (c.get(Calendar.DAY_OF_WEEK) - 1));
			CalendarDay data = new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);

			list.add(data);
		}
		return list;
	}

	@Override
	public String toString()
	{
		// Unlike getDate, this prints the raw zero-based month, so January 5 2024 reads
		// 2024--0--5.
		return year + "--" + month + "--" + day;
	}
}
