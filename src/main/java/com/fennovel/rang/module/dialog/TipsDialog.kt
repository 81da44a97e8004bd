/*
 * Shows a centered single-button notice that cannot be closed by back press or outside taps.
 * Title, body and confirm texts replace the layout's text only when non-empty, and the body is
 * aligned by the gravity argument. Confirm goes to onDialogClickListener if one is set, and that
 * listener must then dismiss; otherwise the dialog dismisses itself.
 */
package com.fennovel.rang.module.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import com.fennovel.rang.R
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
    /**
     * 弹框点击事件回调
     */
    var onDialogClickListener: OnDialogClickListener? = null

    override fun bindTheme() = R.style.ScreenDialogStyle

    override fun bindLayout() = R.layout.dialog_tips

    override fun setWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    override fun setLayout(window: Window?) {
        // Uses the same sizing as PrivacyDialog: screen width minus 80dp, with height wrapping the
        // content.
        window?.setLayout(
            (JMScreenUtils.getScreenWidth() - JMSizeUtils.dp2px(80f)) as Int,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        dialog.isCancelable = false
        contentView.findViewById<AppCompatTextView>(R.id.tv_dialog_title).run {
            if (titleText.isNotEmpty()) {
                text = titleText
            }
        }
        contentView.findViewById<AppCompatTextView>(R.id.tv_dialog_content).run {
            if (contentText.isNotEmpty()) {
                text = contentText
            }
            // Qualified with this@TipsDialog because inside run the bare name would resolve to the
            // text view's own gravity property. The default Gravity.START aligns text to the start
            // edge.
            setGravity(this@TipsDialog.gravity)
        }
        contentView.findViewById<AppCompatTextView>(R.id.tvEnterConfirm).run {
            if (confirmText.isNotEmpty()) {
                text = confirmText
            }
            // The elvis reaches dismiss only when the listener is null, because onConfirm returns
            // Unit.
            setOnClick(this) {
                onDialogClickListener?.onConfirm(this@TipsDialog)
                    ?: dismiss()
            }
        }
    }


    override fun onDismiss(dialog: JMBaseDialogFragment) {

    }

    override fun onCancel(dialog: JMBaseDialogFragment) {

    }

    interface OnDialogClickListener {
        fun onConfirm(dialog: JMBaseDialogFragment)
    }
}
