/*
 * Slides a single-choice picker up from the bottom of the screen. It lists the given (Int, String)
 * pairs on a non-cyclic wheel with three visible rows under an optional title. Cancel only
 * dismisses. Confirm passes the pair at the wheel's current index to onClickListener, if one is
 * set, and then always dismisses.
 */
package com.fennovel.rang.module.dialog

import android.view.Gravity
import android.view.View
import android.view.Window

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import com.contrarywind.view.WheelView
import com.fennovel.jmchart.dialog.adapter.PairWheelAdapter
import com.fennovel.rang.R
import com.fennovel.smartframe.dialog.JMBaseDialogFragment

class WheelDialog(activity: FragmentActivity? = null,val title : String? = null,val list : List<Pair<Int,String>> = emptyList()) : JMBaseDialogFragment(activity) {
    /**
     * Renames the JVM setter so the explicit setOnClickListener below does not clash with it.
     */
    @set:JvmName("onClickListener")
    var onClickListener : OnClickListener? = null
    fun setOnClickListener(listener: OnClickListener?) { onClickListener = listener }

    override fun bindTheme() = R.style.ScreenDialogStyle

    override fun bindLayout() = R.layout.dialog_wheel_select
    override fun setWindowStyle(window: Window?) {
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.FromBottomAnimation)
        }
    }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        contentView.findViewById<AppCompatTextView>(R.id.tvWheelTitle).run {
            text = title
        }
        val wlvWheelRoller = contentView.findViewById<WheelView>(R.id.wlvWheelRoller)
        wlvWheelRoller.apply {
            setItemsVisibleCount(3)
            setCyclic(false)
            adapter = PairWheelAdapter(list)
            // Selection starts on the first pair. Confirm reads list at currentItem, so the list
            // needs at least one entry.
            currentItem = 0
        }

        setOnClick(contentView.findViewById<View>(R.id.tvWheelCancel)) {
            dialog.dismiss()
        }
        setOnClick(contentView.findViewById<View>(R.id.tvWheelConfirm)) {
            onClickListener?.onConfirm(this@WheelDialog,list[wlvWheelRoller.currentItem])
            // Dismissal here does not depend on the listener, unlike in PrivacyDialog and
            // TipsDialog.
            dialog.dismiss()
        }
    }


    override fun onCancel(dialog: JMBaseDialogFragment) {

    }

    override fun onDismiss(dialog: JMBaseDialogFragment) {

    }

    interface OnClickListener {
        fun onConfirm(dialog: WheelDialog,item: Pair<Int,String>)
    }

}
