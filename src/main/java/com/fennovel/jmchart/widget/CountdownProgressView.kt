/*
 * Draws a circular progress ring: a full background circle, then a gradient arc that starts at the
 * top and runs clockwise in proportion to progress over max. Construction reads the styleable
 * attributes into fields, then builds the paints from those fields. onSizeChanged drops the cached
 * gradient so the next onDraw rebuilds it for the new size. setProgress stores the value and
 * invalidates, and the arc is recomputed on the next draw.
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

import androidx.core.content.ContextCompat

import com.fennovel.jmchart.R
import com.fennovel.smartframe.utils.JMSizeUtils

import kotlin.math.min
import kotlin.math.sqrt

class CountdownProgressView : View {

    // 画笔宽度
    private var mStrokeWidth = 0f
    // 背景画笔宽度
    private var mBackgroundStrokeWidth = 0f
    // 背景颜色
    private var mBackgroundColor = Color.parseColor("#F0FCF5")
    // 背景画笔
    private var mBackgroundPaint: Paint? = null
    // 进度开始颜色
    private var mProgressStartColor = Color.parseColor("#009A44")
    // 进度结束颜色
    private var mProgressEndColor = Color.parseColor("#00B550")
    // 最小圆弧颜色
    private var mMinArcColor = Color.parseColor("#00B550")
    // 进度画笔
    private var mProgressPaint: Paint? = null
    // 其它进度画笔
    private var mOtherProgressPaint: Paint? = null
    // 刻度画笔
    private var mScalePaint: Paint? = null
    // 绘制矩形
    private var mRectF: RectF? = null
    // 当前进度
    private var mProgress = 0
    // 最大进度
    private var mMax = 100
    // 绘制扇形进度百分比
    private var mProgressSweepPercent = 0f

    /**
     * Cached shader for the progress paint; null means onDraw must build it again from the current
     * width and radius.
     */
    private var linearGradient: LinearGradient? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * initAttrs must run before processLogic because the paints copy the stroke widths and colours
     * when they are created. Later changes to those fields do not reach the paints.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // 初始化属性
        initAttrs(context, attrs)
        // 处理逻辑
        processLogic()
    }

    /**
     * Without a context the TypedArray stays null, so initAttr keeps every field default; the
     * array is recycled once read.
     */
    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        val attrsId = getAttrs()
        if (attrsId != null) {
            var typedArray: TypedArray? = null
            if (context != null) {
                typedArray = context.obtainStyledAttributes(attrs, attrsId)
            }
            initAttr(typedArray)
            if (typedArray != null) {
                typedArray.recycle()
            }
        }
    }


    /**
     * Progress and max come straight from XML with no clamping; the stroke widths default to 22dp
     * and 10dp.
     */
    fun initAttr(typedArray: TypedArray?) {
        if (typedArray != null) {
            mStrokeWidth = typedArray.getDimension(
                R.styleable.StepProgressView_stepStrokeWidth,
                JMSizeUtils.dp2px(22f).toFloat()
            )
            mBackgroundStrokeWidth = typedArray.getDimension(
                R.styleable.StepProgressView_stepBackgroundStrokeWidth,
                JMSizeUtils.dp2px(10f).toFloat()
            )
            mBackgroundColor =
                typedArray.getColor(
                    R.styleable.StepProgressView_stepBackgroundColor,
                    Color.parseColor("#F0FCF5")
                )
            mProgressStartColor =
                typedArray.getColor(
                    R.styleable.StepProgressView_stepProgressStartColor,
                    Color.parseColor("#009A44")
                )
            mProgressEndColor =
                typedArray.getColor(
                    R.styleable.StepProgressView_stepProgressEndColor,
                    Color.parseColor("#00B550")
                )
            // Uses the View's own context property, not the constructor parameter.
            mMinArcColor = typedArray.getColor(
                R.styleable.StepProgressView_stepMinArcColor,
                ContextCompat.getColor(context, R.color.color_FFFFFF)
            )
            mMax = typedArray.getInt(
                R.styleable.StepProgressView_stepArcMax,
                100
            )
            mProgress = typedArray.getInt(
                R.styleable.StepProgressView_stepArcProgress,
                0
            )
        }
    }

    /**
     * The progress paint gets no colour here because onDraw gives it the gradient shader.
     */
    fun processLogic() {
        mBackgroundPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mBackgroundStrokeWidth
            color = mBackgroundColor
            strokeCap = Paint.Cap.ROUND
        }

        mProgressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
            strokeCap = Paint.Cap.ROUND
        }


        mOtherProgressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = mProgressStartColor
        }

        mScalePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = mMinArcColor
        }

        mRectF = RectF()
    }

    fun getAttrs(): IntArray? {
        return R.styleable.StepProgressView
    }


    /**
     * Clearing the gradient here makes onDraw rebuild it with the new width and radius.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        linearGradient = null
    }

    /**
     * The background circle is drawn first so the progress arc paints over it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制外层圆
        // 圆弧绘制矩形边界
        val radius = min(width, height) / 2f
        // Fits a square the size of the shorter side, inset by half the progress stroke so the
        // stroke stays inside the view. Example: width 300, height 200, stroke 22 gives left 150 -
        // 89 = 61, top 11, right 239, bottom 189. width / 2 is integer division.
        mRectF?.set(
            (width / 2 - (min(width, height) - mStrokeWidth) / 2),
            mStrokeWidth / 2,
            (width / 2 + (min(width, height) - mStrokeWidth) / 2),
            (min(
                width,
                height
            ) - mStrokeWidth / 2)
        )

        // 绘制背景
        canvas.drawArc(mRectF!!, 0f, 360f, false, mBackgroundPaint!!)

        // Built on the first draw after a size change. Its ends lie on the circle around
        // (width / 2, radius) at lower left and upper right, giving a diagonal start-to-end
        // colour blend.
        if (linearGradient == null) {
            // Each end is offset by radius / √2 on both axes, which is about 70.7 for a radius of
            // 100.
            linearGradient = LinearGradient(
                width / 2f - radius / sqrt(2.0).toFloat(),
                radius + radius / sqrt(2.0)
                    .toFloat(),
                width / 2f + radius / sqrt(2.0).toFloat(),
                radius - radius / sqrt(2.0).toFloat(),
                mProgressStartColor,
                mProgressEndColor,
                Shader.TileMode.CLAMP
            )
        }
        // 绘制进度
        mProgressPaint?.shader = linearGradient
        // Example: progress 25 with max 100 gives 25 × 360 / 100 = 90 degrees, a quarter ring.
        val sweep = mProgress * 360f / mMax
        // Android measures angles clockwise from three o'clock, so 270 degrees starts the arc at
        // twelve o'clock.
        canvas.drawArc(mRectF!!, 270f, sweep, false, mProgressPaint!!)

    }


    /**
     * The value is stored without clamping and goes straight into the sweep in onDraw.
     */
    fun setProgress(progress: Int) {
        mProgress = progress
        invalidate()
    }
}
