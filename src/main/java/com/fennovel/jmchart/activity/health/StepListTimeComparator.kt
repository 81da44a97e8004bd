/*
 * Sorts items ascending by HealthAllBean time, casting each element, so any other type throws
 * ClassCastException.
 */
package com.fennovel.jmchart.activity.health

import com.fennovel.jmchart.bean.HealthAllBean

import java.util.Comparator

/**
 * 步数排序
 */
class StepListTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as HealthAllBean).time, (o2 as HealthAllBean).time)
    }
}
