/*
 * Compound view that draws a horizontal rate bar: a rounded background view and a rounded progress
 * view, plus a title and a status text. The progress view's right margin shrinks to expose a share
 * of the layout's width. The constructor inflates the layout, finds the views, reads the styled
 * attributes and then sizes and colours both backgrounds. setProgress clamps the value and runs an
 * Animation; each frame recomputes the filled width and rewrites the progress view's margin
 * through handlerProgressView.
 */
package com.fennovel.jmchart.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennovel.jmchart.R
import com.fennovel.smartframe.utils.JMSizeUtils

/**
 * description 睡眠品质视图
 *
 */
class SleepRateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var titleTv: TextView? = null

    /**
     * 内背景
     */
    private var bgView: View? = null

    /**
     * 进度控制View
     */
    private var progressView: View? = null

    /**
     * 状态
     */
    private var statusTv: TextView? = null

    /**
     * 画进度条宽度
     */
    private var mStrokeHeight: Float = 0f
    /**
     * Height in pixels given to the background view in processLogic.
     */
    private var mStrokeBgHeight: Float = 0f

    /**
     * 绘制圆
     */
    private var rateCircle: Float = 0f

    /**
     * 绘制背景圆
     */
    private var rateBgCircle: Float = 0f

    /**
     * 进度条的背景颜色
     */
    @ColorInt
    private var mBackgroundColor = Color.parseColor("#F0FCF5")

    /**
     * 默认进度条颜色
     */
    @ColorInt
    private var mProgressColor = Color.parseColor("#009A44")

    /**
     * 进度条最大值
     */
    private var mMax: Int = 100

    /**
     * 进度
     */
    private var mProgress: Int = 0

    /**
     * 进度条当前所占的宽度
     */
    private var mProgressSweepPercent: Float = 0f
    private var mName: String? = ""

    init {
        RelativeLayout.inflate(context, R.layout.layout_sleep_rate, this)
        initView()
        initAttrs(context, attrs)
        processLogic()
    }

    /**
     * 初始化属性
     */
    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        this.getAttrs()?.also {
            val array = context?.obtainStyledAttributes(
                attrs,
                it
            )
            initAttr(array)
            array?.recycle()
        }
    }

    /**
     * This Animation is used only for its per-frame callback; it transforms nothing itself but
     * drives the bar from empty to the target on each run.
     */
    private val progressAnimal = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // Filled width in pixels, not a percent: progress 60 of max 100 on a 500 px wide
            // layout gives 300 at the end, so mMax must be above zero.
            mProgressSweepPercent = interpolatedTime * mProgress / mMax * width
            handlerProgressView()
        }
    }

    internal fun handlerProgressView() {
        // The progress view must carry ConstraintLayout params; a missing view or another params
        // type makes this cast throw.
        val layoutParams = progressView?.layoutParams as ConstraintLayout.LayoutParams
        // The right margin is the unfilled part: 500 − 300 = 200 px in the example above.
        layoutParams.rightMargin = (width - mProgressSweepPercent).toInt()
        progressView?.layoutParams = layoutParams
    }

    private fun initView() {
        titleTv = findViewById(R.id.nameTv)
        bgView = findViewById(R.id.bgView)
        progressView = findViewById(R.id.progressView)
        statusTv = findViewById(R.id.statusTv)
        // Placeholder status until setSleepStatus is called.
        statusTv?.text = context.getString(R.string.empty_symbol)
    }

    private fun processLogic() {
        //设置背景高度，并绘制背景
        titleTv?.text = mName
        // Same ConstraintLayout params rule as in handlerProgressView.
        val layoutParams = bgView?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = mStrokeBgHeight.toInt()
        bgView?.layoutParams = layoutParams

        GradientDrawable().apply {
            cornerRadius = rateBgCircle
            setColor(mBackgroundColor)
        }.also { bgView?.background = it }


        GradientDrawable().apply {
            cornerRadius = rateCircle
            setColor(mProgressColor)
        }.also { progressView?.background = it }

        //设置进度
        if (mProgress > 0) {
            // Posted because the layout has no width yet inside the constructor, and a zero width
            // would make every frame compute a zero fill.
            post {
                setProgress(mProgress)
            }
        }

    }

    fun setSleepStatus(status: String?) {
        statusTv?.text = status
    }

    /**
     * Returns the status TextView itself, not its text.
     */
    fun getSleepStatus() = this.statusTv

    /**
     * 这里获得你自定义的属性
     */
    private fun initAttr(typedArray: TypedArray?) {
        // Without a TypedArray every field keeps its declared default.
        if (typedArray == null) return
        //进度条高度
        mStrokeHeight = typedArray.getDimension(R.styleable.SleepRateLayout_rateStrokeHeight,
            JMSizeUtils.dp2px(22f).toFloat()
        )
        mStrokeBgHeight = typedArray.getDimension(R.styleable.SleepRateLayout_rateBgStrokeHeight,
            JMSizeUtils.dp2px(22f).toFloat()
        )

        //画圆半径
        rateCircle = typedArray.getDimension(R.styleable.SleepRateLayout_rateCircle, JMSizeUtils.dp2px(22f).toFloat())
        //背景圆半径
        rateBgCircle = typedArray.getDimension(R.styleable.SleepRateLayout_rateBgCircle, JMSizeUtils.dp2px(22f).toFloat())
        //背景颜色
        mBackgroundColor = typedArray.
        getColor(
            R.styleable.SleepRateLayout_rateBackgroundColor,
            Color.parseColor("#F0FCF5")
        )

        //默认进度条颜色
        mProgressColor = typedArray.getColor(
            R.styleable.SleepRateLayout_rateProgressColor,
            Color.parseColor("#009A44")
        )
        //最大进度
        mMax = typedArray.getInt(R.styleable.SleepRateLayout_rateArcMax, 100)
        //进度
        mProgress = typedArray.getInt(R.styleable.SleepRateLayout_rateArcProgress, 0)

        mName = typedArray.getString(R.styleable.SleepRateLayout_rateName)
    }

    fun getAttrs(): IntArray? {
        return R.styleable.SleepRateLayout
    }


    /**
     *
     * @param progress Int 进度
     * @param time Long 动画渲染时间 默认1秒
     */
    fun setProgress(progress: Int, time: Long = 1000) {
        // Values above mMax are clamped; values below zero pass through unchanged.
        if (progress > mMax) {
            mProgress = mMax
        } else {
            mProgress = progress
        }
        progressAnimal.duration = time
        // Each call replays the animation from its start, so the fill grows from empty to the new
        // value over time milliseconds.
        startAnimation(progressAnimal)
    }

}
