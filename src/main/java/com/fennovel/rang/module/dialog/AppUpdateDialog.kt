/*
 * Shows a centered, non-cancelable update dialog that moves through four phases: prompt,
 * downloading, failed and finished. The caller drives it through changeUpdate, changeDownload,
 * changeError, changeFinish and setProgress. Each change method records the phase in state and
 * switches the text, progress bar and button label to match. Both buttons only call
 * OnDialogClickListener, and the dialog never dismisses itself. The confirm click passes the
 * current state, so one button can stand for a different action in each phase.
 */
package com.fennovel.rang.module.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.fennovel.rang.R
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils

/**
 * APP更新提示框
 */
class AppUpdateDialog(activity: FragmentActivity? = null,val version: String? = null, val content: String? = null) : JMBaseDialogFragment(activity) {

    /**
     * 标题栏
     */
    private var tvTitle: AppCompatTextView? = null

    /**
     * 描述
     */
    private var tvContent: AppCompatTextView? = null

    /**
     * 下载进度
     */
    private var prbProcess: ProgressBar? = null

    /**
     * 进度显示
     */
    private var tvProgress: AppCompatTextView? = null

    /**
     * 确认按钮
     */
    private var tvConfirm: AppCompatTextView? = null

    /**
     * 回调
     */
    @set:JvmName("onDialogClickListener")
    var onDialogClickListener: OnDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnDialogClickListener?) { onDialogClickListener = listener }

    /**
     * Starts at STATE_START and changes only through the change methods; the confirm click reads
     * it at the moment of the click.
     */
    private var state = STATE_START

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        // With cancel turned off, the back key and touches outside do not close the dialog, so it
        // stays until the caller dismisses it.
        isCancelable = false
        tvTitle = contentView.findViewById(R.id.tv_dialog_title)
        tvContent = contentView.findViewById(R.id.tv_dialog_content)
        prbProcess = contentView.findViewById(R.id.prb_download)
        tvProgress = contentView.findViewById(R.id.tv_progress_tips)
        val stvCancel = contentView.findViewById<AppCompatTextView>(R.id.tv_dialog_cancel)
        tvConfirm = contentView.findViewById(R.id.tv_dialog_confirm)

        if (version != null) {
            tvTitle?.text = getString(R.string.update_new_version_1s, version)
        } else tvTitle?.text = getString(R.string.new_version)
        // A null content leaves whatever text the layout already provides.
        if (content != null) {
            tvContent?.text = content
        }

        setOnClick(stvCancel) {
            onDialogClickListener?.onCancel()
        }
        setOnClick(tvConfirm) {
            onDialogClickListener?.confirm(this, state)
        }
    }

    override fun bindLayout(): Int {
        return R.layout.dialog_app_update
    }

    override fun bindTheme(): Int {
        return R.style.ScreenDialogStyle
    }

    override fun onCancel(dialog: JMBaseDialogFragment) = Unit

    override fun onDismiss(dialog: JMBaseDialogFragment) = Unit

    override fun setLayout(window: Window?) {
        // The width is the screen width less 80dp, which leaves a 40dp margin on each side once
        // centered. For example, a 1080px screen at density 3 gives 1080 - 240 = 840px.
        window?.setLayout(JMScreenUtils.getScreenWidth() - JMSizeUtils.dp2px(80f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun setWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    /**
     * 切换为更新提醒
     */
    fun changeUpdate() {
        state = STATE_START
        tvContent?.visibility = View.VISIBLE
        prbProcess?.visibility = View.GONE
        tvProgress?.visibility = View.GONE
        tvConfirm?.text = getString(R.string.download)
    }

    /**
     * 切换为下载状态
     */
    fun changeDownload() {
        state = STATE_DOWNLOADING
        // INVISIBLE keeps the description's space, so the dialog does not change height while the
        // bar and progress text are shown.
        tvContent?.visibility = View.INVISIBLE
        prbProcess?.visibility = View.VISIBLE
        tvProgress?.visibility = View.VISIBLE
        tvConfirm?.text = getString(R.string.cancel_download)
    }

    /**
     * 切换为下载异常
     */
    fun changeError() {
        state = STATE_ERROR
        tvContent?.visibility = View.VISIBLE
        prbProcess?.visibility = View.GONE
        tvProgress?.visibility = View.GONE
        // The bar is reset so a retry starts from empty. The description is replaced by the
        // failure message, and changeUpdate does not restore it.
        prbProcess?.progress = 0
        tvContent?.text = getString(R.string.download_failed)
        tvConfirm?.text = getString(R.string.re_download)
    }

    /**
     * 切换为完成
     */
    fun changeFinish() {
        state = STATE_FINISH
        tvContent?.visibility = View.INVISIBLE
        prbProcess?.visibility = View.VISIBLE
        tvProgress?.visibility = View.VISIBLE
        prbProcess?.progress = 100
        tvProgress?.text = getString(R.string.download_finish)
        tvConfirm?.text = getString(R.string.install)
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Int, total: Long) {
        prbProcess?.progress = progress
        // progress is treated as a percent and total as bytes, converted to MB. For example, total
        // 52,428,800 with progress 40 gives totalSize 50.0, and 40 * 50.0 / 100 = 20.0 is shown as
        // downloaded.
        val totalSize = (total / (1024 * 1024).toFloat())
        tvProgress?.text = getString(R.string.download_progress_1f_2f_3fm, progress, progress * totalSize / 100f, totalSize)
    }


    /**
     * 提示框点击
     */
    interface OnDialogClickListener {

        /**
         * 取消
         */
        fun onCancel()

        /**
         * 确认
         */
        fun confirm(dialog: AppUpdateDialog, state: Int)
    }

    /**
     * The values only need to be distinct, because callers compare the state handed to confirm
     * against them.
     */
    companion object {

        /**
         * 开始下载提醒
         */
        const val STATE_START = 0x01

        /**
         * 下载中
         */
        const val STATE_DOWNLOADING = 0x02

        /**
         * 下载完成
         */
        const val STATE_FINISH = 0x03

        /**
         * 下载异常
         */
        const val STATE_ERROR = -0x01

    }
}
