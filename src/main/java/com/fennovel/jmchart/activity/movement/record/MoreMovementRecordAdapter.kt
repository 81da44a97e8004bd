/*
 * Renders each group of movement records as a row with a text label and its own nested vertical
 * list. The nested list gets a margin decoration, a divider and a new RecordTimeAdapter filled
 * with that group's recordList.
 */
package com.fennovel.jmchart.activity.movement.record

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.MovementRecordBeam
import com.fennovel.jmchart.utils.DividerItemDecoration
import com.fennovel.jmchart.widget.MarginDecoration
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder
import com.fennovel.smartframe.utils.JMSizeUtils

class MoreMovementRecordAdapter :JMBaseAdapter<MovementRecordBeam, JMBaseViewHolder>(R.layout.item_more_movement_record) {
    override fun convert(holder: JMBaseViewHolder?, item: MovementRecordBeam?) {
        holder?.setText(R.id.tv_record_time,item?.str)
        val recyclerRecordItem = holder?.getView<RecyclerView>(R.id.recycler_record_item)
        recyclerRecordItem?.layoutManager = LinearLayoutManager(context)
        // Holders are reused, so decorations from the previous bind are removed first, otherwise
        // every rebind would add another margin and divider.
        while ((recyclerRecordItem?.itemDecorationCount ?: 0) > 0) recyclerRecordItem?.removeItemDecorationAt(0)
        recyclerRecordItem?.addItemDecoration(MarginDecoration(JMSizeUtils.dp2px(8f)))

        // A fresh inner adapter is made on every bind, so the nested list never keeps the records
        // of the group the holder showed before.
        val recordTimeAdapter = RecordTimeAdapter()
        val decoration =
            DividerItemDecoration(context, R.drawable.solid_ececeb_height_1)
        recyclerRecordItem?.addItemDecoration(decoration)
        recyclerRecordItem?.adapter = recordTimeAdapter
        recordTimeAdapter.setList(item?.recordList)
    }
}
