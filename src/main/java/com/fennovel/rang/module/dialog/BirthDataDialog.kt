/*
 * Shows a bottom sheet with two non-cyclic wheels for picking a birth year and month. initView
 * builds the year list from the current calendar year and the month list 1 to 12, then binds both
 * to the wheels through IntWheelAdapter. On confirm it maps each wheel's selected index back
 * through its list, calls OnDateSelectListener and dismisses. Cancel dismisses with no callback.
 */
package com.fennovel.rang.module.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.contrarywind.view.WheelView
import com.fennovel.jmchart.dialog.adapter.IntWheelAdapter
import com.fennovel.rang.R
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import java.util.Calendar

class BirthDataDialog(activity: FragmentActivity? = null) : JMBaseDialogFragment(activity) {

    @set:JvmName("onClickListener")
    var onClickListener: OnDateSelectListener? = null
    fun setOnClickListener(listener: OnDateSelectListener?) { onClickListener = listener }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Counts back 100 years from the current one and reverses the result, giving currentYear -
        // 99 up to currentYear in ascending order, so index 0 is the oldest year.
        val yearList = generateSequence(currentYear) { it - 1 }.take(100).toList().reversed()
        val monthList = (1..12).toList()
        val wheelYear = contentView.findViewById<WheelView>(R.id.wlvWheelYear)
        val wheelMonth = contentView.findViewById<WheelView>(R.id.wlvWheelMonth)
        wheelYear.setItemsVisibleCount(5);
        wheelMonth.setItemsVisibleCount(5);
        wheelYear.setCyclic(false)
        wheelMonth.setCyclic(false)
        wheelYear.adapter = IntWheelAdapter(yearList)
        wheelMonth.adapter = IntWheelAdapter(monthList)
        // Index 100 - 27 = 73 preselects currentYear - 26. The month wheel starts on index 0,
        // which is month 1.
        wheelYear.currentItem = yearList.size - 27
        wheelMonth.currentItem = 0
        setOnClick(contentView.findViewById<View>(R.id.tvWheelCancel)) {
            dialog.dismiss()
        }
        setOnClick(contentView.findViewById<View>(R.id.tvWheelConfirm)) {
            // The wheels hold indexes, so the lists turn them into the actual year and the 1-based
            // month.
            onClickListener?.onConfirm(
                this,
                yearList[wheelYear.currentItem],
                monthList[wheelMonth.currentItem]
            )
            dialog.dismiss()
        }
    }

    override fun setWindowStyle(window: Window?) {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.FromBottomAnimation)
    }

    override fun bindLayout(): Int {
        return R.layout.dialog_birth_date
    }

    override fun bindTheme(): Int {
        return R.style.ScreenDialogStyle
    }

    override fun onCancel(dialog: JMBaseDialogFragment) = Unit

    override fun onDismiss(dialog: JMBaseDialogFragment) = Unit

    interface OnDateSelectListener {

        fun onConfirm(dialog: BirthDataDialog, year: Int, month: Int)

    }
}
