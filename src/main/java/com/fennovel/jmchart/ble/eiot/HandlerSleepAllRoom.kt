/*
 * Deletes every stored sleep record in the 24-hour window starting at time, taken from all rows,
 * and stores the given bean in their place. It then hands the bean back on the UI thread.
 */
package com.fennovel.jmchart.ble.eiot

import com.fennovel.jmchart.bean.SleepAllBean
import com.fennovel.jmchart.dao.SleepAllRepository
import com.fennovel.smartframe.utils.JMThreadUtils

class HandlerSleepAllRoom(
    private val bean: SleepAllBean,
    private val time: Long,
    private val back: (bea: SleepAllBean) -> Unit
) : (SleepAllRepository) -> Unit {
    override fun invoke(rep: SleepAllRepository) {
        val all=rep.getAll()
        val current= all.filter { time <= it.time && it.time < time + 24 * 60 * 60 * 1000 }
        rep.del(current)
        rep.insert(bean)
        JMThreadUtils.runOnUiThread {
            back.invoke(bean)
        }
    }
}
