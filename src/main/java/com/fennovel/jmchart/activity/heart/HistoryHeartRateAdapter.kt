/*
 * Binds each heart rate entry to a list row. It shows the rate inside the average-rate text and
 * the entry's time as hour and minute.
 */
package com.fennovel.jmchart.activity.heart

import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder
import com.fennovel.smartframe.utils.JMCalendarUtil

class HistoryHeartRateAdapter : JMBaseAdapter<HealthAllBean, JMBaseViewHolder>(R.layout.item_history_heart_rate) {
    override fun convert(holder: JMBaseViewHolder?, item: HealthAllBean?) {
        holder?.setText(R.id.tvItemHistoryHr,context.getString(R.string.health_heart_rate_average,item?.hr.toString()))
        holder?.setText(R.id.tvItemHistoryTime, JMCalendarUtil.formatHourMinute(item!!.time))
    }
}
