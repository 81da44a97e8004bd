/*
 * Orders sleep entries by ascending date, with a null entry comparing as 0.
 */
package com.fennovel.jmchart.ble.eiot

import com.fennovel.jmchart.bean.SleepDataBean

internal class SleepDataComparator : Comparator<SleepDataBean> {
    override fun compare(o1: SleepDataBean?, o2: SleepDataBean?): Int {
        return compareValues(o1?.date ?: 0, o2?.date ?: 0)
    }
}
