/*
 * Binds one row per section of a workout, showing heart rate, pace, elapsed time as mm:ss,
 * distance divided by 1000 and a one-based row number taken from the layout position. maxPace
 * stores one position and rebinds every row, and only the row at that position shows the fastest
 * marker. index starts at -1, so no row is marked until maxPace is called.
 */
package com.fennovel.jmchart.activity.movement.dateils

import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder

class SectionAdapter : JMBaseAdapter<SportBean.SportDetailsBean, JMBaseViewHolder>(R.layout.item_section)
{

    var index: Int = -1;

    override fun convert(holder: JMBaseViewHolder?, item: SportBean.SportDetailsBean?)
    {
        holder?.setText(R.id.tvSectionAverage, item?.hr.toString())
        holder?.setText(R.id.tvSectionAveragePace, item?.pace.toString())

        holder?.setText(R.id.tvSectionTakeTime, formatSeconds(item?.time!!))

        holder?.setText(R.id.tvSectionKilometer, (item?.dist!!/1000).toString())
        holder?.setText(R.id.tvSectionNum, (holder.getLayoutPosition() + 1).toString())

        // Both branches set the marker's visibility because holders are recycled and would
        // otherwise keep the marker from a row they showed before.
        if (index == holder?.getLayoutPosition())
        {
            holder?.setGone(R.id.tvSectionFastest, false)
        } else
        {
            holder?.setGone(R.id.tvSectionFastest, true)
        }
    }

    fun maxPace(maxIndex: Int)
    {
        index = maxIndex;
        notifyDataSetChanged()
    }

    /**
     * Formats the seconds as mm:ss, dropping whole hours.
     */
    fun formatSeconds(seconds: Long): String
    {
        // Example: 3725 seconds gives 3725 % 3600 = 125, then 125 / 60 = 2 minutes and 3725 % 60 =
        // 5 seconds, so the text is "02:05".
        var hours = seconds % (60 * 60);
        var minute = hours / 60L;
        return  String.format("%02d:%02d", minute, seconds % 60);
    }

}
