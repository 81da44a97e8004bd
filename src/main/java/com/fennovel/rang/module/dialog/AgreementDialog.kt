/*
 * Shows a bottom-anchored agreement sheet. Its close and agree controls report to an optional
 * OnClickListener and then dismiss, while the two document links open MineWebActivity with a
 * document key and leave the sheet open. initView wires the clicks once the layout from bindLayout
 * is inflated. The window overrides make the sheet full width and wrapped in height, pin it to the
 * bottom and animate it in from below.
 */
package com.fennovel.rang.module.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.fennovel.rang.R
import com.fennovel.rang.module.main.mine.web.MineWebActivity
import com.fennovel.smartframe.dialog.JMBaseDialogFragment

class AgreementDialog(activity: FragmentActivity? = null) : JMBaseDialogFragment(activity) {

    /**
     * The setter is renamed on the JVM so it does not clash with setOnClickListener below, which
     * has the same JVM signature; both store the same listener. A null listener makes the close
     * and agree clicks only dismiss.
     */
    @set:JvmName("onClickListener")
    var onClickListener: OnClickListener? = null
    fun setOnClickListener(listener: OnClickListener?) { onClickListener = listener }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        val stvClose: AppCompatImageView = contentView.findViewById(R.id.iv_agreement_close)
        val stvUserAgreement: AppCompatTextView =
            contentView.findViewById(R.id.tv_agreement_user_agreement)
        val stvPrivacyPolicy: AppCompatTextView =
            contentView.findViewById(R.id.tv_agreement_privacy_policy)


        val tianyiService: AppCompatTextView = contentView.findViewById(R.id.tv_tianyi_service)
        val stvAgree: AppCompatButton = contentView.findViewById(R.id.btn_agreement_agree)
        setOnClick(stvClose) {
            onClickListener?.onCancel()
            dismiss()
        }
        setOnClick(stvUserAgreement) {
            // Opening a document does not dismiss, so the user comes back to the same sheet and
            // must still agree or close.
            MineWebActivity.startActivity("USER_DOC")
        }
        setOnClick(stvPrivacyPolicy) {
            MineWebActivity.startActivity("PRIVACY_DOC")
        }
        setOnClick(tianyiService) {
        }
        setOnClick(stvAgree) {
            onClickListener?.onAgree()
            dismiss()
        }

    }

    override fun bindLayout(): Int {
        return R.layout.dialog_agreement
    }

    override fun bindTheme(): Int {
        return R.style.ScreenDialogStyle
    }

    override fun setWindowStyle(window: Window?) {
        window?.setWindowAnimations(R.style.FromBottomAnimation)
    }


    /**
     * The base layout is applied first and then the width and gravity are set, so these values
     * take effect over it.
     */
    override fun setLayout(window: Window?) {
        super.setLayout(window)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCancel(dialog: JMBaseDialogFragment) = Unit

    override fun onDismiss(dialog: JMBaseDialogFragment) = Unit

    /**
     * 提示框点击
     */
    interface OnClickListener {

        /**
         * 同意
         */
        fun onAgree()

        /**
         * 取消
         */
        fun onCancel() = Unit
    }
}
