/*
 * Centered confirmation dialog with continue and end buttons; each button reports to
 * onDialogClickListener and then dismisses the dialog. The base JMBaseDialogFragment drives the
 * theme, layout, view setup and window hooks overridden here.
 */
package com.fennovel.jmchart.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import com.fennovel.jmchart.R
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils

class EndMovementDialog(activity: FragmentActivity? = null) : JMBaseDialogFragment(activity) {

    override fun bindTheme(): Int = R.style.ScreenDialogStyle

    override fun bindLayout(): Int = R.layout.dialog_end_movement

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        // The listener call is null-safe, so with no listener set, a click only dismisses the
        // dialog.
        contentView.findViewById<AppCompatTextView>(R.id.tvContinue).setOnClickListener {
            onDialogClickListener?.onContinueClick()
            dismiss()
        }

        contentView.findViewById<AppCompatTextView>(R.id.tvEnd).setOnClickListener {
            onDialogClickListener?.onEndClick()
            dismiss()
        }
    }

    override fun onCancel(dialog: JMBaseDialogFragment) {

    }

    override fun onDismiss(dialog: JMBaseDialogFragment) {

    }

    /**
     * Set this before the dialog is shown; it is read at click time.
     */
    var onDialogClickListener: OnDialogClickListener? = null

    interface OnDialogClickListener {

        /**
         * 继续运动
         */
        fun onContinueClick()

        /**
         * 结束运动
         */
        fun onEndClick()

    }

    /**
     * Width is the screen width minus 80dp, which leaves a 40dp margin on each side when centered;
     * height follows the content.
     */
    override fun setLayout(window: Window?) {
        window?.setLayout(
            JMScreenUtils.getScreenWidth() - JMSizeUtils.dp2px(80f),
            LayoutParams.WRAP_CONTENT
        )
    }

    override fun setWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
    }
}
