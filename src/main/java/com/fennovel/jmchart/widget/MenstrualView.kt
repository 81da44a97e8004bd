/*
 * Draws a bar chart of vertical bars with rounded tops over evenly spaced horizontal dashed guide
 * lines, with text labels along the bottom edge. Styling is read from the HistogramView styleable
 * in the constructor and then copied into Paint objects, so colours and sizes are fixed once
 * construction ends. setTimeArray stores the beans and turns each index into an x position from
 * the current width and maxX. onDraw then colours each bar by its bean's type. setMaxX and
 * setTextArrs only store values and do not request a redraw.
 */
package com.fennovel.jmchart.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.MenstrualBean
import com.fennovel.smartframe.utils.JMSizeUtils

class MenstrualView : View {

    //线颜色
    private var mStrokeColor = 0

    //虚线颜色
    private var dashedLineColor = Color.parseColor("#ECECEC")

    //画笔
    private var linePaint = Paint()

    //背景画笔
    private var bgLinePaint = Paint()

    //画笔宽度
    private var mStrokeWidth = 0f

    //距离左边边距
    private var xOffset = 0f

    //距离底部边距
    private var yOffset = 0f

    // 数据点集合
    private val dataPoints: MutableList<Pair<Float, Float>> = ArrayList()

    //是否可以点击
    private var lineClick = false
    private var textPaint: Paint = Paint()
    private var verticalLinePaint: Paint = Paint()
    /**
     * Radius in pixels for the top corners of each bar; onDraw squares off the bottom corners.
     */
    private var cornerRadius: Int = 5
    private var dashedLinePaint: Paint = Paint()
    private var dashedLPath: Path = Path()
    /**
     * onDraw divides the plot height by dashedLineNum - 1, so it expects at least two lines.
     */
    private var dashedLineNum = 4
    private val textArrs: MutableList<String> = ArrayList()
    private var mTextSize = 0
    /**
     * Number of bar slots across the chart width; setTimeArray spaces bars by the usable width
     * divided by maxX - 1.
     */
    private var maxX: Int = 24;
    private var mTextColor = 0
    private var mBgStrokeColor = 0
    private var verticalLineColor = 0
    private val mRecf: RectF = RectF()//用于定义的圆角矩形的范围


    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Order matters: processLogic copies the colours and sizes that initAttrs has just read
        // into the paints, so running it first would leave the paints with zero values.
        initView()
        initAttrs(context, attrs)
        processLogic()
    }

    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        var ta: TypedArray? = null
        // With a null context no TypedArray is obtained, ta stays null and initAttr keeps every
        // field at its declared default.
        var typeArray: IntArray? = this.attrs
        if (typeArray != null) {
            ta = context?.obtainStyledAttributes(
                attrs,
                typeArray
            )
        }
        initAttr(ta)
        // Recycling hands the TypedArray back to the framework, so it must not be read after this.
        ta?.recycle()
    }

    private fun initAttr(typedArray: TypedArray?) {
        if (typedArray != null) {
            mStrokeWidth = typedArray.getDimension(
                R.styleable.HistogramView_histogramStrokeWidth,
                JMSizeUtils.dp2px(2f).toFloat()
            )
            mStrokeColor = typedArray.getColor(
                R.styleable.HistogramView_histogramStrokeColor,
                Color.parseColor("#F05050")
            )
            // 虚线
            dashedLineColor = typedArray.getColor(
                R.styleable.HistogramView_histogramDashedLineColor,
                Color.parseColor("#ECECEC")
            )
            //偏移量
            xOffset =
                typedArray.getDimension(R.styleable.HistogramView_histogramXOffset, 0f)
            yOffset =
                typedArray.getDimension(R.styleable.HistogramView_histogramYOffset, 0f)
            dashedLineNum =
                typedArray.getInt(R.styleable.HistogramView_histogramDashedLineNum, 4)
            maxX =
                typedArray.getInt(R.styleable.HistogramView_histogramMaxX, 24)
            // These fallbacks of 12 are raw pixels, because getDimensionPixelSize takes its
            // default in pixels, unlike the dp-converted stroke width above.
            mTextSize = typedArray.getDimensionPixelSize(
                R.styleable.HistogramView_histogramTextSize,
                12
            )
            cornerRadius = typedArray.getDimensionPixelSize(
                R.styleable.HistogramView_histogramCornerRadius,
                12
            )
            mTextColor = typedArray.getColor(
                R.styleable.HistogramView_histogramTextColor,
                Color.parseColor("#FF3A3A")
            )
            mBgStrokeColor = typedArray.getColor(
                R.styleable.HistogramView_histogramBgStrokeColor,
                Color.parseColor("#FF3A3A")
            )
            verticalLineColor = typedArray.getColor(
                R.styleable.HistogramView_histogramVerticalLineColor,
                Color.parseColor("#FF3A3A")
            )
            lineClick = typedArray.getBoolean(R.styleable.HistogramView_histogramClick, false)

        }
    }


    private var beanList: MutableList<MenstrualBean>? = ArrayList()
    /**
     * X positions use the width at the time of the call, so layout and setMaxX should come first;
     * later size or maxX changes do not move existing bars. Example: width 330, xOffset 10,
     * mStrokeWidth 8 and maxX 24 give (320 - 8) / 23 ≈ 13.57 px per slot, so index 3 lands at
     * about 40.7, before onDraw adds xOffset.
     */
    fun setTimeArray(timeArray: MutableList<MenstrualBean>?) {
        beanList?.clear()
        if (timeArray != null) {
            beanList?.addAll(timeArray)
        }
        val result: MutableList<Pair<Float, Float>> = java.util.ArrayList()
        timeArray?.forEachIndexed { index, menstrualBean ->
            val x = (this.getLineWidth() - mStrokeWidth) / (maxX - 1) * index
            val pair = Pair(x, 0f)
            result.add(pair)
        }
        // dataPoints and beanList are refilled from the same list, so their indices match, which
        // onDraw relies on when it looks up each bar's type.
        dataPoints.clear()
        dataPoints.addAll(result)
        postInvalidate()
    }


    /**
     * Positions already computed by setTimeArray keep the old spacing until setTimeArray runs
     * again.
     */
    fun setMaxX(x: Int) {
        this.maxX = x
    }

    /**
     * Bottom of the plot area in view coordinates: bars end here and the lowest dashed line is
     * drawn here.
     */
    private fun getLineHeight(): Float {
        return height - yOffset
    }

    /**
     * Usable width to the right of xOffset; bars and labels spread across this span and are
     * shifted right by xOffset when drawn.
     */
    private fun getLineWidth(): Float {
        return width - xOffset
    }

    /**
     * A null list leaves the current labels in place rather than clearing them.
     */
    fun setTextArrs(list: MutableList<String>?) {
        if (list != null) {
            textArrs.clear()
            textArrs.addAll(list)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制虚线
        val lineHeight = getLineHeight()
        val contentHeight = lineHeight - paddingTop
        // Lines are spread from the plot bottom up to paddingTop inclusive. Example: height 200,
        // yOffset 20, paddingTop 10 and four lines give contentHeight 170 and spacing about 56.7,
        // so y = 180, 123.3, 66.7 and 10.
        val dashedLineSpacing = contentHeight / (dashedLineNum - 1) // 调整为虚线数减一的间距
        for (i in 0 until dashedLineNum) {
            val y: Float = height - (yOffset + (i * dashedLineSpacing))
            dashedLPath.reset()
            dashedLPath.moveTo(xOffset, y) // 起始点
            // getLineWidth() + xOffset equals the view width, so each line runs from xOffset to
            // the right edge.
            dashedLPath.lineTo(getLineWidth() + xOffset, y) // 终点
            canvas.drawPath(dashedLPath, dashedLinePaint) // 绘制路径
        }

        textArrs.forEachIndexed { index, str ->
            val textWidth = textPaint.measureText(str)
            // The first label starts at xOffset and the last ends at the right edge; the spacing
            // divides by size - 1, so at least two labels are expected.
            val x = (getLineWidth() - textWidth) / (textArrs.size - 1) * index + xOffset
            // The baseline is the view's bottom edge, so labels rise into the strip that yOffset
            // keeps below the plot.
            val y = height+0f;
            canvas.drawText(str, x, y, textPaint)
        }
        if (dataPoints.size > 0) {
            dataPoints.forEachIndexed { index, pair ->
                val x: Float = pair.first+ xOffset
                val y: Float = pair.second
                // For types outside 0 to 3 the empty branch runs, and the bar keeps whatever
                // colour bgLinePaint last had: the previous bar's colour or mBgStrokeColor.
                val type = beanList?.get(index)?.type
                when (type) {
                    0 -> bgLinePaint.color = ContextCompat.getColor(context, R.color.color_666666)
                    1 -> bgLinePaint.color = ContextCompat.getColor(context, R.color.color_EB5363)
                    2 -> bgLinePaint.color = ContextCompat.getColor(context, R.color.color_FACC15)
                    3 -> bgLinePaint.color = ContextCompat.getColor(context, R.color.color_F3903C)
                    else -> {
                    }
                }

                // 绘制背景圆角矩形
                mRecf[x, paddingTop.toFloat(), x + mStrokeWidth] = (getLineHeight())
                // Each bar is drawn twice: first as a full-height rounded rectangle, then as a
                // square-cornered strip cornerRadius tall over its bottom, so only the top corners
                // look rounded.
                val cornerRadius = this.cornerRadius
                canvas.drawRoundRect(
                    mRecf,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    bgLinePaint
                )
                // 底部圆角区域改为方角
                mRecf[x, (getLineHeight() - cornerRadius), x + mStrokeWidth] = (getLineHeight())
                // 绘制背景矩形
                canvas.drawRoundRect(mRecf, 0f, 0f, bgLinePaint)


            }
        }

    }


    /**
     * Styleable array that initAttrs reads; the HistogramView_* indices used in initAttr point
     * into it.
     */
    val attrs: IntArray?
        get() = R.styleable.HistogramView

    /**
     * 初始化数据集合
     */
    fun initView() {
        // Runs before initAttrs in the constructor, so setTimeArray and onDraw start with a
        // non-null list.
        beanList = ArrayList()
    }

    /**
     * Height of the label font as descent minus ascent; ascent is negative, so the result is the
     * full span.
     */
    fun getFontHeight(): Float {
        val fm = textPaint.fontMetrics
        return fm.descent - fm.ascent
    }
    /**
     * 处理逻辑
     */
    fun processLogic() {
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.FILL
        linePaint.color = mStrokeColor

        bgLinePaint.isAntiAlias = true
        bgLinePaint.style = Paint.Style.FILL
        // Starting bar colour; onDraw overwrites it for beans of type 0 to 3.
        bgLinePaint.color = mBgStrokeColor


        textPaint.isAntiAlias = true
        textPaint.color = mTextColor
        textPaint.textSize = mTextSize.toFloat()

        verticalLinePaint.isAntiAlias = true
        verticalLinePaint.color = verticalLineColor
        verticalLinePaint.strokeWidth = 3f
        verticalLinePaint.style = Paint.Style.STROKE


        dashedLinePaint.style = Paint.Style.STROKE
        dashedLinePaint.strokeWidth = 2f
        dashedLinePaint.color = dashedLineColor
        dashedLinePaint.isAntiAlias = true
        dashedLinePaint.pathEffect =
            DashPathEffect(floatArrayOf(10f, 5f), 0f) // 创建虚线效果10是虚线的长度，5是虚线的间隔,0是相位

    }


}
