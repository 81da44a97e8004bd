/*
 * Orders HealthAllBean records by ascending time, comparing them with compareValues.
 */
package com.fennovel.jmchart.activity.sleep

import com.fennovel.jmchart.bean.HealthAllBean

class SleepFragmentHealthTimeComparator<T>: Comparator<HealthAllBean> {
    override fun compare(o1: HealthAllBean, o2: HealthAllBean): Int {
        return compareValues(o1.time,o2.time)
    }

}
