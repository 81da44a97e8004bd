/*
 * Shows language entries as checkable rows, colours the selected one green and reports taps to an
 * optional listener. Selection is kept as a position, tied to a dictionary key once one is set.
 * setSelect stores the key, and setList and addData look for it again in incoming data.
 * onItemSelect moves the check mark directly on rows that are on screen and calls
 * notifyItemChanged for rows that are not, so those rebind through convert.
 */
package com.fennovel.rang.module.adapter

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.fennovel.rang.R
import com.fennovel.rang.network.response.LangDictBean
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder

class LanguageAdapter:JMBaseAdapter<LangDictBean,JMBaseViewHolder>(R.layout.adapter_language) {
    /**
     * Starts at 0, so the first row is checked by default; becomes -1 when a key is stored but no
     * entry matches it.
     */
    private var mSelectPosition = 0
    private var mSelectKey:String? = null
    var onLanguageSelectListener: OnLanguageSelectListener? = null

    override fun convert(holder: JMBaseViewHolder, item: LangDictBean) {
        val itemPosition = holder.bindingAdapterPosition
        val itemView = holder.getView<AppCompatCheckedTextView>(R.id.ctvLanguageItem)
        itemView.isChecked = mSelectPosition == itemPosition
        itemView.text = item.dictValue
        if (mSelectPosition == itemPosition){
            holder.setTextColor(R.id.ctvLanguageItem,ContextCompat.getColor(this.context,R.color.hex_25ce75))
        }else{
            holder.setTextColor(R.id.ctvLanguageItem,ContextCompat.getColor(context,R.color.hex_151515))
        }
        // itemPosition is captured at bind time and used for both the selection change and the
        // listener call.
        setOnClick(itemView) {
            onItemSelect(itemPosition)
            onLanguageSelectListener?.onSelected(itemPosition,item)
        }
    }

    private fun getHolder(position:Int):JMBaseViewHolder?{
        // Null when that position has no laid-out holder, which is why callers fall back to
        // notifyItemChanged.
        return recyclerView.findViewHolderForAdapterPosition(position) as JMBaseViewHolder?
    }

    private fun getItemView(position:Int):AppCompatCheckedTextView?{
        return getHolder(position)?.getView(R.id.ctvLanguageItem)
    }

    private fun onItemSelect(newPosition:Int){
        when(mSelectPosition){
            -1 -> {
                //初始化第一次，执行选择逻辑
                mSelectPosition = newPosition
                val itemView = getItemView(newPosition)
                itemView?.let {
                    itemView.isChecked = true
                }?: kotlin.run {
                    notifyItemChanged(newPosition)
                }
            }
            newPosition -> {
            }
            else -> {
                val oldPosition = mSelectPosition
                mSelectPosition = newPosition
                val oldItemView = getItemView(oldPosition)
                oldItemView?.let {
                    oldItemView.isChecked = false
                }?: kotlin.run {
                    notifyItemChanged(oldPosition)
                }
                val newItemView = getItemView(newPosition)
                newItemView?.let {
                    newItemView.isChecked = true
                }?: kotlin.run {
                    notifyItemChanged(newPosition)
                }
            }
        }
    }

    //设置选择对应的Key
    fun setSelect(key:String?){
        // An empty key leaves the stored key untouched; with the default position 0 this call
        // takes the same-position branch and does nothing.
        if (key.isNullOrEmpty()){
            onItemSelect(0)
        }else{
            mSelectKey = key
            // With no data yet the key is only stored; setList or addData apply it when rows
            // arrive.
            if (data.isEmpty()) return
            val index = data.indexOfFirst { it.dictKey.equals(mSelectKey,ignoreCase = true) }
            if (mSelectPosition == index) return
            onItemSelect(index)
        }
    }

    override fun setList(list: Collection<LangDictBean>?) {
        mSelectPosition = 0
        checkSelect(list)
        super.setList(list)
    }

    override fun addData(newData: Collection<LangDictBean>) {
        // Runs only while the default row 0 is selected. Example: 5 rows exist and the key matches
        // index 2 of the new batch, so the position becomes 2 + 5 = 7 and row 0 is redrawn
        // unchecked. With no match the position stays -1, and row 0 is still redrawn.
        if (mSelectPosition == 0){
            val offset = data.size
            checkSelect(newData)
            if (mSelectPosition >= 0 && mSelectKey != null && newData.isNotEmpty()) mSelectPosition += offset
            if (offset > 0 && mSelectPosition != 0) notifyItemChanged(0)
        }
        super.addData(newData)
    }

    private fun checkSelect(list:Collection<LangDictBean>?){
        if (mSelectKey == null) return
        if (list.isNullOrEmpty()) return
        // Case-insensitive match on dictKey; indexOfFirst gives -1 when nothing matches.
        mSelectPosition = list.indexOfFirst {
            it.dictKey.equals(mSelectKey,ignoreCase = true)
        }
    }

    interface OnLanguageSelectListener{
        fun onSelected(position:Int,item:LangDictBean)
    }

}
