/*
 * Shows a loading dialog on the platform Dialog that cannot be cancelled, with an optional
 * message. Text given before onCreate is kept in string and applied once the layout is set. Later
 * setText calls update the view directly.
 */
package com.fennovel.rang.module.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.fennovel.rang.R

/**
 * 加载动画框
 */
class LoadingDialog : Dialog {

    private var textView: AppCompatTextView? = null
    private var string: String? = null

    /**
     * 构造器
     * @param context Context
     */
    constructor(context: Context) : super(context, R.style.LoadingDialogStyle) {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * 构造器
     * @param context Context
     * @param text String
     */
    constructor(context: Context, text: String?) : this(context){
        string = text;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_loading)
        textView = findViewById(R.id.tvLoadingText)

        string?.let {
            textView?.text = it
        }
    }

    /**
     * 设置文本
     * @param text String
     */
    fun setText(text:String?){
        // Storing the text as well covers calls made before onCreate, when textView is still null.
        string = text
        textView?.text = text
    }
}
