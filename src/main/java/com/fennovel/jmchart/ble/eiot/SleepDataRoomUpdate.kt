/*
 * Stores one batch of sleep entries for the window that starts at time and then posts the stored
 * list to the UI thread. Rows already stored for that window and the current device are merged
 * with the batch rather than duplicated.
 */
package com.fennovel.jmchart.ble.eiot

import com.google.gson.Gson
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.dao.SleepDataRepository
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.utils.JMThreadUtils

/**
 * 睡眠数据库异步更新
 */
internal class SleepDataRoomUpdate(
    private val time: Long,
    private val sleepList: MutableList<SleepDataBean>,
    private val callback: (time: Long, sleepList: MutableList<SleepDataBean>) -> Unit
) : (SleepDataRepository) -> Unit {
    override fun invoke(rep: SleepDataRepository) {
        val sp = SpUtils.instance
        // The device key comes from SpUtils; if deviceListBean or its mac is null, toString()
        // yields the text "null" as the key.
        val dbList =
            rep.getMacAll(sp.deviceListBean?.mac.toString())
        // Half-open window [time, time + 86,400,000): with time = 0, a date of 86,399,999 is kept
        // and a date of 86,400,000 is not.
        val dbSleep = dbList.filter {
            (time <= it.date && (it.date < time + 60 * 60 * 24 * 1000))
        }
        if (dbSleep.isNotEmpty()) {//说明这个时间段在数据库已经有睡眠了，需要融合
            //去重复
            val filterDuplicateList = (sleepList + dbSleep).distinctBy { Pair(it.date, it.sleepType) }
            // Deleting first keeps the old rows from staying beside the merged copies that are
            // inserted next.
            rep.del(dbSleep)//更新数据前删去数据库已存在记录
            rep.insert(filterDuplicateList.sortedWith(SleepDataComparator()))
            JMLogUtils.e("insert的睡眠数据：${Gson().toJson(filterDuplicateList.sortedWith(SleepDataComparator()))}")
            ShareFileUtils.writeFileFromString("insert的睡眠数据：${Gson().toJson(filterDuplicateList.sortedWith(SleepDataComparator()))}")
            JMThreadUtils.runOnUiThread {
                // The receiver gets the merged list in its unsorted order, not the sorted order
                // that was inserted.
                callback.invoke(time, filterDuplicateList.toMutableList())
            }
        } else {
            // With no stored rows in the window, the batch is inserted exactly as given, without
            // sorting or de-duplication.
            rep.insert(sleepList)
            JMThreadUtils.runOnUiThread {
                callback.invoke(time, sleepList)
            }
        }
    }
}
