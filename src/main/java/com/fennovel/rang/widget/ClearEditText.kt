/*
 * A text field that shows a clear icon in its end drawable slot only while it has text, and treats
 * a tap on that icon as a clear action. A text watcher shows or hides the icon on each change. A
 * touch listener claims touches in a strip at the end edge and calls the replaceable click
 * listener when the finger lifts. The watcher is removed on detach and added again on attach, so
 * it stays registered once while the view is in a window.
 */
package com.fennovel.rang.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.obdevex.aizo.R

/**
 * 带清除按钮的EditText
 */
class ClearEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var clearButton: Drawable? = null

    private var textWatcher: TextWatcher? = null

    /**
     * The default empties the text, and the watcher then hides the icon; if this is set to null,
     * touches in the strip are still consumed but nothing is cleared.
     */
    var onClearButtonClickListener: OnClearButtonClickListener? = object : OnClearButtonClickListener {
        override fun onClearButtonClick(view: ClearEditText) {
            view.setText("")
        }
    }


    init {
        initView()
    }

    private fun initView() {
        clearButton = ContextCompat.getDrawable(context, com.fennovel.rang.R.mipmap.icon_16_close)
        setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                // Index 2 is the end slot of the relative drawables; it is null while the icon is
                // hidden, so an empty field never claims touches.
                val drawableEnd = compoundDrawablesRelative[2]
                return if (drawableEnd != null) {
                    // The hit area is a strip the width of the icon, ending at the end padding.
                    // Left to right, with width 300, paddingEnd 16 and icon 48, any x > 236 counts.
                    val x = event?.x ?: 0f
                    val iconWidth = clearButton?.intrinsicWidth ?: 0
                    val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
                    if (if (rtl) x < paddingEnd + iconWidth else x > width - paddingEnd - iconWidth
                    ) {
                        if (event?.action == MotionEvent.ACTION_UP) {
                            onClearButtonClickListener?.onClearButtonClick(this@ClearEditText)
                        }
                        // Returning true for every event in the strip keeps the field's own touch
                        // handling out of it; only ACTION_UP fires the listener.
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        })
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on each edit, so the icon appears with the first character and goes when
                // the length drops to zero.
                setClearButtonVisible((s?.length ?: 0) > 0)
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        addTextChangedListener(textWatcher)
        setClearButtonVisible(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        textWatcher?.let {
            // Removing first stops a repeated attach from registering the same watcher twice.
            removeTextChangedListener(it)
            addTextChangedListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textWatcher?.let {
            removeTextChangedListener(it)
        }
    }

    private fun setClearButtonVisible(visible: Boolean) {
        val columnEntranceDrawables = compoundDrawablesRelative
        // The start, top and bottom drawables are passed back as they are, so only the end slot
        // changes.
        setCompoundDrawablesRelativeWithIntrinsicBounds(columnEntranceDrawables[0],
                columnEntranceDrawables[1],
                if (visible) clearButton else null,
                columnEntranceDrawables[3])
    }

    interface OnClearButtonClickListener {
        fun onClearButtonClick(view: ClearEditText)
    }
}
