/*
 * Saves one finished sport record and always hands the original bean to the callback on the UI
 * thread. Stored rows of the same sportType are merged with it through filterUniqueSport and
 * rewritten in sportId order.
 */
package com.fennovel.jmchart.ble.eiot

import com.google.gson.Gson
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.dao.SportRepository
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.utils.JMThreadUtils

internal class SportDataRoomUpdate(
    private val bean: SportBean,
    private val manage: EiotBleManage,
    private val callback: (bean: SportBean) -> Unit
) : (SportRepository) -> Unit {
    override fun invoke(rep: SportRepository) {
        // Records with distance exactly 0f and duration under 600 are never stored: duration 599
        // is skipped, while 600 is saved.
        if (bean.distance == 0f && bean.duration < 60 * 10) {
            JMThreadUtils.runOnUiThread {
                callback.invoke(bean)
            }
        } else {
            val dbList = rep.getAll()//全部数据库数据
            // Only rows of the same sportType take part in the merge; the other sport types stay
            // untouched.
            val dbSport = dbList.filter { (it.sportType == bean.sportType) }.toMutableList()
            if (dbSport.isNotEmpty()) {
                val unique =
                    manage.filterUniqueSport(listOf(bean) + dbSport)
                // Deleting before inserting keeps the stored rows from staying beside the merged
                // copies.
                rep.del(dbSport)//先删除再插入
                rep.insert(unique.sortedWith(SportIdComparator()))
                JMLogUtils.e("insert的运动数据：${Gson().toJson(unique.sortedWith(SportIdComparator()))}")
                ShareFileUtils.writeFileFromString("insert的运动数据：${Gson().toJson(unique.sortedWith(SportIdComparator()))}")

                JMThreadUtils.runOnUiThread {
                    // The callback gets the incoming bean, not the merged list, in every branch.
                    callback.invoke(bean)
                }
            } else {
                rep.insert(bean)
                JMThreadUtils.runOnUiThread {
                    callback.invoke(bean)
                }
            }
        }
    }

}
