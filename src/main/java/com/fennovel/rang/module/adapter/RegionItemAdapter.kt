/*
 * Shows regions as rows labelled with dialling code and country, and passes tapped items to an
 * optional listener. The selected row gets a checked text, a checked box and a visible
 * current-region label. Nothing is selected at first (-1). A country code given to setSelect is
 * remembered and matched exactly against rows passed later to setList or addData. onItemSelect
 * updates on-screen holders through setChecked and asks for a rebind of offscreen ones.
 */
package com.fennovel.rang.module.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import com.fennovel.rang.R
import com.fennovel.rang.network.response.RegionBean
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder

class RegionItemAdapter:JMBaseAdapter<RegionBean,JMBaseViewHolder>(R.layout.adapter_region_item) {
    private var mSelectPosition = -1
    private var mSelectCountryCode:String? = null
    /**
     * Renames the generated setter for Java, because it would otherwise clash with the explicit
     * setOnRegionChooseListener function, which has the same JVM signature.
     */
    @set:JvmName("onRegionChooseListener")
    var onRegionChooseListener: OnRegionChooseListener? = null
    fun setOnRegionChooseListener(listener: OnRegionChooseListener?) { onRegionChooseListener = listener }

    override fun convert(holder: JMBaseViewHolder, item: RegionBean) {
        val itemPosition = holder.bindingAdapterPosition
        val itemView = holder.getView<AppCompatCheckedTextView>(R.id.ctvRegionCountry)
        val tvRegionCurrent = holder.getView<AppCompatTextView>(R.id.tvRegionCurrent)
        val ckbCheckBox = holder.getView<AppCompatCheckBox>(R.id.ckbRegionSelected)
        itemView.isChecked = mSelectPosition == itemPosition
        tvRegionCurrent.visibility = if (mSelectPosition == itemPosition) View.VISIBLE else View.GONE
        ckbCheckBox.isChecked = mSelectPosition == itemPosition
        // Example: smsCode 44 and country Name give "+44 Name".
        itemView.text = "+".plus(item.smsCode).plus(" ").plus(item.country)
        // The whole row is tappable, not only the text.
        setOnClick(holder.itemView) {
            onItemSelect(itemPosition)
            onRegionChooseListener?.onChoose(item)
        }
    }

    private fun getHolder(position:Int):JMBaseViewHolder?{
        return recyclerView.findViewHolderForAdapterPosition(position) as JMBaseViewHolder?
    }

    /**
     * Sets the same three views that convert sets, so a direct update and a rebind look the same.
     */
    private fun setChecked(holder: JMBaseViewHolder,boolean: Boolean){
        holder.getView<AppCompatCheckedTextView>(R.id.ctvRegionCountry).isChecked = boolean
        holder.getView<View>(R.id.tvRegionCurrent).visibility = if (boolean) View.VISIBLE else View.GONE
        holder.getView<AppCompatCheckBox>(R.id.ckbRegionSelected).isChecked = boolean
    }

    private fun onItemSelect(newPosition:Int){
        when(mSelectPosition){
            -1 -> {
                //初始化第一次，执行选择逻辑
                mSelectPosition = newPosition
                val holder = getHolder(newPosition)
                holder?.let {
                    setChecked(it,true)
                }?: kotlin.run {
                    notifyItemChanged(newPosition)
                }
            }
            newPosition -> {
            }
            else -> {
                val oldPosition = mSelectPosition
                mSelectPosition = newPosition
                val oldHolder = getHolder(oldPosition)
                oldHolder?.let {
                    setChecked(it,false)
                }?: kotlin.run {
                    notifyItemChanged(oldPosition)
                }
                val newHolder = getHolder(newPosition)
                newHolder?.let {
                    setChecked(it,true)
                }?: kotlin.run {
                    notifyItemChanged(newPosition)
                }
            }
        }
    }

    //设置选择对应的CountryCode
    fun setSelect(countryCode:String?){
        // An empty code leaves both the stored code and the current selection as they are.
        if (countryCode.isNullOrEmpty()){
            return
        }else{
            mSelectCountryCode = countryCode
            if (data.isEmpty()) return
            // Exact, case-sensitive comparison of country codes.
            val index = data.indexOfFirst { it.countryCode == mSelectCountryCode }
            if (mSelectPosition == index) return
            onItemSelect(index)
        }
    }

    override fun setList(list: Collection<RegionBean>?) {
        // Resets to no selection; checkSelect then takes the stored code's index in the new list,
        // if a code is stored.
        mSelectPosition = -1
        checkSelect(list)
        super.setList(list)
    }

    override fun addData(newData: Collection<RegionBean>) {
        // Runs only while nothing is selected. The match index counts within the new batch, so the
        // current size is added before super.addData appends it. For example, 10 existing rows and
        // a match at 3 give 13.
        if (mSelectPosition == -1){
            checkSelect(newData)
            if (mSelectPosition != -1) mSelectPosition += data.size
        }
        super.addData(newData)
    }

    private fun checkSelect(list:Collection<RegionBean>?){
        if (mSelectCountryCode == null) return
        if (list.isNullOrEmpty()) return
        mSelectPosition = list.indexOfFirst {
            it.countryCode == mSelectCountryCode
        }
    }

    interface OnRegionChooseListener{
        fun onChoose(item:RegionBean)
    }
}
