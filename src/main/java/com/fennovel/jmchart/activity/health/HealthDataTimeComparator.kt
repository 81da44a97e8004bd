/*
 * Orders items ascending by their HealthAllBean time; each element is cast, so other types throw
 * ClassCastException.
 */
package com.fennovel.jmchart.activity.health

import com.fennovel.jmchart.bean.HealthAllBean

import java.util.Comparator

class HealthDataTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as HealthAllBean).time, (o2 as HealthAllBean).time)
    }
}
