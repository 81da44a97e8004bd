/*
 * Shows a dialog that asks for one numeric value under a title and unit, and passes the typed text
 * to a listener. The caller supplies type, title and unit through the constructor and assigns
 * onMovementSettingClickListener. initView then sets up the input field, wires the cancel and
 * confirm buttons and opens the soft keyboard. setLayout sizes the window and lets the keyboard
 * show over it.
 */
package com.fennovel.jmchart.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.fennovel.jmchart.R
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMToastUtils

class MovementSettingDialog(
    activity: FragmentActivity? = null,
    val type: Int = 0,
    val title: String? = null,
    val unit: String? = null
) : JMBaseDialogFragment(activity) {

    /**
     * Optional callback; when it is null, confirm still dismisses the dialog but the entered value
     * goes nowhere.
     */
    var onMovementSettingClickListener: OnMovementSettingClickListener? = null

    override fun bindTheme(): Int {
        return R.style.MovementSettingDialogStyle
    }

    override fun bindLayout(): Int {
        return R.layout.dialog_movement_setting
    }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        val tvMovementSettingTitle = contentView.findViewById<AppCompatTextView>(R.id.tvMovementSettingTitle)
        val etMovementSettingDetail = contentView.findViewById<EditText>(R.id.etMovementSettingGoal)
        val tvMovementSettingUnit = contentView.findViewById<AppCompatTextView>(R.id.tvMovementSettingUnit)
        val tvMovementSettingCancel = contentView.findViewById<AppCompatTextView>(R.id.tvMovementSettingCancel)
        val tvMovementSettingConfirm = contentView.findViewById<AppCompatTextView>(R.id.tvMovementSettingConfirm)

        // Types 1 and 3 accept whole numbers only; every other type, including the default 0, also
        // accepts a decimal point.
        when (type) {
            1, 3 -> {
                etMovementSettingDetail.inputType = android.text.InputType.TYPE_CLASS_NUMBER
            }

            else -> {
                etMovementSettingDetail.inputType = android.text.InputType.TYPE_CLASS_NUMBER or
                        android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
        }

        tvMovementSettingTitle.text = title
        tvMovementSettingUnit.text = unit

        setOnClick(tvMovementSettingCancel) {
            dialog.dismiss()
        }

        setOnClick(tvMovementSettingConfirm) {
            val item = etMovementSettingDetail.text.toString()
            // Blank or whitespace-only input shows a toast and returns early, so the dialog stays
            // open for another try.
            if (item.isBlank()) {
                JMToastUtils.showLong(R.string.please_enter)
                return@setOnClick
            }
            // The listener gets the raw, unparsed text before dismissal, so it can still use the
            // dialog instance it receives.
            onMovementSettingClickListener?.onConfirm(this, item)
            dialog.dismiss()
        }

        // The field must hold focus before showSoftInput, which targets that view; SHOW_IMPLICIT
        // only requests the keyboard rather than forcing it.
        etMovementSettingDetail.requestFocus()
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(etMovementSettingDetail, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun setLayout(window: Window?) {
        // Width is the screen width minus 80dp: if dp2px(80f) gives 240px on a 1080px screen, the
        // dialog is 840px wide, and its height wraps the content.
        window?.setLayout(JMScreenUtils.getScreenWidth() - JMSizeUtils.dp2px(80f), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Clearing FLAG_ALT_FOCUSABLE_IM restores the usual input-method behaviour for this
        // focusable window, so the keyboard requested in initView can appear above the dialog.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    override fun onCancel(dialog: JMBaseDialogFragment?) {

    }

    override fun onDismiss(dialog: JMBaseDialogFragment?) {

    }

    override fun setWindowStyle(window: Window?) {

    }

    /**
     * Implemented by the caller to receive the entered text as a string; parsing it into a number
     * is left to the implementer.
     */
    interface OnMovementSettingClickListener {
        fun onConfirm(dialog: MovementSettingDialog, item: String)
    }
}
