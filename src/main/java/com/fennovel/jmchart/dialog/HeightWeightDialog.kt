/*
 * Bottom-sheet picker with three wheels: an integer chosen from list1, a single digit from 0 to 9,
 * and a string from list2. initView binds the wheels to adapters and preselects positions. Confirm
 * reads each wheel's current index back into its list and hands the three values to
 * onHeightWeightClickListener before dismissing. Cancel only dismisses.
 */
package com.fennovel.jmchart.dialog

import android.view.Gravity
import android.view.View
import android.view.Window

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import com.contrarywind.view.WheelView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.dialog.adapter.DecimalWheelAdapter
import com.fennovel.jmchart.dialog.adapter.IntWheelAdapter
import com.fennovel.jmchart.dialog.adapter.StringWheelAdapter
import com.fennovel.smartframe.dialog.JMBaseDialogFragment

class HeightWeightDialog(
    activity: FragmentActivity? = null,
    val title: String? = null,
    val list1: List<Int> = emptyList(),
    val list2: List<String> = emptyList(),
    val currentItem1: Int = 0,
    val currentItem2: Int = 0,
) : JMBaseDialogFragment(activity) {

    /**
     * Fixed digits 0 through 9 for the middle wheel; currentItem2 indexes this list, so it should
     * be in 0..9.
     */
    private val decimalList = (0..9).toList()

    override fun bindTheme(): Int {
        return R.style.ScreenDialogStyle
    }

    override fun bindLayout(): Int {
        return R.layout.dialog_height_weight
    }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        val tvWheelTitle = contentView.findViewById<AppCompatTextView>(R.id.tvWheelTitle)
        val wlvWheelView1 = contentView.findViewById<WheelView>(R.id.wlvWheelView1)
        val wlvWheelView2 = contentView.findViewById<WheelView>(R.id.wlvWheelView2)
        val wlvWheelView3 = contentView.findViewById<WheelView>(R.id.wlvWheelView3)
        val tvCancel = contentView.findViewById<AppCompatTextView>(R.id.tvBodyWheelCancel)
        val tvConfirm = contentView.findViewById<AppCompatTextView>(R.id.tvBodyWheelConfirm)

        tvWheelTitle.text = title
        // Non-cyclic wheels stop at the first and last entries, so currentItem stays a valid index
        // into each list.
        wlvWheelView1.setItemsVisibleCount(5)
        wlvWheelView2.setItemsVisibleCount(5)
        wlvWheelView3.setItemsVisibleCount(5)

        wlvWheelView1.setCyclic(false)
        wlvWheelView2.setCyclic(false)
        wlvWheelView3.setCyclic(false)

        wlvWheelView1.adapter = IntWheelAdapter(list1)
        wlvWheelView2.adapter = DecimalWheelAdapter(decimalList)
        wlvWheelView3.adapter = StringWheelAdapter(list2)
        wlvWheelView1.currentItem = currentItem1
        // The third wheel keeps its default position, since no initial index is given for list2.
        wlvWheelView2.currentItem = currentItem2

        tvCancel.setOnClick {
            dialog.dismiss()
        }

        // Confirm indexes list1 and list2 directly, so both must be non-empty. For example, list1
        // [170, 171] with wheel 1 at 1, wheel 2 at 5 and list2 ["cm"] reports 171, 5, "cm".
        tvConfirm.setOnClick {
            onHeightWeightClickListener?.onConfirm(
                this,
                list1[wlvWheelView1.currentItem],
                decimalList[wlvWheelView2.currentItem],
                list2[wlvWheelView3.currentItem]
            )

            dialog.dismiss()
        }
    }

    /**
     * With no listener set, confirm only dismisses.
     */
    var onHeightWeightClickListener: OnHeightWeightClickListener? = null

    override fun onCancel(dialog: JMBaseDialogFragment) {

    }

    override fun onDismiss(dialog: JMBaseDialogFragment) {

    }

    override fun setWindowStyle(window: Window?) {
        window?.setGravity(Gravity.BOTTOM)

        window?.setWindowAnimations(R.style.FromBottomAnimation)
    }

    interface OnHeightWeightClickListener {
        fun onConfirm(dialog: HeightWeightDialog, item1: Int, item2: Int, item3: String)
    }
}
