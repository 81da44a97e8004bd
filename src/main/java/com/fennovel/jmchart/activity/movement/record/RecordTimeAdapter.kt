/*
 * Fills one record row per sport session and serves as the inner adapter inside each
 * MoreMovementRecordAdapter row. The sport type chooses the icon and the label in front of the
 * converted distance. The distance is divided by 1000 before UnitUtils.kilometersToMiles is
 * applied. The unit name, the hour and minute derived from sportId, the formatted duration, the
 * calories and the average pace are then filled in.
 */
package com.fennovel.jmchart.activity.movement.record

import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.utils.DateUtils
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder
import com.fennovel.smartframe.utils.JMCalendarUtil

class RecordTimeAdapter : JMBaseAdapter<SportBean, JMBaseViewHolder>(R.layout.item_record_time) {
    override fun convert(holder: JMBaseViewHolder, item: SportBean) {
        // Types 9, 10 and 11 are the only ones handled. For an unlisted type the icon and distance
        // views are not touched, and they keep the values from the holder's earlier bind.
        when(item.sportType){
            9 ->{
                holder.setBackgroundResource(R.id.ivMovementRecordIcon, R.mipmap.icon_36_walking)
                holder.setText(R.id.tvMovementRecordDistance, context.getString(R.string.walk)+ UnitUtils.kilometersToMiles(item.distance/1000))
            }
            10 ->{
                holder.setBackgroundResource(R.id.ivMovementRecordIcon, R.mipmap.icon_36_running)
                holder.setText(R.id.tvMovementRecordDistance, context.getString(R.string.running)+ UnitUtils.kilometersToMiles(item.distance/1000))
            }
            11 ->{
                holder.setBackgroundResource(R.id.ivMovementRecordIcon, R.mipmap.icon_36_riding)
                holder.setText(R.id.tvMovementRecordDistance, context.getString(R.string.riding)+ UnitUtils.kilometersToMiles(item.distance/1000))
            }
        }

        holder.setText(R.id.tvMovementRecordDistanceUnit,"${UnitUtils.getLengthUnit(context)}")
        // The clock time shown is produced from sportId through formatHourMinute.
        holder.setText(R.id.tvMovementRecordTime,"${JMCalendarUtil.formatHourMinute(item.sportId)}")
        holder.setText(R.id.tvMovementRecordDuration,"${DateUtils.formatSeconds(item.duration)}")
        // Calories and pace are joined with their localized labels by plain string concatenation.
        holder.setText(R.id.tvMovementRecordCalorie,item.calorie.toString()+context.getString(R.string.kcal))
        holder.setText(R.id.tvMovementRecordSpeed,context.getString(R.string.match_speed)+item.avgPace)
    }
}
