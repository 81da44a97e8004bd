/*
 * A horizontal row of start image, start text, end text and end image, configured from XML
 * attributes. initAttr reads the styleable values into private fields, and initView finds the four
 * child views. processLogic then copies those fields onto the views, so it needs both to have run
 * first. After that, the public setters change the child views directly and leave the stored
 * fields untouched.
 */
package com.fennovel.rang.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.fennovel.rang.R
import com.fennovel.smartframe.utils.JMLanguageUtils

/**
 * 根据设计，横向条目view
 */
class HorizontalBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These are null until initView looks them up, and every use below goes through safe calls.
     */
    var startTextView: AppCompatTextView? = null //开头的文字
    var endTextView: AppCompatTextView? = null  //结尾的文字
    var startImageView: AppCompatImageView? = null  //开头的图片
    var endImageView: AppCompatImageView? = null    //结尾的图片

    // 开头文字
    private var mStartText: String? = ""
    // 开头文字颜色
    private var mStartTextColor = -1
    // 开头字体大小
    private var mStartTextSize = 0
    // 开头字体style
    private var mStartTextStyle = 0
    // 开头图片
    private var mDrawableStart: Drawable? = null
    // 开头图片距离 drawable和文字text的padding
    private var mDrawableStartPadding = 0

    // 结尾文字
    private var mEndText: String? = ""
    // 结尾文字颜色
    private var mEndTextColor = -1
    // 结尾字体大小
    private var mEndTextSize = 0
    // 结尾字体style
    private var mEndTextStyle = 0
    // 结尾图片
    private var mDrawableEnd: Drawable? = null
    // 结尾图片距离 text和 结尾drawable的padding
    private var mDrawableEndPadding = 0
    //提示文字
    private var mHint: String? = ""
    //提示文字颜色
    private var mHintTextColor = -1

    override fun getLayoutId(): Int {
        return R.layout.view_horizontal_bar
    }

    override fun getAttrs(): IntArray {
        return R.styleable.HorizontalBarView
    }

    // 索引对应 R.styleable.HorizontalBarView 中属性的顺序
    override fun initAttr(array: TypedArray) {
        // getString returns null when the attribute is absent, and the text view then shows no
        // text.
        mStartText = array.getString(10)
        mStartTextColor = array.getColor(11, ContextCompat.getColor(context, R.color.hex_151515))
        // The default is 14sp converted to pixels with the display metrics; at an sp-to-px scale
        // of 2 that is 28 px.
        mStartTextSize = array.getDimensionPixelSize(12, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics).toInt())
        mStartTextStyle = array.getInt(13, Typeface.NORMAL)

        mEndText = array.getString(4)
        mEndTextColor = array.getColor(5, ContextCompat.getColor(context, R.color.hex_607072))
        mEndTextSize = array.getDimensionPixelSize(6, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics).toInt())
        mEndTextStyle = array.getInt(7, Typeface.NORMAL)
        mHint = array.getString(8)
        mHintTextColor = array.getColor(9, ContextCompat.getColor(context, R.color.hex_99a0a0))
        mDrawableStart = array.getDrawable(2)
        mDrawableEnd = array.getDrawable(0)
        // The PX unit leaves the value unchanged, so the default gaps are 8 and 4 pixels at any
        // density.
        mDrawableStartPadding = array.getDimensionPixelSize(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 8f, resources.displayMetrics).toInt())
        mDrawableEndPadding = array.getDimensionPixelSize(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 4f, resources.displayMetrics).toInt())
    }

    override fun initView() {
        // Set in code so the children sit side by side and are centred vertically.
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        startImageView = findViewById(R.id.iv_horizontal_bar_start)
        startTextView = findViewById(R.id.tv_horizontal_bar_start)
        endTextView = findViewById(R.id.tv_horizontal_bar_end)
        endImageView = findViewById(R.id.iv_horizontal_bar_end)
    }

    override fun setListener() {

    }

    override fun processLogic() {
        if (mDrawableStart != null) {
            // The end margin is the gap between the start image and the start text. The image is
            // shown only when a start drawable was given; otherwise it is GONE and takes no space.
            val layoutParams = startImageView?.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginEnd = mDrawableStartPadding
            startImageView?.layoutParams = layoutParams
            startImageView?.visibility = VISIBLE
            startImageView?.setImageDrawable(mDrawableStart)
        } else {
            startImageView?.visibility = GONE

        }

        startTextView?.text = mStartText
        startTextView?.setTextColor(mStartTextColor)
        // The size is already in pixels, so the PX unit keeps setTextSize from scaling it again as
        // sp.
        startTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStartTextSize.toFloat())//需要进行TypedValue.COMPLEX_UNIT_PX
        // Passing the current typeface keeps its family and applies only the style flags read from
        // XML.
        startTextView?.setTypeface(startTextView?.typeface, mStartTextStyle)    //设置字体的样式

        endTextView?.text = mEndText
        endTextView?.setTextColor(mEndTextColor)
        endTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEndTextSize.toFloat())//需要进行TypedValue.COMPLEX_UNIT_PX
        endTextView?.setTypeface(endTextView?.typeface, mEndTextStyle)  //设置字体的样式
        // The hint shows only while the end text is empty.
        endTextView?.hint = mHint
        endTextView?.setHintTextColor(mHintTextColor)
        if (mDrawableEnd != null) {
            val layoutParams = endImageView?.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = mDrawableEndPadding
            endImageView?.layoutParams = layoutParams
            endImageView?.visibility = VISIBLE
            endImageView?.setImageDrawable(mDrawableEnd)
        } else {
            endImageView?.visibility = GONE
        }

        // For these right-to-left locale codes, the end image is turned 180 degrees; other locales
        // leave its rotation as it was.
        when(JMLanguageUtils.getCurrentLocaleStr()){
             "ar", "fa", "iw" ->{
                 endImageView?.rotation =180f
             }
        }
    }

    /**
     * 设置开头的文字
     *
     * @param text
     */
    fun setStartText(text: String?) {
        startTextView?.text = text
    }

    /**
     * 设置开头的文字
     *
     * @param id
     */
    fun setStartText(id: Int) {
        startTextView?.setText(id)
    }

    /**
     * 设置结尾文字内容
     *
     * @param text
     */
    fun setEndText(text: String?) {
        endTextView?.text = text
    }

    /**
     * 设置结尾文字内容
     *
     * @param id
     */
    fun setEndText(id: Int) {
        endTextView?.setText(id)
    }

    /**
     * 获取结尾文字的内容
     *
     * @return
     */
    fun getEndText(): String {
        // Returns the text as a plain String, dropping any spans.
        return endTextView?.getText().toString()
    }

    /**
     * The JvmName on both accessors keeps them from clashing on the JVM with the explicit
     * getEndText and setEndText(String?) functions, which have the same signatures.
     */
    var endText: String?
        @JvmName("endTextValue") get() = getEndText()
        @JvmName("endTextValue") set(value) = setEndText(value)

    /**
     * 设置结尾的图片
     *
     * @param id
     */
    fun setEndDrawable(id: Int) {
        // A resource id of 0 hides the end image. Any other id gets the same start margin as in
        // processLogic before the image is shown.
        if (id != 0) {
            val layoutParams = endImageView?.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = mDrawableEndPadding
            endImageView?.layoutParams = layoutParams
            endImageView?.visibility = VISIBLE
            endImageView?.setImageResource(id)
        } else {
            endImageView?.visibility = GONE
        }

    }
}
