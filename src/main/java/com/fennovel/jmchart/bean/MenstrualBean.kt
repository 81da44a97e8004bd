/*
 * Holds one day entry: its CalendarDay, an integer type, a today flag and weekday text.
 */
package com.fennovel.jmchart.bean

import com.fennovel.jmchart.widget.calendar.CalendarDay

class MenstrualBean {
    /**
     * 日期
     */
    var calendarDay: CalendarDay? = null

    /**
     * 类型
     */
    var type = 0

    /**
     * 是否属于今天
     */
    var isToday: Boolean = false

    /**
     * 星期几
     */
    var week = ""
}
