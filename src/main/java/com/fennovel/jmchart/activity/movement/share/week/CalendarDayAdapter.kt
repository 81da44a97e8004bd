/*
 * Binds each MonthShareBean into a calendar day cell. A dayNum of 0 hides the whole cell. Any
 * other item shows its day number. The times label then depends on isSelect: a selected item shows
 * its sportDuration formatted by formatSeconds on one background, and any other item shows the
 * fixed text "0s" on a second background.
 */
package com.fennovel.jmchart.activity.movement.share.week

import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.MonthShareBean
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder

class CalendarDayAdapter :
    JMBaseAdapter<MonthShareBean, JMBaseViewHolder>(R.layout.adapter_calendar_day) {

    override fun convert(holder: JMBaseViewHolder?, item: MonthShareBean?) {
        // A null item fails this check, because null == 0 is false. It then reaches the else
        // branch, where the day text becomes "null".
        if (item?.dayNum == 0) {
            holder?.itemView?.visibility = View.GONE
        } else {
            // Visibility is set again here because a recycled holder may have been hidden by an
            // earlier item whose dayNum was 0.
            holder?.itemView?.visibility = View.VISIBLE
            holder?.setText(R.id.tvCalendarDay, item?.dayNum.toString())
            if (item?.isSelect == true) {

                holder?.setText(R.id.tvCalendarTimes, formatSeconds(item.sportDuration))
                holder?.setBackgroundResource(R.id.tvCalendarTimes,R.drawable.shape_907cd6_bottom_6_bg)
            } else {
                holder?.setBackgroundResource(R.id.tvCalendarTimes,R.drawable.shape_1a907cd6_bottom_6_bg)
                holder?.setText(R.id.tvCalendarTimes,"0s")
            }
        }
    }


    /**
     * Whole hours and minutes are kept and leftover seconds are dropped. For example, 3725 gives 1
     * hour and a remainder of 125 seconds, which is 2 minutes, so the result is "1h2m". Any value
     * under 60 gives "0h0m".
     */
    fun formatSeconds(seconds:Long):String{
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        return String.format("%dh%dm", hours, minutes)
    }
}
