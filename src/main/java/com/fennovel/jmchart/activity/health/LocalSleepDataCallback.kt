package com.fennovel.jmchart.activity.health

import com.fennovel.jmchart.dao.SleepDataRepository
import com.fennovel.smartframe.utils.JMThreadUtils

internal class LocalSleepDataCallback(private val fragment: HealthFragment) : (SleepDataRepository) -> Unit {
    override fun invoke(rep: SleepDataRepository) {
        fragment.localSleepList = rep.getToDayMacFilterTime(
            fragment.todayCalendar?.timeInMillis ?: System.currentTimeMillis(),
            fragment.deviceBean?.mac.toString(),
            0
        ).toMutableList()
        // Cloud entries come first, so on a duplicate endTime the cloud record is kept and the
        // local one is dropped. As on the cloud path, only sleepType 0 is passed on.
        val sleepList =
            (fragment.cloudSleepList + fragment.localSleepList).distinctBy { it.endTime }.filter { it.sleepType == 0 }
        // View updates are posted to the UI thread, with the readings of Room and the server that are in by then.
        JMThreadUtils.runOnUiThread {
            fragment.handlerSleepEmpty(true)
            fragment.sleepDetailResult(sleepList, (fragment.cloudHealthyList + fragment.localHealthyList).toMutableList())
        }
    }
}
