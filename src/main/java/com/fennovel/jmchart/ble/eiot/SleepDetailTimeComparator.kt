/*
 * Orders sleep detail entries ascending by their time field using compareValues.
 */
package com.fennovel.jmchart.ble.eiot

import com.fennovel.jmchart.bean.SleepDetailBean

class SleepDetailTimeComparator: Comparator<SleepDetailBean.Detail> {
    override fun compare(o1: SleepDetailBean.Detail, o2: SleepDetailBean.Detail) =
        compareValues(o1.time, o2.time)

}
