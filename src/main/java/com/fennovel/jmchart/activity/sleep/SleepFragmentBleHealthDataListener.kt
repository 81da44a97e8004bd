/*
 * When the captured sleep list is not empty, forwards the received health records unmerged to the
 * fragment's healthDataResult. It passes them along with that sleep list and an empty third list.
 * The time argument is not read.
 */
package com.fennovel.jmchart.activity.sleep

import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.SleepDataBean
import kotlin.jvm.functions.Function2

internal class SleepFragmentBleHealthDataListener(
    private val sleepList: MutableList<SleepDataBean>,
    private val fragment: SleepFragment
) : Function2<Long?, MutableList<HealthAllBean>, Unit> {
    override fun invoke(time: Long?, healthList: MutableList<HealthAllBean>) {
        if (sleepList.isNotEmpty()) {
            fragment.healthDataResult(healthList, sleepList, mutableListOf())
        }
    }

}
