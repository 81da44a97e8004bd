/*
 * Binds one calendar-day cell per MenstrualBean, showing the day number and weekday text. Type 1
 * days get a filled background and a fixed text color, while today's weekday text gets its own
 * color.
 */
package com.fennovel.jmchart.activity.health

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.MenstrualBean
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder

class HealthMenstrualAdapter(datas: MutableList<MenstrualBean>) : JMBaseAdapter<MenstrualBean, JMBaseViewHolder>(R.layout.item_health_menstrual, datas) {
    override fun convert(holder: JMBaseViewHolder?, item: MenstrualBean?) {
        val textView = holder!!.getView<AppCompatTextView>(R.id.tvHealthMenstrualDate)

        if (item?.type == 1) {// 经期背景
            textView.setBackgroundResource(R.drawable.shape_bb7481_100_bg)
            holder.setTextColor(R.id.tvHealthMenstrualDate, ContextCompat.getColor(context, R.color.color_no_night_151515))
        } else {
            // Clearing is needed because cells are recycled; without it a type-1 background would
            // stay on a reused cell.
            textView.setBackgroundDrawable(null)
            holder.setTextColor(R.id.tvHealthMenstrualDate, ContextCompat.getColor(context, R.color.color_151515))
        }
        holder.setText(R.id.tvHealthMenstrualDate, "${item?.calendarDay?.day}")
        // Only the weekday label marks today; the date text color depends on type alone.
        if (item?.isToday == true) {
            holder.setTextColor(R.id.tvHealthMenstrualWeek, ContextCompat.getColor(context, R.color.color_0B4650))
        } else {
            holder.setTextColor(R.id.tvHealthMenstrualWeek, ContextCompat.getColor(context, R.color.color_99A0A0))
        }
        holder.setText(R.id.tvHealthMenstrualWeek, item?.week)
    }
}
