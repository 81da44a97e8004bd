/*
 * Builds a strip of day beans around today and tags those that fall in a predicted period or
 * ovulation window, using settings held by SpUtils. getMenstrualBeanList lays out the days,
 * projects the current cycle and marks beans through handlerTimeEquals, then passes everything to
 * a callback. getWeek labels weekdays and getDayLong turns day counts into milliseconds.
 */
package com.fennovel.jmchart.utils

import android.content.Context
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.MenstrualBean
import com.fennovel.jmchart.widget.calendar.CalendarDay
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMLogUtils
import java.util.ArrayList
import java.util.Calendar

object MenstrualUtils {

    /**
     * The list always holds 8 + showNum beans in date order: seven past days, today, then the
     * future days. The callback gets (-1, 0, beans) when there is no last-period record or either
     * stored length is 0.
     */
    fun getMenstrualBeanList(
        context: Context,
        showNum: Int,
        back: (Int, Long, MutableList<MenstrualBean>) -> Unit
    ) {
        val menstrualBeanList: ArrayList<MenstrualBean> = ArrayList()
        val lastMenstrual = SpUtils.instance.getLastMenstrual()
        val zeroTime = JMCalendarUtil.getCalendar()
        // Read before zeroFromHour is applied, so this is the moment of the call.
        val time = zeroTime.time.time
        JMCalendarUtil.zeroFromHour(zeroTime)
        run {
            // Each step shifts back d days and then forward again, so zeroTime is on today again
            // for every later block.
            for (d in 7 downTo 1) {
                zeroTime.add(Calendar.DAY_OF_MONTH, -d)
                val year = zeroTime.get(Calendar.YEAR)
                val month = zeroTime.get(Calendar.MONTH)
                val day = zeroTime.get(Calendar.DAY_OF_MONTH)
                val bean = MenstrualBean()
                bean.calendarDay = CalendarDay(year, month, day)
                bean.isToday = false
                bean.week = getWeek(context, bean.calendarDay!!)
                zeroTime.add(Calendar.DAY_OF_MONTH, d)
                menstrualBeanList.add(bean)
            }
        }
        run {
            zeroTime.add(Calendar.DAY_OF_MONTH, 0)
            val year = zeroTime.get(Calendar.YEAR)
            val month = zeroTime.get(Calendar.MONTH)
            val day = zeroTime.get(Calendar.DAY_OF_MONTH)
            val bean = MenstrualBean()
            bean.calendarDay = CalendarDay(year, month, day)
            bean.isToday = true
            bean.week = context.getString(R.string.uxkit_today_2)
            menstrualBeanList.add(bean)
        }
        run {
            var f = 1
            while (f <= showNum) {
                zeroTime.add(Calendar.DAY_OF_MONTH, f)
                val year = zeroTime.get(Calendar.YEAR)
                val month = zeroTime.get(Calendar.MONTH)
                val day = zeroTime.get(Calendar.DAY_OF_MONTH)
                val bean = MenstrualBean()
                bean.calendarDay = CalendarDay(year, month, day)
                bean.isToday = false
                bean.week = getWeek(context, bean.calendarDay!!)
                zeroTime.add(Calendar.DAY_OF_MONTH, -f)
                menstrualBeanList.add(bean)
                f++
            }
        }
        if (lastMenstrual == null) {
            back(-1, 0, menstrualBeanList)
            return
        }
        if (SpUtils.instance.getCycleLength().toInt() == 0 || SpUtils.instance
                .getMenstrualLength().toInt() == 0
        ) {
            back(-1, 0, menstrualBeanList)
            return
        }
        val menstrualLength =
            SpUtils.instance.getMenstrualLength().toInt()
        val cycleLength = SpUtils.instance.getCycleLength().toInt()
        val lastMenstrualTime = lastMenstrual.getMinusDay(menstrualLength - 1)
        // Whole days since the adjusted last-period time; integer division drops any partial day.
        val diffMenstrual = (time - lastMenstrualTime) / getDayLong(1)
        // start of the current cycle: whole cycles elapsed since the last menstruation
        var nowType = diffMenstrual / cycleLength * cycleLength
        // Example: 65 days with a 28-day cycle gives 65 / 28 * 28 = 56, so the cycle began 56 days
        // after lastMenstrualTime. A gap between -cycleLength and 0 gives 0.
        nowType =
            getDayLong(nowType) + lastMenstrualTime
        JMLogUtils.e("当前时间：" + JMCalendarUtil.formatChineseYearMonthDay(nowType))
        val diffNowMenstrual = time - nowType
        var diffNowMenstrualDay = diffNowMenstrual / getDayLong(1)
        // Rounds up: 2.5 days into the cycle is day 3, while exactly 2 days stays 2.
        if (diffNowMenstrual % getDayLong(1) != 0L) {
            diffNowMenstrualDay += 1
        }
        // Set 14 days before the next cycle start, which is offset 14 for a 28-day cycle.
        val ovulationTime = nowType + getDayLong(cycleLength.toLong()) - getDayLong(14)
        // Covers this cycle plus the next period. Offsets below menstrualLength, and the same span
        // after cycleLength, get type 1. Offsets from 5 days before ovulation up to but excluding
        // 5 days after get type 2, which is offsets 9 to 18 for a 28-day cycle.
        for (i in 0 until cycleLength + menstrualLength) {
            val thisDayTime = nowType + getDayLong(i.toLong())
            if (i < menstrualLength || i in cycleLength until cycleLength + menstrualLength) {
                handlerTimeEquals(menstrualBeanList, thisDayTime, 1)
            }
            if (thisDayTime < ovulationTime - getDayLong(5) || thisDayTime >= ovulationTime + getDayLong(
                    5
                )
            ) {
                continue
            }
            handlerTimeEquals(menstrualBeanList, thisDayTime, 2)
        }
        back(diffNowMenstrualDay.toInt(), nowType, menstrualBeanList)
    }

    /**
     * Matches beans on the year, month and day of time. A bean with type 0 takes the given type
     * and one already marked becomes 3, so a day in both ranges ends as 3. Times outside the strip
     * change nothing.
     */
    private fun handlerTimeEquals(
        menstrualBeanList: MutableList<MenstrualBean>,
        time: Long,
        type: Int
    ) {
        val calendar = JMCalendarUtil.getCalendar(time)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        for (bean in menstrualBeanList) {
            if (bean.calendarDay?.year == year && bean.calendarDay?.month == month && bean.calendarDay?.day == day) {
                if (bean.type == 0) {
                    bean.type = type
                } else {
                    bean.type = 3
                }
            }
        }
    }

    /**
     * Keeps the current time of day and maps DAY_OF_WEEK, from 1 = Sunday to 7 = Saturday; month
     * is 0-based, as read from Calendar.MONTH.
     */
    fun getWeek(context: Context, calendarDay: CalendarDay): String {
        val calendar = Calendar.getInstance()
        calendar[calendarDay.year, calendarDay.month] = calendarDay.day
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            1 -> context.getString(R.string.week_sunday)
            2 -> context.getString(R.string.week_monday)
            3 -> context.getString(R.string.week_tuesday)
            4 -> context.getString(R.string.week_wednesday)
            5 -> context.getString(R.string.week_thursday)
            6 -> context.getString(R.string.week_friday)
            7 -> context.getString(R.string.week_saturday)
            else -> ""
        }
    }


    /**
     * Uses a fixed 86,400,000 ms per day, e.g. getDayLong(14) = 1,209,600,000.
     */
    fun getDayLong(day: Long): Long {
        return day * 24 * 60 * 60 * 1000
    }
}
