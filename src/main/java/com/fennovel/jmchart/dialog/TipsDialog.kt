/*
 * Shows a centred, non-cancelable notice with a title, body text and a single confirm button, and
 * calls back when that button is pressed. Empty constructor strings leave the layout's own texts
 * in place. The confirm button is the only way the code provides to close the dialog.
 */
package com.fennovel.jmchart.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.fennovel.jmchart.R
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils

class TipsDialog(
    activity: FragmentActivity? = null,
    val titleText: String = "",
    val contentText: String = "",
    val confirmText: String = "",
    val gravity: Int = Gravity.START
) : JMBaseDialogFragment(activity) {

    var onDialogClickListener: OnDialogClickListener? = null

    override fun bindTheme(): Int {
        return R.style.ScreenDialogStyle
    }

    override fun bindLayout(): Int {
        return R.layout.dialog_tips
    }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        // Turning off cancel blocks dismissal by the back key or by a touch outside the dialog, so
        // confirm is the only exit.
        dialog.isCancelable = false

        val titleTextView = contentView.findViewById<AppCompatTextView>(R.id.tv_dialog_title)
        val contentTextView = contentView.findViewById<AppCompatTextView>(R.id.tv_dialog_content)
        val confirmTextView = contentView.findViewById<AppCompatTextView>(R.id.tvEnterConfirm)

        // Empty strings are skipped rather than assigned, so the layout's default text stays
        // visible.
        if (titleText.isNotEmpty()) {
            titleTextView.text = titleText
        }

        if (contentText.isNotEmpty()) {
            contentTextView.text = contentText
        }

        // This is applied in every case; the default Gravity.START aligns the body to the start
        // edge.
        contentTextView.gravity = gravity

        if (confirmText.isNotEmpty()) {
            confirmTextView.text = confirmText
        }

        // Dismiss first, then notify the listener
        setOnClick(confirmTextView) {
            dismiss()
            onDialogClickListener?.onConfirm(this)
        }
    }

    override fun setWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    override fun setLayout(window: Window?) {
        // Width is the screen width minus 80dp, and the height wraps the content.
        window?.setLayout(JMScreenUtils.getScreenWidth() - JMSizeUtils.dp2px(80f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCancel(dialog: JMBaseDialogFragment?) {

    }

    override fun onDismiss(dialog: JMBaseDialogFragment?) {

    }

    interface OnDialogClickListener {
        /**
         * The empty default body means implementers override it only when they need the callback.
         */
        fun onConfirm(dialog: JMBaseDialogFragment) {}
    }
}
