package com.fennovel.jmchart.activity.card

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.fennovel.jmchart.R
import com.fennovel.jmchart.databinding.ActivityEditCardBinding
import com.fennovel.jmchart.utils.EditCardUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.base.JMViewModel
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.widget.JMTitleBar

/**
 * 编辑卡片页面: the health home cards in their order; a tap shows or hides a card, a long press
 * drags it to another place. Every change is saved at once.
 */
class EditCardActivity : JMBaseActivity<JMViewModel, ActivityEditCardBinding>() {

    companion object {
        private const val BUNDLE_IS_WOMEN = "is_women"

        /** The menstrual card is offered only when isWomen is true. */
        fun startActivity(isWomen: Boolean?) {
            val bundle = Bundle()
            bundle.putBoolean(BUNDLE_IS_WOMEN, isWomen == true)
            JMActivityUtils.startActivity(bundle, EditCardActivity::class.java)
        }
    }

    private var cardList: MutableList<EditCardBean> = mutableListOf()
    private val editCardAdapter = EditCardAdapter()

    override fun getRootLayoutResID(): Int = R.layout.activity_edit_card

    override fun getTopBarType(): TopBarType = TopBarType.None

    override fun initTitleBar(titleBar: JMTitleBar?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.jmTitleBar?.setTitleText(R.string.edit_card)
        mDataBinding?.jmTitleBar?.setDelegate(this)
        cardList = EditCardUtils.getInstance().editCardList ?: mutableListOf()
        val isWomen = intent.extras?.getBoolean(BUNDLE_IS_WOMEN) == true
        editCardAdapter.setList(cardList.filter { isWomen || it.editCarId != 5 })
        editCardAdapter.draggableModule.isDragEnabled = true
        mDataBinding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        mDataBinding?.recyclerView?.adapter = editCardAdapter
    }

    override fun setListener() {
        editCardAdapter.setOnItemClickListener { _, _, position ->
            val bean = editCardAdapter.data[position]
            bean.isShow = !bean.isShow
            editCardAdapter.notifyItemChanged(position)
            saveCardList()
        }
        editCardAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}
            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {}
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) = saveCardList()
        })
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /** The listed cards in their new order; a card not listed (menstrual) keeps its saved state at the end. */
    private fun saveCardList() {
        EditCardUtils.getInstance().editCardList =
            (editCardAdapter.data + cardList.filter { it !in editCardAdapter.data }).toMutableList()
    }

    override fun isBarDarkFont(): Boolean = NightUtils.isNightMode()
}
