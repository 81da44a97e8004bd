/*
 * Shows the given strings as selectable chips, appending the uxkit_month string to each. The item
 * at index gets the selected colour and background, and every other item gets the unselected pair.
 * selectIndex moves the choice and rebinds the whole list.
 */
package com.fennovel.jmchart.activity.movement.record

import androidx.core.content.ContextCompat
import com.fennovel.jmchart.R
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder

class YearsCalendarAdapter(yearsList: MutableList<String>) : JMBaseAdapter<String, JMBaseViewHolder>(R.layout.item_years_calendar,yearsList) {
    /**
     * Selection starts on the last item. An empty list gives -1, which matches no row.
     */
    var index = yearsList.size-1
    override fun convert(holder: JMBaseViewHolder, item: String) {
        holder.setText(R.id.tvYearsCalenday,item + context.getString(R.string.uxkit_month))
        if (index == holder.layoutPosition){
            holder.setTextColor(R.id.tvYearsCalenday,ContextCompat.getColor(context, R.color.color_FFFFFF))
            holder.setBackgroundResource(R.id.tvYearsCalenday, R.drawable.shape_0b4650_6_bg)

        }else{
            holder.setTextColor(R.id.tvYearsCalenday,ContextCompat.getColor(context, R.color.color_151515))
            holder.setBackgroundResource(R.id.tvYearsCalenday, R.drawable.shape_f2f3f0_6_bg)
        }
    }

    /**
     * A full refresh repaints both the previously selected row and the newly selected one.
     */
    fun selectIndex(index:Int){
        this.index = index
        notifyDataSetChanged()
    }
}
