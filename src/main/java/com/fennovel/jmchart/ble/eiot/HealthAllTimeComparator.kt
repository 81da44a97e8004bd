/*
 * Orders health records by their time field, earliest first, using compareValues.
 */
package com.fennovel.jmchart.ble.eiot

import com.fennovel.jmchart.bean.HealthAllBean

/**
 * 健康数据比较器(按时间比较)
 */
class HealthAllTimeComparator : Comparator<HealthAllBean> {
    override fun compare(o1: HealthAllBean, o2: HealthAllBean) = compareValues(o1.time, o2.time)
}
