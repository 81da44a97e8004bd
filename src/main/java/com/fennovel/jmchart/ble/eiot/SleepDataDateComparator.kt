/*
 * Sorts sleep data records by date in ascending order using compareValues.
 */
package com.fennovel.jmchart.ble.eiot

import com.fennovel.jmchart.bean.SleepDataBean

/**
 * 睡眠数据比较器(按时间比较)
 */
class SleepDataDateComparator: Comparator<SleepDataBean> {
    override fun compare(o1: SleepDataBean, o2: SleepDataBean) = compareValues(o1.date, o2.date)

}
