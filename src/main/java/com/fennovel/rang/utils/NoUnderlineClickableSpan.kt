/*
 * ClickableSpan that passes clicks to the given lambda and draws its text in the given color
 * without an underline.
 */
package com.fennovel.rang.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * [NoUnderlineClickableSpan.kt]
 *
 *
 * 无下划线的ClickableSpan
 *
 * @parameters 点击的颜色和点击事件
 *
 * @param color 点击展示的颜色
 * @param onClick 点击的回调事件
 */
class NoUnderlineClickableSpan(private val color: Int, private val onClick: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }

}
