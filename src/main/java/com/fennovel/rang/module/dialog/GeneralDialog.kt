/*
 * Shows a centred confirm/cancel dialog. Its title, message, button labels and button colours are
 * fixed at construction and applied in initView. An empty string keeps whatever text the layout
 * already has, and the message may be a CharSequence with clickable link spans. Without a
 * listener, either button simply dismisses the dialog. Once a listener is set, each button only
 * calls it and dismissal is left to the listener.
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
 * 通用警告Dialog
 */
class GeneralDialog : JMBaseDialogFragment {

    /**
     * These hold the constructor values until initView applies them once the layout exists.
     */
    private var titleText = ""
    private var contentText: CharSequence = ""
    private var cancelText = ""
    private var confirmText = ""
    private var cancelColor: ColorStateList? = null
    private var confirmColor: ColorStateList? = null

    @set:JvmName("onGeneralDialogClickListener")
    var onGeneralDialogClickListener: OnGeneralDialogClickListener? = null
    fun setOnGeneralDialogClickListener(listener: OnGeneralDialogClickListener?) { onGeneralDialogClickListener = listener }

    /**
     * JvmOverloads generates a Java constructor for each trailing default. The default colours are
     * resolved from the activity, or from the application context when no activity is given.
     */
    @JvmOverloads
    constructor(
        activity: FragmentActivity? = null,
        titleText: String = "",
        contentText: CharSequence = "",
        cancelText: String = "",
        confirmText: String = "",
        cancelColor: ColorStateList? = ContextCompat.getColorStateList(activity ?: JMUtils.getApp(), R.color.hex_607072),
        confirmColor: ColorStateList? = ContextCompat.getColorStateList(activity ?: JMUtils.getApp(), R.color.hex_0b4650)
    ) : super(activity) {
        this.titleText = titleText
        this.contentText = contentText
        this.cancelText = cancelText
        this.confirmText = confirmText
        this.cancelColor = cancelColor
        this.confirmColor = confirmColor
    }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        // Turns off cancelling by back press and outside taps, so the buttons are the way to close
        // the dialog, either through dismiss or through the listener.
        isCancelable = false
        val tvTitle = contentView.findViewById<AppCompatTextView>(R.id.tvDialogTitle)
        val tvContent = contentView.findViewById<AppCompatTextView>(R.id.tvDialogContent)
        val tvCancel = contentView.findViewById<AppCompatTextView>(R.id.tvDialogCancel)
        val tvConfirm = contentView.findViewById<AppCompatTextView>(R.id.tvDialogConfirm)

        // LinkMovementMethod lets ClickableSpan links inside contentText respond to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        // For example, an empty titleText leaves the title that the layout declares.
        if (titleText.isNotEmpty()) tvTitle.text = titleText
        if (contentText.isNotEmpty()) tvContent.text = contentText
        if (cancelText.isNotEmpty()) tvCancel.text = cancelText
        tvCancel.setTextColor(cancelColor)
        if (confirmText.isNotEmpty()) tvConfirm.text = confirmText
        tvConfirm.setTextColor(confirmColor)

        // The null check picks the path: when a listener is set, dismiss is not called here.
        tvCancel.setOnClick {
            if (onGeneralDialogClickListener != null) {
                onGeneralDialogClickListener?.onCancel(this@GeneralDialog)
            } else {
                dismiss()
            }
        }
        tvConfirm.setOnClick {
            if (onGeneralDialogClickListener != null) {
                onGeneralDialogClickListener?.onConfirm(this@GeneralDialog)
            } else {
                dismiss()
            }
        }
    }

    override fun setLayout(window: Window?) {
        // Width is the screen width minus 80dp and height wraps the content. The CENTER gravity
        // below splits that margin equally between the two sides.
        window?.setLayout(JMScreenUtils.getScreenWidth() - JMSizeUtils.dp2px(80f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun setWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    override fun onCancel(dialog: JMBaseDialogFragment?) {
    }

    override fun onDismiss(dialog: JMBaseDialogFragment?) {
    }

    override fun bindLayout(): Int = R.layout.dialog_general

    override fun bindTheme(): Int = R.style.ScreenDialogStyle

    interface OnGeneralDialogClickListener {
        fun onCancel(dialog: JMBaseDialogFragment)

        fun onConfirm(dialog: JMBaseDialogFragment)
    }
}
