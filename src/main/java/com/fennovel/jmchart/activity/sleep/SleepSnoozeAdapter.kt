/*
 * Binds each SleepDataBean into an item_sleep_snooze row. The row shows totalDuration as raw text
 * and a start-end title built with formatHourMinute. DraggableModule enables the list library's
 * drag support for these rows.
 */
package com.fennovel.jmchart.activity.sleep

import com.chad.library.adapter.base.module.DraggableModule
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.databinding.ItemSleepSnoozeBinding
import com.fennovel.smartframe.adapter.JMBaseBindAdapter
import com.fennovel.smartframe.adapter.JMBaseDataBindingHolder
import com.fennovel.smartframe.utils.JMCalendarUtil

class SleepSnoozeAdapter: JMBaseBindAdapter<SleepDataBean, ItemSleepSnoozeBinding>(R.layout.item_sleep_snooze),DraggableModule {
    override fun convert(holder: JMBaseDataBindingHolder<ItemSleepSnoozeBinding>?, item: SleepDataBean?) {
        // The nullable value is converted with toString, so a null item or a null duration shows
        // the text "null".
        holder?.mDataBinding?.allTimeTv?.text = item?.totalDuration.toString()

        // A missing start or end time falls back to 0L, so it is formatted as epoch zero.
        val title = "${JMCalendarUtil.formatHourMinute((item?.startTime?:0L))}-${JMCalendarUtil.formatHourMinute((item?.endTime?:0L))}"
        holder?.mDataBinding?.allTimeTitle?.text = title
    }
}
