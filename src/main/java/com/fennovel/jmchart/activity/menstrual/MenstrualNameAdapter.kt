/*
 * Binds each name string to a list row and shows the icon at the same position in the icon array.
 */
package com.fennovel.jmchart.activity.menstrual

import com.fennovel.jmchart.R
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder

class MenstrualNameAdapter(val icon: IntArray, strList: MutableList<String>) : JMBaseAdapter<String, JMBaseViewHolder>(R.layout.item_menstrua_name, strList) {

    override fun convert(holder: JMBaseViewHolder?, item: String?) {
        holder?.setText(R.id.tvMenstruaName, item)
        // layoutPosition indexes icon directly, so icon needs at least as many entries as the
        // list.
        holder?.setImageResource(R.id.ivMenstruaIcon, icon[holder.layoutPosition])
    }
}
