/*
 * Gives the same order as SleepDataDateComparator, with sleep data ascending by date.
 */
package com.fennovel.jmchart.ble.eiot

import com.fennovel.jmchart.bean.SleepDataBean

class SleepDataRoomDateComparator: Comparator<SleepDataBean>{
    override fun compare(o1: SleepDataBean, o2: SleepDataBean) =  compareValues(o1.date, o2.date)
}
