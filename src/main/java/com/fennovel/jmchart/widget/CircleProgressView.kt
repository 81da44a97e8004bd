/*
 * Draws an animated full-circle progress ring. A background circle and a gradient progress arc
 * share a rect whose diameter is the shorter side, centred horizontally and touching the top.
 * Construction reads the XML attributes and builds the paints, then posts setProgress. The
 * Animation writes mProgressSweepPercent on each frame and invalidates, and onDraw turns that
 * fraction into a clockwise arc from 0°, using a gradient that is cached until the size changes.
 */
package com.fennovel.jmchart.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

import com.fennovel.jmchart.R
import com.fennovel.smartframe.utils.JMSizeUtils

import kotlin.math.sqrt

class CircleProgressView : View {
    private var mStrokeWidth = 0f
    /**
     * Background ring thickness, kept apart from mStrokeWidth so the track and the progress can
     * differ; both default to 22dp.
     */
    private var mStrokeBgWidth = 0f

    private var mBackgroundColor = Color.parseColor("#F0FCF5")// 进度条背景颜色
    private var mProgressStartColor = Color.parseColor("#009A44")// 进度条渐变起始颜色
    private var mProgressEndColor = Color.parseColor("#00B550")// 进度条渐变结束颜色
    private var mMax = 100// 最大值
    private var mProgress = 0// 当前进度
    private var mProgressSweepPercent = 0f// 当前进度与最大值的比例

    private var mBackgroundPaint: Paint? = null
    private var mProgressPaint: Paint? = null
    private var mOtherProgressPaint: Paint? = null
    private var mRectF: RectF? = null

    private var linearGradient: LinearGradient? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Attributes must be read before processLogic, which copies them into the paints.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        initAttrs(context, attrs)
        processLogic()
    }

    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        getAttrs()?.let { styleable ->
            val array = context?.obtainStyledAttributes(attrs, styleable)
            initAttr(array)
            // The TypedArray is recycled only after its values are stored in fields.
            array?.recycle()
        }
    }

    fun initAttr(typedArray: TypedArray?) {
        typedArray?.let { attr ->
            mStrokeWidth = attr.getDimension(R.styleable.CircleProgressView_circleStrokeWidth, JMSizeUtils.dp2px(22f).toFloat())
            mStrokeBgWidth = attr.getDimension(R.styleable.CircleProgressView_circleBgStrokeWidth, JMSizeUtils.dp2px(22f).toFloat())
            mBackgroundColor = attr.getColor(R.styleable.CircleProgressView_circleBackgroundColor, Color.parseColor("#F0FCF5"))
            mProgressStartColor = attr.getColor(R.styleable.CircleProgressView_circleProgressStartColor, Color.parseColor("#009A44"))
            mProgressEndColor = attr.getColor(R.styleable.CircleProgressView_circleProgressEndColor, Color.parseColor("#00B550"))
            mMax = attr.getInt(R.styleable.CircleProgressView_circleArcMax, 100)
            mProgress = attr.getInt(R.styleable.CircleProgressView_circleArcProgress, 0)
        }
    }

    fun processLogic() {
        // 背景画笔
        mBackgroundPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mStrokeBgWidth
            color = mBackgroundColor
            strokeCap = Paint.Cap.ROUND
        }
        // 前景画笔
        mProgressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        //其他
        mOtherProgressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = mProgressStartColor
        }
        mRectF = RectF()

        // Posting delays the first animation until the view's queue runs it, so the XML progress
        // fills from zero.
        post {
            setProgress(mProgress)
        }
    }

    fun getAttrs(): IntArray? {
        return R.styleable.CircleProgressView
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clearing the cached gradient makes the next onDraw rebuild it for the new width and
        // radius.
        linearGradient = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shorterWidth = this.width.coerceAtMost(this.height)// 宽高最小值
        val radius = (shorterWidth / 2f)// 半径

        // Example: width 300, height 200 and stroke 20 give shorterWidth 200 and rect (60, 10,
        // 240, 190), a circle of radius 90 centred at (150, 100); the inset uses mStrokeWidth even
        // for the background stroke.
        mRectF?.set((this.width / 2).toFloat() - (shorterWidth - mStrokeWidth) / 2, mStrokeWidth / 2, (this.width / 2).toFloat() + (shorterWidth - mStrokeWidth) / 2, shorterWidth - mStrokeWidth / 2)

        // 画背景
        canvas.drawArc(mRectF!!, 0f, 360f, false, mBackgroundPaint!!)

        // 渐变
        if (linearGradient == null) {
            // The gradient is built on the first draw after a size change, along the diagonal of
            // the circle centred at (width / 2, radius).
            linearGradient = LinearGradient(this.width / 2f - (radius / sqrt(2.0).toFloat()),
                    radius + (radius / sqrt(2.0).toFloat()),
                    this.width / 2f + (radius / sqrt(2.0).toFloat()),
                    radius - (radius / sqrt(2.0).toFloat()),
                    mProgressStartColor, mProgressEndColor, Shader.TileMode.CLAMP)
        }
        mProgressPaint?.shader = linearGradient

        // 画进度
        canvas.drawArc(mRectF!!, 0f, 360f * mProgressSweepPercent, false, mProgressPaint!!)
    }

    fun setProgress(progress: Int, time: Long = 1000L) {
        // Only values above mMax are clamped; each call replays the animation from zero over time
        // milliseconds.
        mProgress = if (progress > mMax) mMax else progress
        progressAnimal.duration = time
        startAnimation(progressAnimal)
    }

    fun setProgressBackgroundColor(color: Int) {
        // Only the paint changes and mBackgroundColor keeps its XML value; the paint is never
        // rebuilt after construction, so the new colour persists.
        this.mBackgroundPaint?.color = color
        postInvalidate()
    }

    private val progressAnimal = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            // Example: progress 75 of 100 at interpolatedTime 0.5 gives 0.375, which is 135° of
            // the ring.
            mProgressSweepPercent = interpolatedTime * mProgress / mMax
            postInvalidate()
        }
    }
}
