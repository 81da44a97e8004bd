/*
 * Shows a bottom sheet offering album, camera or cancel as a photo source. The album and camera
 * rows call the matching OnAvatarClickListener method and then dismiss. Cancel dismisses without
 * any callback, and a null listener makes every row just close the sheet. setWindowStyle pins the
 * window to the bottom and slides it in from below.
 */
package com.fennovel.rang.module.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.fennovel.rang.R
import com.fennovel.smartframe.dialog.JMBaseDialogFragment

class AvatarDialog(activity: FragmentActivity? = null) : JMBaseDialogFragment(activity) {

    /**
     * Renamed on the JVM to avoid a clash with setOnClickListener below, which has the same
     * signature; both set the one field.
     */
    @set:JvmName("onClickListener")
    var onClickListener: OnAvatarClickListener? = null
    fun setOnClickListener(listener: OnAvatarClickListener?) { onClickListener = listener }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        val tvAlbum = contentView.findViewById<AppCompatTextView>(R.id.tv_avatar_photo)
        val tvCamera = contentView.findViewById<AppCompatTextView>(R.id.tv_avatar_camera)
        val tvCancel = contentView.findViewById<AppCompatTextView>(R.id.tv_avatar_cancel)

        tvAlbum.setOnClickListener {
            onClickListener?.onAlbum()
            dismiss()
        }

        tvCamera.setOnClickListener {
            onClickListener?.onCamera()
            dismiss()
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun bindLayout(): Int {
        return R.layout.dialog_avatar
    }

    override fun bindTheme(): Int {
        return R.style.ScreenDialogStyle
    }

    override fun setWindowStyle(window: Window?) {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.FromBottomAnimation)
    }

    override fun onCancel(dialog: JMBaseDialogFragment) = Unit

    override fun onDismiss(dialog: JMBaseDialogFragment) = Unit

    interface OnAvatarClickListener {

        fun onAlbum()

        fun onCamera()

    }
}
