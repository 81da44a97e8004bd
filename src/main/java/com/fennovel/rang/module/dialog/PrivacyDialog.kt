/*
 * Shows a centered two-button dialog that cannot be closed by back press or outside taps. Its
 * title, body, button texts and button colors come from the constructor, and each string replaces
 * the layout's own text only when it is non-empty. The overrides give the base dialog fragment its
 * theme, layout, gravity and size. initView then fills the text views and wires both buttons to
 * onGeneralDialogClickListener, falling back to a plain dismiss when no listener is set.
 */
package com.fennovel.rang.module.dialog

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.fennovel.rang.R
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMUtils

/**
 * 从中间到达的Dialog
 */
class PrivacyDialog @JvmOverloads constructor(
    activity: FragmentActivity? = null,
    private val titleText: String = "",
    private val contentText: CharSequence = "",
    private val cancelText: String = "",
    private val confirmText: String = "",
    private val cancelColor: ColorStateList? =
        activity.run { ContextCompat.getColorStateList(activity ?: JMUtils.getApp(), R.color.hex_607072) },
    private val confirmColor: ColorStateList? =
        activity.run { ContextCompat.getColorStateList(activity ?: JMUtils.getApp(), R.color.hex_0b4650) }

) : JMBaseDialogFragment(activity) {

    /**
     * 弹框点击事件回调
     */
    @set:JvmName("onGeneralDialogClickListener")
    var onGeneralDialogClickListener: OnGeneralDialogClickListener? = null
    // Explicit setter for Java callers. @set:JvmName renames the property's own setter, so the two
    // do not clash.
    fun setOnGeneralDialogClickListener(listener: OnGeneralDialogClickListener?) { onGeneralDialogClickListener = listener }

    override fun bindTheme() = R.style.ScreenDialogStyle

    override fun bindLayout() = R.layout.dialog_privacy

    override fun setWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    override fun setLayout(window: Window?) {
        // Width is the screen width less 80dp. For example, 1080px at density 3 gives 1080 - 240 =
        // 840px, leaving 40dp on each side when centered. Height wraps the content.
        window?.setLayout(
            (JMScreenUtils.getScreenWidth() - JMSizeUtils.dp2px(80f)) as Int,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        // Turns off back-press and outside-tap dismissal, so only the two buttons close the
        // dialog.
        isCancelable = false
        contentView.findViewById<AppCompatTextView>(R.id.tvDialogTitle).run {
            if (titleText.isNotEmpty()) {
                text = titleText
            }
        }
        contentView.findViewById<AppCompatTextView>(R.id.tvDialogContent).run {
            // Lets clickable spans in contentText respond to taps. contentText is a CharSequence,
            // so such spans are kept when it is set as text.
            movementMethod = LinkMovementMethod.getInstance()
            if (contentText.isNotEmpty()) {
                text = contentText
            }
        }
        contentView.findViewById<AppCompatTextView>(R.id.tvDialogCancel).run {
            if (cancelText.isNotEmpty()) {
                text = cancelText
            }
            setTextColor(cancelColor)
            // The listener's onCancel returns Unit, never null, so dismiss runs only when no
            // listener is set. A listener must dismiss the dialog itself.
            setOnClick(this) {
                onGeneralDialogClickListener?.onCancel(this@PrivacyDialog)
                    ?: dismiss()
            }
        }
        contentView.findViewById<AppCompatTextView>(R.id.tvDialogConfirm).run {
            if (confirmText.isNotEmpty()) {
                text = confirmText
            }
            setTextColor(confirmColor)
            setOnClick(this) {
                onGeneralDialogClickListener?.onConfirm(this@PrivacyDialog)
                    ?: dismiss()
            }
        }
    }


    override fun onDismiss(dialog: JMBaseDialogFragment) {

    }

    override fun onCancel(dialog: JMBaseDialogFragment) {

    }

    interface OnGeneralDialogClickListener {
        fun onCancel(dialog: JMBaseDialogFragment)
        fun onConfirm(dialog: JMBaseDialogFragment)
    }
}
