/*
 * Fills each glossary row with its name and explanation, and takes the row icon from the icon
 * array at the row's layout position.
 */
package com.fennovel.jmchart.activity.menstrual

import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.MenstrualNameExplainBean
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder

class MenstrualNameExplainAdapter(val icon:IntArray,data:MutableList<MenstrualNameExplainBean>) : JMBaseAdapter<MenstrualNameExplainBean, JMBaseViewHolder>(R.layout.item_menstrua_name_explain, data) {

    override fun convert(holder: JMBaseViewHolder?, item: MenstrualNameExplainBean?) {
        holder?.setText(R.id.tvMenstruaExplainName, item?.name)
        holder?.setText(R.id.tvmMrualNameExplainDescription, item?.explain)
        // Row 2 shows icon[2], so icon must hold at least as many entries as the data list.
        holder?.setImageResource(R.id.ivMenstruaExplainIcon, icon[holder.layoutPosition])
    }

}
