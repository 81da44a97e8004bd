/*
 * Receives a time and a list of health records. When the captured sleep list is not empty, it
 * merges the activity's dbHealthRateList with the new records through checkAndMergeData. It then
 * logs the activity's todayCalendar time to a file and passes the merged list, the sleep list and
 * an empty list to healthDataResult. Separately, it hides the loading group when the time received
 * equals that calendar time.
 */
package com.fennovel.jmchart.activity.sleep

import android.view.View
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.utils.ShareFileUtils
import kotlin.jvm.functions.Function2

internal class SleepActivityBleHealthDataListener(
    private val sleepList: MutableList<SleepDataBean>,
    private val activity: SleepActivity
) : Function2<Long?, MutableList<HealthAllBean>, Unit> {
    override fun invoke(time: Long?, healthList: MutableList<HealthAllBean>) {
        if (sleepList.isNotEmpty()) {
            // Copying into a new ArrayList gives healthDataResult its own mutable list, whatever
            // list type checkAndMergeData returns.
            val healthResultList: MutableList<HealthAllBean> = ArrayList(
                activity.checkAndMergeData(
                    activity.dbHealthRateList,
                    healthList
                )
            )

            ShareFileUtils.writeFileFromString("睡眠页面获取健康数据时间: ${activity.todayCalendar?.timeInMillis}")
            activity.healthDataResult(healthResultList, sleepList, mutableListOf())
        }
        // Hide the loading view once the data for the displayed day has arrived
        if (time == activity.todayCalendar?.timeInMillis) {
            // This check runs even when sleepList is empty. If both the time and todayCalendar are
            // null, the comparison is null == null, which also hides the loading view.
            activity.mDataBinding?.groupLoading?.visibility = View.GONE
        }
    }

}
