/*
 * Draws a circular progress ring: a full background circle, a gradient arc that sweeps clockwise
 * from the top, and optional dots at the arc's start and at its current end. initAttrs reads
 * stroke widths, colors, max and initial progress from XML. processLogic then builds the four
 * paints from those fields and posts setProgress, so the initial value animates once the view's
 * queue runs. setProgress caps the value at mMax and either sets mProgressSweepPercent at once or
 * runs progressAnimal, which raises it toward mProgress / mMax and invalidates on every frame.
 * onDraw reads only that fraction and mProgress, and it caches the gradient shader until the size
 * changes.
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

import androidx.core.content.ContextCompat

import com.fennovel.jmchart.R
import com.fennovel.smartframe.utils.JMSizeUtils

import kotlin.math.sqrt

/**
 * Description: 中间步骤进度条
 */
class StepProgressView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /**
     * These paints are created only in processLogic, and onDraw dereferences them with !!, so
     * processLogic must run before the first draw; init guarantees this.
     */
    private var mBackgroundPaint: Paint? = null
    private var mProgressPaint: Paint? = null
    private var mOtherProgressPaint: Paint? = null
    private var mScalePaint: Paint? = null

    private var mStrokeWidth = 0f           //进度条宽度
    private var mBackgroundStrokeWidth = 0f //背景条宽度
    private var mBackgroundColor =
        Color.parseColor("#F0FCF5")   //背景圆弧的颜色
    private var mProgressStartColor =
        Color.parseColor("#009A44")   //进度条的开始颜色
    private var mProgressEndColor =
        Color.parseColor("#00B550")     //进度条结束颜色
    private var mMinArcColor =
        Color.parseColor("#00B550")         //进度起点和终点图标
    private var mMax = 100                                          //最大进度
    internal var mProgress = 0                                      //当前进度
    /**
     * The fraction of the full circle that the arc covers. For example, progress 30 of max 100 set
     * with time 0 gives 0.3, which onDraw turns into a sweep of 108 degrees.
     */
    internal var mProgressSweepPercent = 0f                         // 进度条扫过的比例
    private var isShowStateDot = true      //是否显示状态点
    private var isDotFollow = true          //状态点是否跟随

    /**
     * The shader is built lazily in onDraw from the current width and radius, and onSizeChanged
     * sets it back to null so it is rebuilt.
     */
    private var linearGradient: LinearGradient? = null


    /**
     * A single rect is reused, and onDraw recomputes its bounds on every pass.
     */
    private var mRectF: RectF? = null

    /**
     * The order matters: attributes must be read first so that processLogic builds the paints with
     * the configured widths and colors instead of the field defaults.
     */
    init {
        initAttrs(context, attrs)
        processLogic()
    }

    private fun initAttrs(context: Context?, attrs: AttributeSet?) {

        getAttrs()?.let {
            // When context is null the typed array is null, initAttr does nothing, and every field
            // keeps its initial value.
            val typedArray: TypedArray? = context?.obtainStyledAttributes(attrs, it)
            initAttr(typedArray)
            typedArray?.recycle()
        }
    }

    fun initAttr(typedArray: TypedArray?) {
        typedArray?.apply {

            isDotFollow = getBoolean(R.styleable.StepProgressView_isDotFollow, true)
            isShowStateDot = getBoolean(R.styleable.StepProgressView_isShowStateDot, true)
            mStrokeWidth = getDimension(
                R.styleable.StepProgressView_stepStrokeWidth,
                JMSizeUtils.dp2px(22f).toFloat()
            )
            mBackgroundStrokeWidth = getDimension(
                R.styleable.StepProgressView_stepBackgroundStrokeWidth,
                JMSizeUtils.dp2px(10f).toFloat()
            )
            mBackgroundColor = getColor(
                R.styleable.StepProgressView_stepBackgroundColor,
                Color.parseColor("#F0FCF5")
            )
            mProgressStartColor = getColor(
                R.styleable.StepProgressView_stepProgressStartColor,
                Color.parseColor("#009A44")
            )
            mProgressEndColor = getColor(
                R.styleable.StepProgressView_stepProgressEndColor,
                Color.parseColor("#00B550")
            )

            // When this attribute is absent, the fallback is a color resource rather than the
            // field's own initial value.
            mMinArcColor = getColor(R.styleable.StepProgressView_stepMinArcColor,
                ContextCompat.getColor(context, R.color.color_FFFFFF))

            mMax = getInt(R.styleable.StepProgressView_stepArcMax, 100)
            // The XML progress is not capped here; the setProgress call posted by processLogic
            // caps it at mMax.
            mProgress = getInt(R.styleable.StepProgressView_stepArcProgress, 0)


        }
    }

    fun processLogic() {
        //创建背景画笔 初始化
        mBackgroundPaint = Paint()
        mBackgroundPaint?.apply {
            isAntiAlias = true //抗锯齿
            style = Paint.Style.STROKE
            strokeWidth = mBackgroundStrokeWidth
            color = mBackgroundColor
            strokeCap = Paint.Cap.ROUND
        }
        //创建进度条画笔 初始化
        mProgressPaint = Paint()
        mProgressPaint?.run {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
            strokeCap = Paint.Cap.ROUND
        }


        //创建其他进度条画笔 初始化
        mOtherProgressPaint = Paint()
        // This paint fills the start dot drawn at the top of the ring, in the gradient's start
        // color.
        mOtherProgressPaint?.let {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = mProgressStartColor
        }
        //创建进度条标尺线画笔 初始化
        mScalePaint = Paint()
        mScalePaint?.let {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = mMinArcColor
        }

        //圆弧的外接矩形区域
        mRectF = RectF()



        // Posting defers the first setProgress until the view's message queue runs, so the initial
        // progress animates over the default 1000 ms instead of being drawn at once.
        post {
            setProgress(mProgress)
        }

    }

    fun getAttrs(): IntArray? {
        return R.styleable.StepProgressView
    }

    /**
     * The gradient endpoints depend on width and on the radius derived from the smaller side, so
     * the cached shader must be discarded whenever the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        linearGradient = null
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画背景
        val widthRadius = width.coerceAtMost(height) / 2f
        mRectF?.let {
            val widthMin = width.coerceAtMost(height).toFloat()
            it.set(
                (width / 2 - (widthMin - mStrokeWidth) / 2),
                (mStrokeWidth / 2),
                (width / 2 + (widthMin - mStrokeWidth) / 2),
                widthMin - (mStrokeWidth / 2))
        }
        // The background is drawn on the same rect, which is inset by half of mStrokeWidth, so
        // both strokes share one centerline even when their widths differ.
        canvas.drawArc(mRectF!!, 0f, 360f, false, mBackgroundPaint!!)

        //画进度参数
        if (linearGradient == null) {
            // The gradient runs from the circle's lower-left 45-degree point to its upper-right
            // one. With radius 100, each offset from the center is about 70.7.
            val temp = sqrt(2.0).toFloat()
            //LinearGradient渐变颜色
               linearGradient = LinearGradient(width / 2f - widthRadius / temp,
                   widthRadius + widthRadius / temp,
                   width / 2f + widthRadius / temp,
                   widthRadius - widthRadius / temp,
                   mProgressStartColor,
                   mProgressEndColor,
                   Shader.TileMode.CLAMP)
        }
        mProgressPaint?.shader = linearGradient

        // On the canvas, 270 degrees points straight up and a positive sweep runs clockwise, so a
        // fraction of 0.25 ends at the rightmost point.
        canvas.drawArc(
            mRectF!!,
            270f,
            360 * mProgressSweepPercent,
            false,
            mProgressPaint!!
        )

        //画标尺
        if (isShowStateDot) {
            //起点 开始
            if (mProgress == 0) {
                // At zero progress the arc has no length, so a filled circle as wide as the stroke
                // marks the starting point at the top.
                canvas.drawCircle(
                    width / 2f,
                    mStrokeWidth / 2,
                    mStrokeWidth / 2,
                    mOtherProgressPaint!!
                )
            }
            // The end dot is inset by 3dp on each side of the stroke; a 22dp stroke gives an 8dp
            // radius.
            val drawRadius = (mStrokeWidth - JMSizeUtils.dp2px(3f) * 2) / 2

            //跟随状态
            if (isDotFollow) {
                // The end dot sits on the stroke centerline at the angle 270 + 360 * fraction. At
                // fraction 0.25 the angle is 360, so cos is 1 and sin is 0, and the dot lands at
                // (width/2 + widthRadius - stroke/2, widthRadius).
                canvas.drawCircle(
                    (width / 2f + (widthRadius - (mStrokeWidth / 2)) * Math.cos(
                        Math.toRadians(270 + 360 * mProgressSweepPercent.toDouble())
                    )).toFloat(),
                    (widthRadius + (widthRadius - (mStrokeWidth / 2)) * Math.sin(
                        Math.toRadians(270 + 360 * mProgressSweepPercent.toDouble())
                    )).toFloat(),
                    (mStrokeWidth - JMSizeUtils.dp2px(3f) * 2) / 2,
                    mScalePaint!!
                )
            } else {
                //固定不跟随状态
                canvas.drawCircle(
                    width / 2f,
                    JMSizeUtils.dp2px(3f) + drawRadius,
                    drawRadius,
                    mScalePaint!!
                )
            }
        } else {
            //不显示状态点
            //起点 开始
            if (mProgress != 0) {
                // In this branch the start dot and end dot are still drawn, but only when
                // mProgress is nonzero; at zero only the background and an empty arc appear.
                canvas.drawCircle(
                    width / 2f,
                    mStrokeWidth / 2,
                    mStrokeWidth / 2,
                    mOtherProgressPaint!!
                )
                val drawRadius = (mStrokeWidth - JMSizeUtils.dp2px(3f) * 2) / 2

                //跟随状态
                if (isDotFollow) {
                    canvas.drawCircle(
                        (width / 2f + (widthRadius - (mStrokeWidth / 2)) * Math.cos(
                            Math.toRadians(270 + 360 * mProgressSweepPercent.toDouble())
                        )).toFloat(),
                        (widthRadius + (widthRadius - (mStrokeWidth / 2)) * Math.sin(
                            Math.toRadians(270 + 360 * mProgressSweepPercent.toDouble())
                        )).toFloat(),
                        (mStrokeWidth - JMSizeUtils.dp2px(3f) * 2) / 2,
                        mScalePaint!!
                    )
                } else {
                    //固定不跟随状态
                    canvas.drawCircle(
                        width / 2f,
                        JMSizeUtils.dp2px(3f) + drawRadius,
                        drawRadius,
                        mScalePaint!!
                    )
                }
            }

        }

    }


    /**
     * 设置最大值
     */
    fun setMax(max: Int) {
        // This neither redraws nor re-caps mProgress; the new max takes effect at the next
        // setProgress call or animation frame.
        mMax = max
    }

    @JvmOverloads
    fun setProgress(progress: Int, time: Long = 1000) {
        // Only the upper bound is enforced, so negative values pass through unchanged.
        if (progress > mMax) {
            mProgress = mMax
        } else {
            mProgress = progress
        }
        if (time == 0L) {
            // Multiplying by 1.0f forces float division, so 45 of 100 gives 0.45 instead of the
            // integer result 0.
            mProgressSweepPercent = 1.0f * mProgress / mMax
            postInvalidate()
        } else {
            // The single animation object is reused, so each call restarts the sweep from zero
            // instead of from the current position.
            progressAnimal.duration = time
            startAnimation(progressAnimal)
        }

    }

    private val progressAnimal: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            // mProgress and mMax are read on every frame, so the target follows later changes.
            // With progress 60 of 100, an interpolated time of 0.5 gives a sweep of 0.3.
            mProgressSweepPercent = interpolatedTime * mProgress / mMax
            postInvalidate()
        }
    }

}
