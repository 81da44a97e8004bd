/*
 * Draws a bar chart of SportsHistogramBean values with dashed gridlines, hour-labelled y-axis
 * values, a date label under each bar, an optional polyline joining the bar tops and a tappable
 * selection marker. Styling comes from XML attributes read once in init. onLayout fixes the plot
 * bounds, bar width and gridline spacing, and setData replaces the data and recomputes the bar
 * width. Each onDraw can re-derive the value per gridline step from the largest value, then draws
 * the gridlines, the bars with their labels, the y labels and the selection marker in that order.
 * Bar rectangles are rebuilt on every draw and then reused by touch hit-testing and by the marker.
 */
package com.fennovel.jmchart.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.fennovel.jmchart.R

import java.text.DecimalFormat

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * All sizes are in pixels; dp and sp defaults are converted with the current display metrics when
 * the fields are initialised.
 */
class SportsHistogramView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Plot bounds set in onLayout. startY is the baseline at the bottom and endY the top edge, so
     * startY is the larger value.
     */
    private var startX = 0f
    private var endX = 0f
    private var startY = 0f
    private var endY = 0f

    /**
     * The view keeps its own list; setData replaces its contents rather than the reference.
     */
    private var data = mutableListOf<SportsHistogramBean>()

    /**
     * Called from onDraw with the selected bar's center x and its item.
     */
    var onClickListener: OnHistogramClickListener? = null

    //定义竖直方向和水平方向的文本边距
    private val textMarginX = dpToPx(4f)
    private val textMarginY = dpToPx(4f)

    // 坐标轴四周距离
    private var mFormPaddingStart = dpToPx(20f)
    private var mFormPaddingEnd = dpToPx(0f)
    private var mFormPaddingTop = dpToPx(8f)
    private var mFormPaddingBottom = dpToPx(20f)

    private var isMiddleLine = true


    //定义直方图
    private val mHistogramList = mutableListOf<Rect>()
    /**
     * Replaced in onLayout and setData from the available width and the bar count, so this dp
     * value only holds before either runs.
     */
    private var histogramWidth = dpToPx(26f)
    private var mHistogramPadding = dpToPx(16f)
    private val hHistogramPadding = dpToPx(0f).roundToInt()
    private var mHistogramColor = Color.parseColor("#907CD6")
    private var mHistogramSelectColor = Color.parseColor("#907CD6")
    private var mHistogramClickable = true


    //定义横向字体的颜色以及大小，包括纵坐标值
    private var mAxisLineColor = Color.parseColor("#E6E6E6")
    private var mPolylineColor = Color.parseColor("#DEA1A1")
    private var mAxisTextColor = Color.parseColor("#99A0A0")
    private var mAxisTextSize = spToPx(12f)
    private var mAxisTextStyle = 0
    private var mLineMinValue = 2

    // 坐标轴的条数
    private var mLines = 5
    /**
     * Value covered by one gridline step, so the top line reads mLines * mLineEqual. onDraw
     * recomputes it on each draw when mAutoEqual is set.
     */
    private var mLineEqual = 2
    private var mAutoEqual = false
    /**
     * Index of the selected bar, or -1 for none. The selectIndex attribute can set it before any
     * data exists.
     */
    private var mHistogramIndex = -1

    //是否显示折线
    private var isDrawPolyline = true
    private var mHistogramNum = 7

    private lateinit var mTextPaint: TextPaint
    private lateinit var mLinePaint: Paint
    private lateinit var mRectPaint: Paint
    private lateinit var mPolylinePaint: Paint


    //两个水平线之间的距离
    private var xLinePadding = 0f

    private val decimalFormat = DecimalFormat("#.##")

    init {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.SportsHistogramView, defStyleAttr, defStyleRes
        )
        mFormPaddingStart = typedArray.getDimension(
            R.styleable.SportsHistogramView_formPaddingLeft,
            mFormPaddingStart
        )
        mFormPaddingTop = typedArray.getDimension(
            R.styleable.SportsHistogramView_formPaddingTop,
            mFormPaddingTop
        )
        mFormPaddingEnd = typedArray.getDimension(
            R.styleable.SportsHistogramView_formPaddingRight,
            mFormPaddingEnd
        )
        mFormPaddingBottom = typedArray.getDimension(
            R.styleable.SportsHistogramView_formPaddingBottom,
            mFormPaddingBottom
        )

        mHistogramPadding = typedArray.getDimension(
            R.styleable.SportsHistogramView_histogramPadding,
            mHistogramPadding
        )
        mHistogramColor =
            typedArray.getColor(R.styleable.SportsHistogramView_histogramColor, mHistogramColor)
        mHistogramSelectColor =
            typedArray.getColor(R.styleable.SportsHistogramView_histogramSelectColor, mHistogramSelectColor)
        // Falls back to false when the attribute is absent, so the field's initial true never
        // survives init and taps are ignored unless enabled in XML.
        mHistogramClickable =
            typedArray.getBoolean(R.styleable.SportsHistogramView_histogramClickable, false)

        mAxisLineColor = typedArray.getColor(R.styleable.SportsHistogramView_axisLineColor, mAxisLineColor)
        mPolylineColor = typedArray.getColor(R.styleable.SportsHistogramView_polylineColor, mPolylineColor)
        mAxisTextColor = typedArray.getColor(R.styleable.SportsHistogramView_axisTextColor, mAxisTextColor)
        mAxisTextSize = typedArray.getDimensionPixelSize(
            R.styleable.SportsHistogramView_axisTextSize,
            mAxisTextSize.toInt()
        ).toFloat()
        mAxisTextStyle = typedArray.getInt(R.styleable.SportsHistogramView_axisTextStyle, Typeface.NORMAL)
        mLineMinValue = typedArray.getInt(R.styleable.SportsHistogramView_minY, 2)
        // -1 marks the equal attribute as absent, which makes onDraw derive the step from the data
        // through getMaxScale.
        mLineEqual = typedArray.getInt(R.styleable.SportsHistogramView_equal, -1)
        mAutoEqual = mLineEqual == -1

        mHistogramIndex = typedArray.getInt(R.styleable.SportsHistogramView_selectIndex, -1)

        isDrawPolyline = typedArray.getBoolean(R.styleable.SportsHistogramView_drawPolyline, true)

        mHistogramNum = typedArray.getInt(R.styleable.SportsHistogramView_histograNum, 7)

        typedArray.recycle()

        //初始化直线
        mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mLinePaint.isAntiAlias = true
        mLinePaint.color = mAxisLineColor
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.strokeWidth = dpToPx(1f)
        // Draws dashes of 5px with 5px gaps, starting at phase 0.
        mLinePaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0F)

        mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint.isAntiAlias = true
        mTextPaint.color = mAxisTextColor;
        mTextPaint.textSize = mAxisTextSize
        mTextPaint.style = Paint.Style.FILL

        val typeface = Typeface.defaultFromStyle(mAxisTextStyle)
        // Keeps only the requested style bits that the resolved default typeface lacks. For
        // example, asking for BOLD_ITALIC when the typeface supplies only BOLD leaves ITALIC,
        // which is then imitated by skewing the text.
        val need = mAxisTextStyle and typeface.style.inv()
        mTextPaint.isFakeBoldText = need and Typeface.BOLD != 0
        mTextPaint.textSkewX = if (need and Typeface.ITALIC != 0) -0.25f else 0f

        //初始化直方图
        mRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mRectPaint.isAntiAlias = true
        mRectPaint.color = mHistogramColor
        mRectPaint.style = Paint.Style.FILL

        //初始化折线
        mPolylinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPolylinePaint.isAntiAlias = true
        mPolylinePaint.color = mPolylineColor
        mPolylinePaint.style = Paint.Style.FILL
        mPolylinePaint.strokeWidth = dpToPx(1f)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Bounds are recalculated only when the size or position changed, so setData has to update
        // the bar width itself between layouts.
        if (changed) {
            // 视图发生转换，重新测量
            startX = paddingLeft + mFormPaddingStart
            endX = measuredWidth - paddingRight - mFormPaddingEnd

            startY = measuredHeight - paddingBottom - mFormPaddingBottom
            endY = paddingTop + mFormPaddingTop

            //直方图宽度计算 (没有数据时，显示默认直方图数量)
            val num = if (data.isEmpty()) mHistogramNum else data.size
            // Bars and gaps share the width left after the form paddings. For example, 1080 - 60 -
            // 0 - 6 * 48 = 732, and 732 / 7 ≈ 104.6px per bar. setData recomputes this width for
            // the new count.
            histogramWidth =
                (measuredWidth - mFormPaddingStart - mFormPaddingEnd - (mHistogramPadding * (num - 1))) / num
            //两个横向平行线之间的距离
            xLinePadding = (startY - endY) / mLines
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Returning false here declines the whole gesture, so no later events of it arrive.
        if (data.isEmpty() || !mHistogramClickable) {
            return false
        }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                //获取点击的位置 根据rect 判断点击位置上的点
                val findIndex = findIndex(event.x)
                // A tap outside every bar's region keeps the previous selection, but the view
                // still redraws.
                if (findIndex in mHistogramList.indices) {
                    mHistogramIndex = findIndex
                }
                invalidate()
            }

            else -> return super.onTouchEvent(event)
        }
        return true
    }


    /**
     * Hit-tests against the rectangles from the last draw and widens each by half the gap on both
     * sides, so every gap is split between its neighbours. With left 100, right 200 and a 48px
     * gap, x from 76 up to but not including 224 selects that bar; the first match wins.
     */
    private fun findIndex(x: Float): Int {

        if (mHistogramList.isEmpty()) {
            return -1
        }

        mHistogramList.forEachIndexed { index, rect ->
            if (x >= rect.left - mHistogramPadding / 2.0 && x < rect.right + mHistogramPadding / 2.0) {
                return index
            }
        }
        return -1
    }


    /**
     * The order matters. The step must be set before any bar height or label uses it, and the bars
     * are drawn and mHistogramList rebuilt before drawClickLine reads it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 计算纵坐标
        if (mAutoEqual) mLineEqual = getMaxScale()
        //绘制水平线
        drawHorizontalLine(canvas)
        //绘制直方图以及横轴文本
        drawHorizontalTextAndRectangle(canvas)
        //绘制纵轴文本
        drawVerticalTextAndBackground(canvas)
        //绘制选中项的竖线和圆点
        drawClickLine(canvas)
    }

    //绘制水平线
    private fun drawHorizontalLine(canvas: Canvas) {
        canvas.save()
        var startY = 0f
        // Draws mLines + 1 lines from the baseline up to the top bound. Adding scrollX keeps the
        // gridlines at the same screen position while the content scrolls.
        for (i in 0..mLines) {
            startY = this.startY - i.toFloat() * this.xLinePadding
            canvas.drawLine(
                mFormPaddingStart + scrollX, startY, this.endX + scrollX, startY, this.mLinePaint
            )
        }
        canvas.restore()
    }

    //绘制横向字体和直方图
    private fun drawHorizontalTextAndRectangle(canvas: Canvas) {
        canvas.save()

        // Cleared first so that the list holds only this draw's bars and its indices match those
        // of data.
        mHistogramList.clear()

        data.forEachIndexed { index, histogramBean ->

            if (index == mHistogramIndex) {
                mRectPaint.color = mHistogramSelectColor
            } else {
                mRectPaint.color = mHistogramColor
            }

            val histogramRect = getHistogramRect(index)

            canvas.drawRect(histogramRect, mRectPaint)
            mHistogramList.add(histogramRect)


            val xText = histogramBean.date;
            val textHeight = getFontHeight(mTextPaint, xText)
            val textWidth = getFontLength(mTextPaint, xText)

            // Centers the label under the bar and puts its baseline one text height plus the
            // margin below the chart baseline, so the text sits beneath the bar.
            val dx = histogramRect.right - (histogramWidth / 2f) - (textWidth / 2)
            val dy = histogramRect.bottom + textMarginX + textHeight

            canvas.drawText(xText, dx, dy, mTextPaint)
        }

        if (isDrawPolyline) {
            // Zero-height bars are dropped, so the polyline joins the nearest bars that have
            // positive values.
            val list = mHistogramList.filter {
                it.height() > 0
            }
            // Stops one short of the last element so that each segment has a next point.
            for (i in 0 until list.lastIndex) {
                val rect1 = list[i]
                val rect2 = list[i + 1]
                canvas.drawLine(
                    rect1.centerX().toFloat(),
                    rect1.top.toFloat(),
                    rect2.centerX().toFloat(),
                    rect2.top.toFloat(),
                    mPolylinePaint
                )
            }
        }

        canvas.restore()
    }

    /**
     * The height comes out negative because endY lies above startY, which lifts rect.top above the
     * baseline. With a 500px plot, 5 lines, a step of 2 and a value of 4, the height is -500 / 10
     * * 4 = -200, so the top is 200px above the baseline. An index without data uses 1.0 as its
     * value.
     */
    private fun getHistogramRect(index: Int): Rect {

        val height = (endY - startY) / (mLines * mLineEqual) * (data.getOrNull(index)?.value ?: 1.0f)
        //计算直方图边界
        val rect = Rect()
        // Bars step by width plus gap from the left form padding, so bar i starts i * (width +
        // gap) past it.
        rect.left = (mFormPaddingStart + hHistogramPadding + (histogramWidth * index) + (mHistogramPadding * index)).roundToInt()
        rect.right = (rect.left + histogramWidth).roundToInt()

        rect.top = (startY + height).roundToInt()
        rect.bottom = startY.roundToInt()

        return rect
    }

    //绘制纵坐标
    private fun drawVerticalTextAndBackground(canvas: Canvas) {
        canvas.save()
        for (i in 0..mLines) {
            // Each label is the step times the line index, shown as whole hours; a step of 5 gives
            // 0h, 5h and so on up to 25h.
            val scale = (mLineEqual * i).toFloat()
            val scale2 = String.format("%dh", scale.toInt())
            val length = getFontLength(mTextPaint, scale2)
            val textHeight = getFontHeight(mTextPaint, scale2)

            // Right-aligns each label so that it ends textMarginY short of the plot's left edge;
            // adding half the text height to the gridline y centers it vertically.
            val dx = mFormPaddingStart - textMarginY - length
            val dy = this.startY - i.toFloat() * this.xLinePadding

            canvas.drawText(scale2, dx + scrollX, dy + textHeight / 2f, mTextPaint)
        }
        canvas.restore()
    }


    private fun drawClickLine(canvas: Canvas) {

        canvas.save()
        // The marker and the listener are used only when bars can be selected.
        if (mHistogramClickable) {
            val rect = mHistogramList.getOrNull(mHistogramIndex)
            if (rect != null) {
                if (isMiddleLine) {
                    // The line runs from the bar's bottom to a point mFormPaddingTop above the top
                    // bound.
                    canvas.drawLine(
                        rect.centerX().toFloat(),
                        rect.bottom.toFloat(),
                        rect.centerX().toFloat(),
                        this.endY - mFormPaddingTop,
                        mPolylinePaint
                    )
                }

                if (isDrawPolyline && rect.height() > 0) {
                    // Draws a translucent outer circle at about 30% alpha under an opaque inner
                    // one. Alpha goes back to 255 because the same paint also draws the polyline
                    // and the vertical line.
                    mPolylinePaint.alpha = 77
                    canvas.drawCircle(
                        rect.centerX().toFloat(),
                        rect.top.toFloat(),
                        dpToPx(8f),
                        mPolylinePaint
                    )

                    mPolylinePaint.alpha = 255
                    canvas.drawCircle(
                        rect.centerX().toFloat(),
                        rect.top.toFloat(),
                        dpToPx(4f),
                        mPolylinePaint
                    )
                }

                // Runs on every draw while a bar is selected, not only after a tap, so a listener
                // can get repeated calls for the same bar.
                onClickListener?.onHistogramClick(
                    rect.centerX(), data[mHistogramIndex]
                )
            } else {
                // Reached when the index has no drawn bar, such as -1 or a preset index past the
                // data. The position is then computed from the index alone, and the item may be
                // null.
                val centerX = getHistogramRect(mHistogramIndex).centerX()
                onClickListener?.onHistogramClick(centerX, data.getOrNull(mHistogramIndex))
            }
        }
        canvas.restore()
    }


    /**
     * Uses the current measuredWidth, so the bar width reflects the real size only once the view
     * has been measured.
     */
    fun setData(list: List<SportsHistogramBean>, isMiddleLine: Boolean = true) {
        // Returns without redrawing only when handed the very list instance the view holds.
        if (this.data === list) return
        this.data.clear()
        this.data.addAll(list)
        val num = if (data.isEmpty()) mHistogramNum else data.size
        histogramWidth =
            (measuredWidth - mFormPaddingStart - mFormPaddingEnd - (mHistogramPadding * (num - 1))) / num
        this.isMiddleLine = isMiddleLine
        // postInvalidate lets this be called from outside the UI thread.
        postInvalidate()
    }


    /**
     * Picks the smallest whole step that lets mLines steps reach the largest value. A maximum of
     * 23 over 5 lines gives ceil(4.6) = 5, an axis up to 25. Empty data or a maximum of zero or
     * less gives 1.
     */
    private fun getMaxScale(): Int {
        val maxValue = data.map { it.value }.maxOrNull()
        return if (maxValue == null || maxValue <= 0) {
            1
        } else {
            ceil(maxValue / mLines).roundToInt()
        }
    }

    //确定文字的长度
    private fun getFontLength(paint: TextPaint, str: String): Float {
        return paint.measureText(str)
    }

    //确定文字的高度
    private fun getFontHeight(paint: TextPaint): Float {
        val fm = paint.fontMetrics
        return (fm.descent - fm.ascent)
    }

    //根据文本边界获取高度
    private fun getFontHeight(paint: TextPaint, text: String): Int {
        var rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.height()
    }

    private fun dpToPx(dpValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics
        )
    }

    private fun spToPx(spVal: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, spVal, context.resources.displayMetrics
        )
    }

    private fun getColor(color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    /**
     * x is the bar's center in view pixels; item is null when the selected index has no data.
     */
    interface OnHistogramClickListener {
        fun onHistogramClick(x: Int, item: SportsHistogramBean?)
    }
}
