/*
 * Shows a single-line text entry dialog whose title and starting text come from the constructor,
 * and whose input field drops emoji and is capped at 32 characters. initView wires up the views
 * once the layout from bindLayout has been inflated. Cancel closes the dialog directly. Confirm
 * only passes the trimmed text and the dialog to listener, so closing the dialog after a confirm
 * is up to the listener.
 */
package com.fennovel.rang.module.dialog

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.fennovel.rang.R
import com.fennovel.rang.expand.isEmoji
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils

/**
 * 重命名对话框
 */

class EnterDialog(
    fragmentActivity: FragmentActivity? = null,
    var title: String? = null,
    var enter: String? = null
) : JMBaseDialogFragment(fragmentActivity) {
    /**
     * The property setter is renamed on the JVM so it does not clash with the explicit setListener
     * below, which has the same signature.
     */
    @set:JvmName("listener")
    var listener: OnEnterClickListener? = null
    fun setListener(listener: OnEnterClickListener?) { this.listener = listener }

    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        val tvTitle = contentView.findViewById<AppCompatTextView>(R.id.tvEnterTitle)
        val edtInput = contentView.findViewById<AppCompatEditText>(R.id.edtEnterInput)
        // Filters run in array order, so emoji are removed first and the 32-character cap then
        // applies to whatever is left.
        edtInput.setFilters(
            arrayOf<InputFilter>(
                inputFilter,
                InputFilter.LengthFilter(32)
            )
        )
        tvTitle?.text = title
        edtInput?.setText(enter)
        edtInput.hint = getString(R.string.input_nickname_01)
        contentView.findViewById<View>(R.id.tvEnterCancel).setOnClick {
            dismiss()
        }
        contentView.findViewById<View>(R.id.tvEnterConfirm).setOnClick {
            // Trimming turns "  Tom " into "Tom" before onConfirm, and an entry of only spaces
            // arrives as an empty string.
            val string = edtInput?.text.toString().trim()
            listener?.onConfirm(this@EnterDialog, string)
        }
    }


    // 过滤输入中的表情符号，保留原有的 Span
    val inputFilter =
        InputFilter { source: CharSequence, start: Int, end: Int, _: Spanned?, _: Int, _: Int ->
            val sb = StringBuffer()
            var i = start
            while (i < end) {
                val codePoint = source[i]
                // When isEmoji treats the rest of the source from i as emoji, two chars are
                // skipped and nothing is appended for them.
                if (source.subSequence(i, end).isEmoji()) {
                    i++
                    i++
                    continue
                }
                sb.append(codePoint)
                i++
            }
            // If nothing was removed and the source carried spans, the spans are copied onto the
            // result so styling survives; otherwise the plain filtered text replaces the input.
            if (source is Spanned && sb.length == end - start) {
                val sp =
                    SpannableString(sb)
                TextUtils.copySpansFrom(source, start, end, null, sp, 0)
                return@InputFilter sp
            } else {
                return@InputFilter sb
            }
        }


    interface OnEnterClickListener {
        fun onConfirm(dialog: EnterDialog?, txt: String?)
    }

    override fun setLayout(window: Window?) {
        // Width is the screen width minus 80dp: for example, a 1080px screen at 3x density gives
        // 1080 - 240 = 840px. Height wraps the content.
        window?.setLayout(JMScreenUtils.getScreenWidth() - JMSizeUtils.dp2px(80f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCancel(dialog: JMBaseDialogFragment?) {
    }

    override fun onDismiss(dialog: JMBaseDialogFragment?) {
    }

    override fun bindLayout(): Int {
        return R.layout.dialog_enter
    }

    override fun setWindowStyle(window: Window?) {
    }

    override fun bindTheme(): Int {
        return R.style.ScreenDialogStyle
    }

}
