/*
 * Draws a circular progress ring: a full background circle, a gradient arc that grows clockwise
 * from the top, and an optional dot either at the arc's end or fixed at the top. Attributes come
 * from the StepProgressView styleable, then processLogic builds the paints and posts the first
 * setProgress. setProgress clamps the value and either sets mProgressSweepPercent at once or runs
 * progressAnimal, which raises it frame by frame and asks for redraws. onDraw reads only that
 * fraction. The gradient shader is built lazily and discarded in onSizeChanged so that it follows
 * the current size.
 */
package com.fennovel.jmchart.widget

import android.content.Context
import android.content.res.Resources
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
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

//血氧进度条
class OxyProgressView : View {
    //背景圆环颜色
    private var mBackgroundColor = Color.parseColor("#F0FCF5")

    //进度条渐变起止颜色
    private var mProgressStartColor = Color.parseColor("#009A44")
    private var mProgressEndColor = Color.parseColor("#00B550")

    //状态点颜色
    private var mMinArcColor = Color.parseColor("#00B550")
    /**
     * Created lazily in onDraw from the current size; null means it must be rebuilt.
     */
    private var linearGradient: LinearGradient? = null

    //进度条当前进度
    internal var mProgress = 0

    //进度条当前扫过的比例
    internal var mProgressSweepPercent = 0.0f

    //画笔
    //背景
    private var mBackgroundPaint: Paint? = null

    //进度圆环
    private var mProgressPaint: Paint? = null

    //小于进度条的圆环
    private var mOtherProgressPaint: Paint? = null

    //状态点画笔
    private var mScalePaint: Paint? = null

    //点的半径
    private var stepDotRadius: Float = 0f

    //圆环边距
    private var stepBackgroundMargin: Float = 0f

    //圆环进度条宽度
    private var mStrokeWidth: Float = 0f

    //背景宽度
    private var mBackgroundStrokeWidth: Float = 0f

    //进度条最大值
    internal var mMax = 100

    //是否显示状态点
    private var isShowStateDot = true

    //是否点跟着进度条走
    private var isDotFollow = true

    //画圆的区域
    private var mRectF: RectF? = null


    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // initAttrs must come first: processLogic copies the stroke widths and colours into new
        // paints and posts setProgress with the mProgress read from XML.
        initAttrs(context, attrs)
        processLogic()
    }

    /**
     * 属性赋值
     * @param context 上下文对象
     * @param attrs 属性集
     */
    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        var ta: TypedArray? = null
        val typeArray: IntArray? = this.attrs
        if (typeArray != null) {
            ta = context?.obtainStyledAttributes(
                attrs,
                typeArray
            )
        }
        initAttr(ta)
        ta?.recycle()
    }

    /**
     * Size attributes fall back to dp values converted by dp2px with the system display density.
     */
    fun initAttr(typedArray: TypedArray?) {
        if (typedArray != null) {
            stepDotRadius = typedArray.getDimension(
                R.styleable.StepProgressView_stepDotRadius,
                dp2px(4f).toFloat()
            )
            stepBackgroundMargin = typedArray.getDimension(
                R.styleable.StepProgressView_stepBackgroundMargin,
                dp2px(4f).toFloat()
            )
            isDotFollow =
                typedArray.getBoolean(R.styleable.StepProgressView_isDotFollow, true)
            isShowStateDot =
                typedArray.getBoolean(R.styleable.StepProgressView_isShowStateDot, true)
            mStrokeWidth = typedArray.getDimension(
                R.styleable.StepProgressView_stepStrokeWidth,
                dp2px(22f).toFloat()
            )
            mBackgroundStrokeWidth = typedArray.getDimension(
                R.styleable.StepProgressView_stepBackgroundStrokeWidth,
                dp2px(10f).toFloat()
            )
            mBackgroundColor = typedArray.getColor(
                R.styleable.StepProgressView_stepBackgroundColor,
                Color.parseColor("#F0FCF5")
            )
            mProgressStartColor = typedArray.getColor(
                R.styleable.StepProgressView_stepProgressStartColor,
                Color.parseColor("#009A44")
            )
            mProgressEndColor = typedArray.getColor(
                R.styleable.StepProgressView_stepProgressEndColor,
                Color.parseColor("#00B550")
            )
            mMinArcColor = typedArray.getColor(
                R.styleable.StepProgressView_stepMinArcColor,
                ContextCompat.getColor(context, R.color.color_FFFFFF)
            )
            mMax = typedArray.getInt(R.styleable.StepProgressView_stepArcMax, 100)
            // Not clamped here; the setProgress call that processLogic posts clamps it to mMax.
            mProgress = typedArray.getInt(R.styleable.StepProgressView_stepArcProgress, 0)
        }
    }


    /**
     * 处理逻辑
     */
    fun processLogic() {
        mBackgroundPaint = Paint()
        mBackgroundPaint?.isAntiAlias = true
        mBackgroundPaint?.style = Paint.Style.STROKE
        mBackgroundPaint?.strokeWidth = mBackgroundStrokeWidth
        mBackgroundPaint?.color = mBackgroundColor
        mBackgroundPaint?.strokeCap = Paint.Cap.ROUND

        mProgressPaint = Paint()
        mProgressPaint?.isAntiAlias = true
        mProgressPaint?.style = Paint.Style.STROKE
        mProgressPaint?.strokeWidth = mStrokeWidth
        mProgressPaint?.strokeCap = Paint.Cap.ROUND

        mOtherProgressPaint = Paint()
        mOtherProgressPaint?.isAntiAlias = true
        mOtherProgressPaint?.style = Paint.Style.FILL
        mOtherProgressPaint?.color = mProgressStartColor

        mScalePaint = Paint()
        mScalePaint?.isAntiAlias = true
        mScalePaint?.style = Paint.Style.FILL
        mScalePaint?.color = mMinArcColor
        mRectF = RectF()
        // Posting defers the first setProgress to the message queue, after construction finishes,
        // so the XML progress is shown with the default 1000 ms animation.
        post { setProgress(mProgress) }
    }

    /**
     * 获取属性集
     */
    val attrs: IntArray?
        get() = R.styleable.StepProgressView


    //步数进度动画
    private val progressAnimal: Animation = object : Animation() {
        // interpolatedTime runs from 0 to 1 over the duration, so the sweep grows from 0 to
        // mProgress / mMax. Example: progress 75 and max 100 at the halfway point give 0.375, a
        // 135 degree arc.
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            mProgressSweepPercent = interpolatedTime * mProgress / mMax
            postInvalidate()
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clearing the cached gradient makes onDraw rebuild it with coordinates for the new size.
        linearGradient = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 利用圆的总长度，你去动态计算小圆点的位置，角度是360度是一圈
        val min = width.coerceAtMost(height).toFloat()//实际直径大小
        // The circle's centre is (width / 2, radius): centred horizontally, but anchored to the
        // top when the view is taller than it is wide.
        val radius = min / 2
        if (mRectF != null) {
            // Bounds are inset by half the stroke plus half the margin so the stroke stays inside
            // the view. Example: a 200 by 200 view with stroke 22 and margin 4 gives left and top
            // 13 and right and bottom 187, a circle of radius 87 centred at (100, 100).
            mRectF!![(width / 2).toFloat() - (min - mStrokeWidth) / 2f + stepBackgroundMargin / 2f, mStrokeWidth / 2f + stepBackgroundMargin / 2f, (width / 2).toFloat() + (min - mStrokeWidth) / 2f - stepBackgroundMargin / 2f] =
                min - mStrokeWidth / 2f - stepBackgroundMargin / 2f
        }

        // The background ring is a full 360 degree sweep, and its stroke is thinner than the
        // progress stroke by default (10 dp against 22 dp).
        canvas.drawArc(mRectF!!, 0f, 360f, false, mBackgroundPaint!!)
        // Cached until the size changes. It runs from the lower left to the upper right of the
        // circle centred at (width / 2, radius). With a square view, radius 100 and margin 4,
        // radius / sqrt(2) is about 70.7, giving (31.3, 172.7) to (168.7, 27.3).
        if (linearGradient == null) {
            linearGradient = LinearGradient(
                width / 2f - radius / sqrt(2.0).toFloat() + stepBackgroundMargin / 2,
                radius + radius / sqrt(2.0).toFloat() + stepBackgroundMargin / 2,
                width / 2f + radius / sqrt(2.0).toFloat() - stepBackgroundMargin / 2,
                radius - radius / sqrt(2.0).toFloat() - stepBackgroundMargin / 2,
                mProgressStartColor,
                mProgressEndColor,
                Shader.TileMode.CLAMP
            )
        }
        // Assigned on every draw so a rebuilt gradient takes effect at once.
        mProgressPaint?.shader = linearGradient
        // Angle 270 is twelve o'clock, because Android measures angles clockwise from three
        // o'clock, so the arc starts at the top and grows clockwise.
        canvas.drawArc(
            mRectF!!,
            270f,
            360f * mProgressSweepPercent,
            false,
            mProgressPaint!!
        )
        // The four branches differ only in where the dot sits and whether it shows at zero
        // progress: with isShowStateDot false, the dot appears only once mProgress is nonzero.
        if (isDotFollow) {
            if (isShowStateDot) {
                // Same angle as the arc's end. The dot's distance from the centre, radius minus
                // half the stroke and half the margin, equals the arc's radius, so the dot sits on
                // the stroke's centre line. With the numbers above, a sweep of 0.25 gives 360
                // degrees and places the dot at (187, 100).
                val currentAngle = 270f + mProgressSweepPercent * 360f
                val spotX = (width / 2f +
                        (radius - (mStrokeWidth / 2 + stepBackgroundMargin / 2)) * cos(
                    Math.toRadians(
                        currentAngle.toDouble()
                    )
                ))
                val spotY = (radius + (radius - (mStrokeWidth / 2 + stepBackgroundMargin / 2)) * sin(
                    Math.toRadians(currentAngle.toDouble())
                ))
                canvas.drawCircle(spotX.toFloat(), spotY.toFloat(), stepDotRadius,
                    mScalePaint!!
                )
            } else {
                if (mProgress != 0) {
                    val currentAngle = 270f + mProgressSweepPercent * 360f
                    val spotX = (width / 2f +
                            (radius - (mStrokeWidth / 2 + stepBackgroundMargin / 2)) * cos(
                        Math.toRadians(
                            currentAngle.toDouble()
                        )
                    ))
                    val spotY = (radius + (radius - (mStrokeWidth / 2 + stepBackgroundMargin / 2)) * sin(
                        Math.toRadians(currentAngle.toDouble())
                    ))
                    canvas.drawCircle(spotX.toFloat(), spotY.toFloat(), stepDotRadius,
                        mScalePaint!!
                    )
                }
            }
        } else {
            if (isShowStateDot) {
                // Fixed at the top centre, half the margin below the top edge, whatever the
                // progress.
                canvas.drawCircle(width / 2f,
                    stepBackgroundMargin / 2,
                    stepDotRadius,
                    mScalePaint!!
                )
            } else {
                if (mProgress != 0) {
                    canvas.drawCircle(width / 2f,
                        stepBackgroundMargin / 2,
                        stepDotRadius,
                        mScalePaint!!
                    )
                }
            }
        }
    }

    /**
     * 设置圆环总共步数
     * @param max
     */
    fun setMax(max: Int) {
        // Neither redraws nor re-clamps mProgress; the new max is used by the next setProgress
        // call or animation frame.
        mMax = max
    }

    /**
     * 设置圆环当前步数
     * @param progress
     */
    fun setProgress(progress: Int, time: Long = 1000) {
        // Only values above mMax are clamped; the final sweep is mProgress / mMax.
        if (progress > mMax) {
            mProgress = mMax
        } else {
            mProgress = progress
        }
        // A time of 0 skips the animation and sets the final sweep directly; otherwise each call
        // restarts the animation from an empty ring.
        if (time == 0L) {
            mProgressSweepPercent = mProgress * 1.0f / mMax
            postInvalidate()
        } else {
            progressAnimal.duration = time
            startAnimation(progressAnimal)
        }
    }

    /**
     * dp与px转换
     * @param dpValue
     * @return
     */
    fun dp2px(dpValue: Float): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. Example: 4 dp
        // at density 2.625 gives 10.5 + 0.5 = 11, stored as 11.
        return (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
