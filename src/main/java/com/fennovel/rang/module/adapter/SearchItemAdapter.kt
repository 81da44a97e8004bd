/*
 * Binds each ring's name and MAC address into a row and forwards whole-row taps to an optional
 * listener.
 */
package com.fennovel.rang.module.adapter

import com.fennovel.rang.R
import com.fennovel.rang.entity.RingBean
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder

class SearchItemAdapter:JMBaseAdapter<RingBean, JMBaseViewHolder>(R.layout.adapter_search_item) {
    /**
     * Both accessors are renamed for Java so the explicit setter below does not clash with the
     * generated one.
     */
    @set:JvmName("onItemClickListener")
    @get:JvmName("onItemClickListener")
    var onItemClickListener:OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) { onItemClickListener = listener }
    override fun convert(holder: JMBaseViewHolder, item: RingBean) {
        holder.setText(R.id.tvRingName, item.name)
        holder.setText(R.id.tvRingMac, item.mac)
        setOnClick(holder.itemView) {
            onItemClickListener?.onItemClick(item)
        }
    }

    interface OnItemClickListener{
        fun onItemClick(item:RingBean)
    }
}
