package com.fennovel.jmchart.activity.card

import com.chad.library.adapter.base.module.DraggableModule
import com.fennovel.jmchart.R
import com.fennovel.jmchart.databinding.ItemEditCardBinding
import com.fennovel.smartframe.adapter.JMBaseBindAdapter
import com.fennovel.smartframe.adapter.JMBaseDataBindingHolder

/**
 * The cards of the edit page; a long press drags a card to another place.
 */
class EditCardAdapter : JMBaseBindAdapter<EditCardBean, ItemEditCardBinding>(R.layout.item_edit_card), DraggableModule {
    override fun convert(holder: JMBaseDataBindingHolder<ItemEditCardBinding>, item: EditCardBean) {
        holder.mDataBinding?.name?.text = item.title
        holder.mDataBinding?.selCb?.setImageResource(
            if (item.isShow) R.mipmap.icon_24_choice_selected else R.mipmap.icon_24_choice_normal
        )
    }
}
