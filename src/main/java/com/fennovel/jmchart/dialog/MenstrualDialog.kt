/*
 * Shows a bottom-anchored wheel picker over list1, with each entry formatted by
 * MenstrualWheelAdapter together with unit, starting at row currentItem. Confirm reports the
 * chosen index and its list1 value to onMenstrualClickListener, if one is set, and then closes the
 * dialog. Cancel only closes it.
 */
package com.fennovel.jmchart.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.contrarywind.view.WheelView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.dialog.adapter.MenstrualWheelAdapter
import com.fennovel.smartframe.dialog.JMBaseDialogFragment

class MenstrualDialog(
    activity: FragmentActivity? = null,
    title: String? = null,
    list1: List<Int> = emptyList(),
    currentItem: Int = 0,
    unit : String = "",
) : JMBaseDialogFragment(activity) {

    /**
     * The constructor arguments are copied into read-only properties in init so that initView can
     * read them after construction.
     */
    val title: String?
    val list1: List<Int>
    val unit : String
    val currentItem: Int

    init {
        this.list1 = list1
        this.title = title
        this.currentItem = currentItem
        this.unit = unit
    }

    override fun bindTheme(): Int {
        return R.style.ScreenDialogStyle
    }

    override fun bindLayout(): Int {
        return R.layout.dialog_menstrual
    }

    /**
     * This listener is optional. When it is null, confirm just dismisses the dialog.
     */
    var onMenstrualClickListener: OnMenstrualClickListener? = null
    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        val tvWheelTitle = contentView.findViewById<AppCompatTextView>(R.id.tvWheelTitle)
        val wlvWheelView1 = contentView.findViewById<WheelView>(R.id.wlvWheelView1)
        val tvBodyWheelCancel = contentView.findViewById<AppCompatTextView>(R.id.tvBodyWheelCancel)
        val tvBodyWheelConfirm =
            contentView.findViewById<AppCompatTextView>(R.id.tvBodyWheelConfirm)
        tvWheelTitle.text = title
        // Five rows are visible at once, and the wheel stops at both ends instead of wrapping
        // around.
        wlvWheelView1.setItemsVisibleCount(5)
        wlvWheelView1.setCyclic(false)
        wlvWheelView1.setTextColorCenter(
            ContextCompat.getColor(
                requireContext(), R.color.color_0B4650_FFFFFF
            )
        )
        wlvWheelView1.setTextColorOut(
            ContextCompat.getColor(requireContext(), R.color.color_99A0A0)
        )
        wlvWheelView1.setAdapter(MenstrualWheelAdapter(list1, unit))
        // currentItem is a row index into list1, not a value taken from it.
        wlvWheelView1.setCurrentItem(currentItem)
        setOnClick(tvBodyWheelCancel) {
            dialog.dismiss()
        }
        setOnClick(tvBodyWheelConfirm) {
            if (onMenstrualClickListener != null) {
                // The index and the item both come from the wheel's current row. For example, with
                // list1 [3, 4, 5] and the wheel on row 1, the listener gets index 1 and item 4.
                // The lookup needs that row to lie inside list1.
                onMenstrualClickListener!!.onConfirm(
                    this,
                    wlvWheelView1.getCurrentItem(),
                    list1[wlvWheelView1.getCurrentItem()]
                )
            }
            dialog.dismiss()
        }
    }


    override fun setWindowStyle(window: Window?) {
        // The dialog is pinned to the bottom of the screen and slides in from there.
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.FromBottomAnimation)
    }


    interface OnMenstrualClickListener {
        fun onConfirm(dialog: MenstrualDialog, index: Int, item: Int)
    }

    override fun onCancel(dialog: JMBaseDialogFragment) {

    }

    override fun onDismiss(dialog: JMBaseDialogFragment) {

    }
}
