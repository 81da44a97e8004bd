/*
 * Shows a title and explanatory text in a dialog pinned to the top of the window, with both
 * strings taken from the constructor. It wires no click handlers or listener, so closing it is up
 * to the code that shows it.
 */
package com.fennovel.rang.module.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.fennovel.rang.R
import com.fennovel.smartframe.dialog.JMBaseDialogFragment

/**
 * 权限说明弹窗
 */
class PermissionMasksDialog(val title: String = "", val content: String = "", activity: FragmentActivity? = null) : JMBaseDialogFragment(activity) {
    /**
     * Both fields are set even when empty, so the default empty strings clear any text the layout
     * declares.
     */
    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        val tvTitle: AppCompatTextView = contentView.findViewById(R.id.tv_masks_title)
        val tvContent: AppCompatTextView = contentView.findViewById(R.id.tv_masks_content)

        tvTitle.text = title
        tvContent.text = content
    }

    override fun setWindowStyle(window: Window?) {
        window?.setGravity(Gravity.TOP)
    }

    override fun onCancel(dialog: JMBaseDialogFragment?) {

    }

    override fun onDismiss(dialog: JMBaseDialogFragment?) {
    }

    override fun bindLayout(): Int = R.layout.dialog_permission_masks

    override fun bindTheme(): Int = R.style.ScreenDialogStyle
}
