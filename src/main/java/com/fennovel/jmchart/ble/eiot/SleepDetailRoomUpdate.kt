/*
 * Replaces every stored sleep-detail row whose time falls in [time, time + 86,400,000) with the
 * single given bean.
 */
package com.fennovel.jmchart.ble.eiot

import com.fennovel.jmchart.bean.SleepDetailBean
import com.fennovel.jmchart.dao.SleepDetailRepository

/**
 * 插入具体睡眠阶段的数据库更新
 */
internal class SleepDetailRoomUpdate(
    private val bean: SleepDetailBean,
    private val time: Long
) : (SleepDetailRepository) -> Unit {
    override fun invoke(rep: SleepDetailRepository) {
        val dbList = rep.getAll()//全部数据库数据
        // This filters all rows, not only one device's, and bean's own time is not checked against
        // the window.
        val dbSleep = dbList.filter { (time <= it.time && (it.time < time + 60 * 60 * 24 * 1000)) }
        rep.del(dbSleep)//先删除再插入
        rep.insert(bean)
    }
}
