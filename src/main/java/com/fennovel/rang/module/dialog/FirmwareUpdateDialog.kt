/*
 * Shows an update prompt pinned to the bottom edge at full width, sliding in with
 * FromBottomAnimation, with the version from the constructor in its title. Both buttons only pass
 * the dialog to onButtonClickListener and neither dismisses it, so the listener decides when the
 * prompt closes. Without a listener, taps do nothing.
 */
package com.fennovel.rang.module.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.fennovel.rang.R
import com.fennovel.smartframe.dialog.JMBaseDialogFragment

/**
 * 升级提示Dialog
 */
class FirmwareUpdateDialog(activity: FragmentActivity? = null, val version: String? = null) : JMBaseDialogFragment(activity) {

    /**
     * The property setter is renamed on the JVM so it does not clash with setOnButtonClickListener
     * below.
     */
    @set:JvmName("onButtonClickListener")
    var onButtonClickListener: OnButtonClickListener? = null
    fun setOnButtonClickListener(listener: OnButtonClickListener?) { onButtonClickListener = listener }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        val tvTitle = contentView.findViewById<AppCompatTextView>(R.id.tvCheckUpdateTitle)
        val tvCancel = contentView.findViewById<AppCompatTextView>(R.id.tvCancel)
        val tvUpdate = contentView.findViewById<AppCompatTextView>(R.id.tvUpdate)

        // The version is substituted into the format arguments of the string resource.
        tvTitle.text = getString(R.string.check_last_version_update, version)

        tvCancel.setOnClick { onButtonClickListener?.onCancel(this@FirmwareUpdateDialog) }
        tvUpdate.setOnClick { onButtonClickListener?.onUpdate(this@FirmwareUpdateDialog) }
    }

    /**
     * Bottom gravity combined with the MATCH_PARENT width in setLayout makes the dialog span the
     * whole bottom edge.
     */
    override fun setWindowStyle(window: Window) {
        window.setWindowAnimations(R.style.FromBottomAnimation)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun setLayout(window: Window?) {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCancel(dialog: JMBaseDialogFragment?) {
    }

    override fun onDismiss(dialog: JMBaseDialogFragment?) {
    }

    override fun bindLayout(): Int = R.layout.dialog_firmware_update

    override fun bindTheme(): Int = R.style.ScreenDialogStyle

    interface OnButtonClickListener {
        fun onCancel(dialog: JMBaseDialogFragment)

        fun onUpdate(dialog: JMBaseDialogFragment)
    }
}
