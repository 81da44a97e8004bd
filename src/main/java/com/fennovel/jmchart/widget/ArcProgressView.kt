/*
 * Draws an animated semicircular progress gauge. The view's height is forced to half its width,
 * and a background arc and a gradient progress arc share one bounding rect centred on the bottom
 * edge, with 24 tick marks running inside them. Construction reads the XML attributes, builds the
 * three paints, and then posts setProgress so the stored progress animates in. setProgress clamps
 * the value and starts an Animation whose applyTransformation updates mProgressSweepPercent and
 * invalidates, so each frame gives onDraw the fraction of the sweep to fill.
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
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.utils.JMSizeUtils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Name shadowing is suppressed because the tick loop in onDraw declares its own angle over the
 * cap-trimming angle.
 */
@Suppress("NAME_SHADOWING")
class ArcProgressView : View {
    /**
     * Arc thickness in pixels; it stays 0 unless a TypedArray is obtained, and then defaults to
     * 22dp.
     */
    private var mStrokeWidth = 0f

    private var mStartAngle = 180f// 开始角度
    private var mSweepAngle = 180f// 滑过角度
    private var mBackgroundColor = Color.parseColor("#F0FCF5")// 进度条背景颜色
    private var mProgressStartColor = Color.parseColor("#009A44")// 进度条渐变起始颜色
    private var mProgressEndColor = Color.parseColor("#00B550")// 进度条渐变结束颜色
    private var mScaleLongColor= Color.parseColor("#00B550")// 长刻度颜色
    private var mScaleColor= Color.parseColor("#00B550")// 刻度颜色
    private var mMax = 100// 最大值
    private var mProgress = 0// 当前进度
    private var mProgressSweepPercent = 0f// 当前进度与最大值的比例

    /**
     * These are created in processLogic and force-unwrapped in onDraw, so processLogic must run
     * before the first draw, which the constructor ensures.
     */
    private var mBackgroundPaint: Paint? = null
    private var mProgressPaint: Paint? = null
    private var mScalePaint: Paint? = null
    private var mRectF: RectF? = null

    /**
     * Built on the first draw and reused for every later frame.
     */
    private var linearGradient: LinearGradient? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Attributes must be read before processLogic, because the paints copy stroke width and
     * colours from the fields when they are created.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        initAttrs(context, attrs)
        processLogic()
    }

    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        getAttrs()?.let { styleable ->
            val array = context?.obtainStyledAttributes(attrs, styleable)
            initAttr(array)
            // The TypedArray is recycled only after all its values have been copied into fields.
            array?.recycle()
        }
    }

    /**
     * 高度固定为宽度的一半
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a width of 400px gives an exact 200px height, so the view is just the
        // semicircle's bounding box.
        val width = MeasureSpec.getSize(widthMeasureSpec) / 2
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY))
    }

    fun initAttr(typedArray: TypedArray?) {
        typedArray?.let {attr->
            mStrokeWidth = attr.getDimension(R.styleable.ArcProgressView_strokeWidth, JMSizeUtils.dp2px(22f).toFloat())
            mBackgroundColor = attr.getColor(R.styleable.ArcProgressView_backgroundColor, Color.parseColor("#F0FCF5"))
            mProgressStartColor = attr.getColor(R.styleable.ArcProgressView_progressStartColor, Color.parseColor("#009A44"))
            mProgressEndColor = attr.getColor(R.styleable.ArcProgressView_progressEndColor, Color.parseColor("#00B550"))
            mScaleColor = attr.getColor(R.styleable.ArcProgressView_scaleColor, Color.parseColor("#00B550"))
            mScaleLongColor = attr.getColor(R.styleable.ArcProgressView_scaleLongColor, Color.parseColor("#00B550"))
            mMax = attr.getInt(R.styleable.ArcProgressView_arcMax, 100)
            mProgress = attr.getInt(R.styleable.ArcProgressView_arcProgress, 0)
        }
    }

    fun processLogic() {
        // 背景画笔
        mBackgroundPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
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
        // 刻度画笔
        mScalePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = JMSizeUtils.dp2px(0.6f).toFloat()
            strokeCap = Paint.Cap.ROUND
            color = mScaleColor
        }
        mRectF = RectF()

        // Posting delays the first animation until the view's queue runs it, so the XML progress
        // grows from zero instead of appearing at once.
        post {
            setProgress(mProgress)
        }
    }

    fun getAttrs(): IntArray? {
        return R.styleable.ArcProgressView
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shorterWidth = this.width.coerceAtMost(this.height)// 宽高最小值
        val radius = (this.width / 2).coerceAtMost(this.height).toFloat() // 半径
        // With height equal to width/2, shorterWidth and radius both equal the height, which is
        // the centre's x and y; this value is the radius of the stroke's centre line.
        val halfStrokeWidth = (radius - mStrokeWidth / 2).toFloat() // 带线条圆孤的半径
        // 线条角度
        val angle = Math.toDegrees(asin((mStrokeWidth / 2f) / (halfStrokeWidth)).toDouble()).toFloat()
        val startAngle = mStartAngle + angle.toFloat() // 开始角度
        val sweepAngle = mSweepAngle - angle.toFloat() * 2 // 去掉两端空缺角

        // Square of side 2*halfStrokeWidth around (shorterWidth, shorterWidth); its top, stroke/2,
        // equals shorterWidth - halfStrokeWidth, so the outer stroke edge touches the top of the
        // view.
        mRectF?.set(shorterWidth - halfStrokeWidth, mStrokeWidth / 2, shorterWidth + halfStrokeWidth, shorterWidth + halfStrokeWidth)

        // 画背景
        canvas.drawArc(mRectF!!, startAngle, sweepAngle, false, mBackgroundPaint!!)

        // 渐变
        if (linearGradient == null) {
            // The gradient runs from lower-left to upper-right between points offset by
            // halfStrokeWidth/√2 from (halfStrokeWidth, halfStrokeWidth), clamped to the end
            // colours beyond them.
            linearGradient = LinearGradient(halfStrokeWidth - halfStrokeWidth / sqrt(2.0).toFloat(),
                    halfStrokeWidth + halfStrokeWidth / sqrt(2.0).toFloat(),
                    halfStrokeWidth + halfStrokeWidth / sqrt(2.0).toFloat(),
                    halfStrokeWidth - halfStrokeWidth / sqrt(2.0).toFloat(),
                    mProgressStartColor, mProgressEndColor, Shader.TileMode.CLAMP)
        }
        mProgressPaint?.shader = linearGradient

        // 画进度
        canvas.drawArc(mRectF!!, startAngle, sweepAngle * mProgressSweepPercent, false, mProgressPaint!!)

        // 画刻度，每隔三个短刻度一个长刻度
        var x = -1
        // There are 24 ticks spaced sweepAngle/23 apart, so the first sits at startAngle and the
        // last at the end of the trimmed arc.
        for (i in 0..23) {
            x++
            var scaleLength: Float
            var maxRadius: Float
            // x counts 0,1,2,3 and then resets to -1, so ticks i = 3, 7, 11, 15, 19 and 23 are
            // long and the rest are short; the x != 0 test keeps the first tick short.
            if (x % 3 == 0 && x != 0) {
                scaleLength = JMSizeUtils.dp2px(10f).toFloat()
                // Long ticks start one stroke width plus 6dp inside the arc's centre line and
                // reach 10dp outward.
                maxRadius = halfStrokeWidth - mStrokeWidth - JMSizeUtils.dp2px(6f)// 刻度起始半径
                // Width and colour are set on every pass because the shared paint would otherwise
                // keep the previous tick's style.
                mScalePaint?.strokeWidth = JMSizeUtils.dp2px(1.2f).toFloat()
                mScalePaint?.color = mScaleLongColor

                x=-1
            } else {
                scaleLength = JMSizeUtils.dp2px(6f).toFloat()
                maxRadius = halfStrokeWidth - mStrokeWidth - JMSizeUtils.dp2px(4f)// 刻度起始半径
                mScalePaint?.strokeWidth = JMSizeUtils.dp2px(0.6f).toFloat()
                mScalePaint?.color = mScaleColor
            }

            val angle = Math.toRadians(startAngle.toDouble() + (sweepAngle / 23) * i)
            // Polar to screen coordinates: the offsets are added to shorterWidth, which is both
            // coordinates of the arc centre.
            canvas.drawLine((cos(angle)*maxRadius).toFloat()+shorterWidth, (sin(angle) * maxRadius).toFloat()+shorterWidth,
                    (cos(angle)*(maxRadius+scaleLength)).toFloat()+shorterWidth, (sin(angle) * (maxRadius+scaleLength)).toFloat()+shorterWidth,
                    mScalePaint!!)
        }
    }


    fun setProgress(progress: Int, time: Long = 1000L) {
        // Only values above mMax are clamped; smaller values, negatives included, pass through
        // unchanged.
        mProgress = if (progress > mMax) mMax else progress
        progressAnimal.duration = time
        // Each call replays the Animation from interpolatedTime 0, so the fill grows again from
        // zero.
        startAnimation(progressAnimal)
    }

    private val progressAnimal = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            // Example: progress 50 of 100 at interpolatedTime 0.5 gives 0.5 * 50 / 100 = 0.25 of
            // the sweep.
            mProgressSweepPercent = interpolatedTime * mProgress / mMax
            JMLogUtils.e("大小：$mProgressSweepPercent")
            postInvalidate()
        }
    }
}
