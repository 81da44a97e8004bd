/*
 * Merges one day's incoming health records with those already stored for the saved device's MAC.
 * It rewrites that day in the repository and reports the merged list on the UI thread.
 */
package com.fennovel.jmchart.ble.eiot

import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.dao.HealthAllRepository
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.smartframe.utils.JMThreadUtils

class HandlerHealthAllRoom(
    private val time: Long,
    private val list: MutableList<HealthAllBean>,
    private val back: (time: Long, list: MutableList<HealthAllBean>) -> Unit
) : (HealthAllRepository) -> Unit {
    override fun invoke(rep: HealthAllRepository) {
        //找到当天的数据
        val users = rep.getMacAll(SpUtils.instance.deviceListBean?.mac.toString())
        // The day window is [time, time + 86,400,000 ms), so with time = 0 it holds records
        // stamped 0 through 86,399,999.
        val currentList =
            users.filter { time <= it.time && it.time < time + 24 * 60 * 60 * 1000 }

        if (currentList.isNotEmpty()) {
            // distinctBy keeps the first entry for each timestamp, so an incoming record replaces
            // a stored one that has the same time.
            val ll = mutableListOf<HealthAllBean>().apply {
                addAll(list)
                addAll(currentList)
            }.distinctBy { it.time }
            //删除
            rep.del(currentList)
            rep.insert(ll.sortedWith(compareBy { it.time }))
            JMThreadUtils.runOnUiThread {
                back.invoke(time, ll.sortedWith(compareBy { it.time }).toMutableList())
            }
        } else {
            // When nothing is stored for that day, the list is saved and returned as given,
            // without sorting or deduplication.
            rep.insert(list)
            JMThreadUtils.runOnUiThread {
                back.invoke(time, list)
            }
        }

    }

}
