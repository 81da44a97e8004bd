/*
 * Draws a one-day dot chart: dashed horizontal grid lines with Y tick labels, time labels along
 * the bottom, a dot plus a bitmap icon for each reading, and an optional vertical selection line.
 * Readings enter through setHealthAllBeanList, which maps each bean's time and bo value to an x/y
 * pixel pair via calculateXCoordinate and setTimeArray. The pairs are stored in dataPoints, which
 * onDraw and the touch handling read. Filled this way, dataPoints and healthAllBeanList share
 * indexes, so an index from findNearestPoint also selects the matching bean. Pixel positions
 * depend on the current size, so onSizeChanged reruns the conversion.
 */
package com.fennovel.jmchart.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Attributes are read and paints are configured once, in the first init block. lineHeight and
 * lineWidth are computed from the current size each time they are read.
 */
class DotChartView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    /** x偏移量 */
    private var xOffset: Float = 0f
    /** y偏移量 */
    private var yOffset: Float = 0f

    /** 圆点画笔 */
    private var dotPaint = Paint()
    /** 文字画笔 */
    private var textPaint = Paint()

    /** 线画笔 */
    private var verticalLinePaint = Paint()
    /** 虚线画笔 */
    private var dashedLinePaint = Paint()
    /** 虚线颜色 */
    private var dashedLineColor = Color.parseColor("#ECECEC")
    /** 虚线绘制 */
    private var dashedLPath = Path()

    /** 虚线数量 */
    private var dashedLineNum: Int = 3
    /** 圆点半径 */
    private var dotWidth = 0f
    /** 点颜色 */
    private var dotColor = 0

    /** x坐标数组 */
    private val textArrs: ArrayList<String> = arrayListOf()
    /** Y轴最小值 */
    private var minY = 90
    /** Y轴Max值 */
    private var maxY = 0f
    /** 最大X值 */
    private var maxX = 24
    /** Y轴刻度间距 */
    private var interval = 5f

    /** 绘制区域的高度 */
    private val lineHeight: Float
        get() = this@DotChartView.height - yOffset
    /** 绘制区域的宽度 */
    private val lineWidth: Float
        get() = this@DotChartView.width - xOffset

    /** 点坐标数组 */
    private val dataPoints: MutableList<Pair<Long, Float>> = arrayListOf()
    /** 文字颜色 */
    private var mTextColor: Int = 0

    /**
     * Holds only beans with bo != 0, in the same order as dataPoints, so an index into dataPoints
     * also indexes this list.
     */
    private val healthAllBeanList: MutableList<HealthAllBean> = arrayListOf()

    /**
     * Reference time in milliseconds that maps to x = 0; each bean's time minus this value is
     * spread across the width, so set it before calling setHealthAllBeanList.
     */
    var toDayTime = 0L

    /** 文字大小 */
    private var mTextSize: Int = 0
    /** 竖线颜色 */
    private var lineChartVerticalLineColor: Int = 0
    /** 是否可以点击 */
    private var lineClick = false
    /** 竖线x坐标 */
    var verticalLineX = -1
    /** 竖线x坐标副本 */
    var copyVerticalLineX = -1

    var listener: OnDotChartListener? = null

    /**
     * Guards dataPoints between a refill in setTimeArray and the copy taken in onDraw.
     */
    private val lock = ReentrantLock()

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Order matters here: initView fills the five default labels, and processLogic must follow
     * initAttrs because the paints copy colors and text size at this moment; changing those fields
     * later does not update the paints.
     */
    init {
        initView()
        initAttrs(context, attrs)
        processLogic()
    }

    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        // getAttrs never returns null, so this block always runs; with a null context the array is
        // null, no attribute is read and the defaults stay.
        getAttrs()?.let { styleable ->
            val array = context?.obtainStyledAttributes(attrs, styleable)
            initAttr(array)
            array?.recycle()
        }
    }

    /**
     * After the attributes are read, maxY is derived as minY plus interval per grid gap: with the
     * defaults of 3 lines and interval 5, maxY = 5*2 + 90 = 100; with 5 lines it would be 110.
     */
    private fun initAttr(typedArray: TypedArray?) {
        typedArray?.run {
            dotWidth =
                getDimension(R.styleable.DotChartView_dotWidth, JMSizeUtils.dp2px(2f).toFloat())
            dotColor =
                getColor(R.styleable.DotChartView_dotColor, Color.parseColor("#F05050"))

            dashedLineColor = getColor(R.styleable.DotChartView_dotDashedLineColor,
                Color.parseColor("#ECECEC"))

            xOffset = getDimension(R.styleable.DotChartView_dotXOffset, 0f)
            yOffset = getDimension(R.styleable.DotChartView_dotYOffset, 0f)
            dashedLineNum = getInt(R.styleable.DotChartView_dotDashedLineNum, 3)
            maxX = getInt(R.styleable.DotChartView_dotMaxX, 24)
            // The fallback 12 is in pixels, not sp.
            mTextSize = getDimensionPixelSize(R.styleable.DotChartView_dotTextSize, 12)
            mTextColor = getColor(R.styleable.DotChartView_dotTextColor, Color.parseColor("#FF3A3A"))
            lineChartVerticalLineColor = getColor(
                R.styleable.DotChartView_dotVerticalLineColor,
                Color.parseColor("#FF3A3A")
            )
            lineClick = getBoolean(R.styleable.DotChartView_dotClick, false)
        }
        /*Y轴上限*/
        maxY = (interval * (dashedLineNum - 1)) + minY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no data and a clickable chart, the line starts at mid-width, e.g. 300 for a
        // measured width of 600; setHealthAllBeanList later resets it to -1 so new data recenters
        // it.
        if (dataPoints.size == 0) {
            /*数据是空的*/
            if (lineClick) {
                copyVerticalLineX = MeasureSpec.getSize(widthMeasureSpec) / 2
                verticalLineX = copyVerticalLineX
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // clearView empties only dataPoints, so the kept beans are not redrawn after it.
        if (dataPoints.isNotEmpty() && healthAllBeanList.isNotEmpty()) {
            // Rebuilding recomputes x from the new lineWidth and y from the new lineHeight, and
            // also moves the selection back to the middle point.
            setHealthAllBeanList(ArrayList(healthAllBeanList))
        }
    }

    /** 设置点数据
    * 每项 [0] 点的横坐标
    * [1] 数值，-1 不绘制
    * */
    fun setTimeArray(timeArray: MutableList<LongArray>?) {
        setTimeArray(timeArray, true)
    }

    /**
     * y maps value 0 to the bottom of the area and maxY - minY to paddingTop, then adds yOffset,
     * which onDraw subtracts again. Example: height 200, yOffset 20, paddingTop 0, range 10, value
     * 5 gives 180 - 18*5 + 20 = 110.
     */
    private fun setTimeArray(timeArray: MutableList<LongArray>?, skipUnset: Boolean) {
        lock.withLock {
            val timePointArr: MutableList<Long> = arrayListOf()
            timeArray?.forEach {
                timePointArr.add(it[1])
            }
            /**计算点的坐标 */
            val pixData: MutableList<Pair<Long, Float>> = arrayListOf()
            timeArray?.forEach {
                val value = it[1]
                // A value of -1 becomes the marker -1f, which onDraw skips. Bean data passes false
                // because bo 89 minus minY 90 is also -1 and must still be drawn.
                val y = if (skipUnset && value == -1L) {
                    -1f
                } else {
                    ((lineHeight - ((lineHeight - paddingTop) / (maxY - minY)) * value)) + yOffset
                }
                pixData.add(Pair(it[0], y))
            }
            // Clearing and refilling happen under the lock, so onDraw never copies a half-filled
            // list.
            dataPoints.clear()
            dataPoints.addAll(pixData)
            if (lineClick && verticalLineX == -1 && !timeArray.isNullOrEmpty()) {
                // Only an unset line is moved, to the middle point's x plus xOffset: index 2 for
                // both 5 and 4 points.
                verticalLineX = (pixData[pixData.size / 2].first.toFloat() + xOffset).toInt()
            }
            // postInvalidate allows this to be called off the UI thread.
            postInvalidate()
        }
    }

    /**
     * Appends to the labels already present, including the five added by initView; no label is
     * removed.
     */
    fun setTextArrs(textArrs: MutableList<String>?) {
        textArrs?.let {
            this.textArrs.addAll(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        /**绘制虚线 */
        val dashedLineNumTmp = (lineHeight - paddingTop) / (dashedLineNum - 1)
        // Line i sits i gaps above the bottom of the area, so the first line is at height -
        // yOffset and the last one at paddingTop.
        for (i in 0 until dashedLineNum) {
            val y = height - ((i * dashedLineNumTmp) + yOffset)
            dashedLPath.reset()
            dashedLPath.moveTo(xOffset, y)
            dashedLPath.lineTo(lineWidth + xOffset, y)
            canvas.drawPath(dashedLPath, dashedLinePaint)
            /*绘制Y轴刻度值*/
            val yr = ((i * ((maxY - minY) / (dashedLineNum - 1))).toInt() + minY).toString()
            val tw = textPaint.measureText(yr)
            // Labels are right-aligned 2dp left of xOffset and lowered by half the font height
            // (less 2dp) so they sit around the line. The value is i*(range/(n-1)) truncated plus
            // minY, giving 90, 95 and 100 with the defaults.
            canvas.drawText(
                yr, (xOffset - tw) - JMSizeUtils.dp2px(2f),
                y + (getFontHeight() / 2) - JMSizeUtils.dp2px(2f), textPaint
            )
        }

        /*绘制文字*/
        textArrs.forEachIndexed { index, s ->
            val tw = textPaint.measureText(s)
            // Each label's own width tw sets its step, so the last label's right edge lands at
            // xOffset + lineWidth. The baseline is the view's bottom edge, so yOffset must leave
            // room for the text.
            canvas.drawText(
                s, xOffset + (index * ((lineWidth - tw) / (textArrs.size - 1))),
                height.toFloat(), textPaint
            )
        }

        /* 绘制点*/
        if (dataPoints.size > 0) {
            if (textArrs.size > 0) {
                textPaint.measureText(textArrs[0])
            }
            // A copy taken under the lock, since setTimeArray may refill the list meanwhile.
            lock.withLock { ArrayList(dataPoints) }.forEach {
                // dotWidth is used as the radius, and the centre is shifted by dotWidth/2 right
                // and up. Subtracting yOffset cancels the yOffset added in setTimeArray.
                if (it.second != -1f) {
                    /*画点*/
                    canvas.drawCircle(
                        it.first + xOffset + (dotWidth / 2),
                        it.second - yOffset - (dotWidth / 2),
                        dotWidth, dotPaint
                    )
                    // The icon is centred on the same point as the circle by subtracting half its
                    // width and height.
                    canvas.drawBitmap(bitmap,it.first + xOffset + (dotWidth / 2) - bitmapCenterX,
                        it.second - yOffset - (dotWidth / 2) - bitmapCenterY,dotPaint)
                }
            }
        }
        if (lineClick) {
            /**绘制纵坐标线 */
            if (textArrs.size > 0) {
                textPaint.measureText(textArrs[0])
            }
            // The line is shifted by dotWidth/2 so a snapped line passes through the dot centres,
            // and it runs from paddingTop to the bottom of the area.
            canvas.drawLine(
                verticalLineX.toFloat() + (dotWidth / 2), paddingTop.toFloat(),
                (verticalLineX.toFloat()) + (dotWidth / 2),
                height.toFloat() - yOffset, verticalLinePaint
            )
        }
    }

    /**
     * 设置解析好分数的数据源
     */
    fun setHealthAllBeanList(newList: MutableList<HealthAllBean>?) {
        // associateBy keeps the last bean for each repeated time, and the remaining beans are
        // sorted by ascending time.
        val list = newList?.associateBy { it.time }?.values
            ?.sortedBy { it.time }
        // Resetting lets setTimeArray recentre the selection on the new data.
        verticalLineX = -1
        healthAllBeanList.clear()
        val colorArr = mutableListOf<LongArray>()
        list?.forEach {
            // Beans with bo 0 are left out of both lists together, which keeps their indexes
            // aligned.
            if (it.bo != 0) {
                // x is computed from the current lineWidth and recomputed from onSizeChanged
                // on resize. Two dot widths are taken off so a point at 24:00 stays inside the
                // area.
                colorArr.add(
                    longArrayOf(
                        calculateXCoordinate(
                            (lineWidth.toInt() - (dotWidth * 2)).toInt(), it.time - toDayTime
                        ), it.bo - minY.toLong()
                    )
                )
                healthAllBeanList.add(it)
            }
        }

        setTimeArray(colorArr, false)
    }

    fun initView() {
        textArrs.add("00:00")
        textArrs.add("06:00")
        textArrs.add("12:00")
        textArrs.add("18:00")
        textArrs.add("24:00")
    }

    fun getAttrs() = R.styleable.DotChartView

    /**
     * ascent is negative, so the difference is the full text height.
     */
    fun getFontHeight(): Float {
        val fontMetrics = textPaint.fontMetrics
        return fontMetrics.descent - fontMetrics.ascent
    }

    lateinit var bitmap : Bitmap
    init {
        // This init block runs after the first one, since blocks run in declaration order; the
        // lazy centres below read the bitmap only after it is set.
        bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_10_bloodoxygen)
    }

    private val bitmapCenterX: Float by lazy {
        bitmap.width / 2.0f
    }
    private val bitmapCenterY: Float by lazy {
        bitmap.height / 2.0f
    }

    /**
     * Each paint takes the field values current at call time.
     */
    fun processLogic() {
        /* 绘制圆点画笔*/
        dotPaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = dotColor
        }
        /* 绘制文字画笔*/
        textPaint.run {
            isAntiAlias = true
            color = mTextColor
            textSize = mTextSize.toFloat()
        }

        /* 绘制竖线画笔*/
        verticalLinePaint.run {
            isAntiAlias = true
            color = lineChartVerticalLineColor
            strokeWidth = 3f
            style = Paint.Style.STROKE
        }
        /* 绘制虚线画笔*/
        dashedLinePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            /**设置画笔的颜色*/
            color = dashedLineColor
            isAntiAlias = true
            /**虚线效果 第一个参数：代表实线的长度 第二个参数：空格的长度 */
            pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the gesture to the parent when there is nothing to select.
        if (dataPoints.isEmpty() || !lineClick) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                verticalLineX = event.x.toInt()
                verticalLineX = event.x.toInt()
                verticalLineX = event.x.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                verticalLineX = event.x.toInt()
                verticalLineX = event.x.toInt()
            }
            MotionEvent.ACTION_UP -> {
                verticalLineX = event.x.toInt()
            }
        }
        checkXY()
        // xOffset is subtracted because the stored x values do not include it.
        val nearestIndex = findNearestPoint(verticalLineX - xOffset)
        JMLogUtils.e("位置：" + nearestIndex)
        var bean: HealthAllBean? = null
        nearestIndex.apply {
            if (this != -1) {
                val second = dataPoints[this]
                // Snaps the line onto the nearest point's x.
                verticalLineX = (second.first.toFloat() + xOffset).toInt()
                if (second.second != -1f) {
                    verticalLineX = (second.first.toFloat() + xOffset).toInt()
                    // This relies on the index alignment between healthAllBeanList and dataPoints.
                    bean = healthAllBeanList[this]
                }
            }
        }
        // Fires on every down, move and up event; bean is null when no point was found.
        listener?.onDotChart(verticalLineX, bean)
        invalidate()
        return true
    }

    /**
     * Finds the bean under the current line position without any touch event, using the same
     * lookup as onTouchEvent.
     */
    fun getSelBean(): HealthAllBean? {
        var bean: HealthAllBean? = null
        findNearestPoint(verticalLineX - xOffset).apply {
            if (this != -1) {
                bean = healthAllBeanList[this]
            }
        }
        return bean
    }

    /**
     * 全部删除
     */
    fun clearView() {
        dataPoints.clear()
        postInvalidate()
    }

    /**
     * Clamps the line between xOffset and width + xOffset; with xOffset 40, a touch at x 10
     * becomes 40.
     */
    private fun checkXY() {
        if (verticalLineX.toFloat() <= xOffset) {
            verticalLineX = xOffset.toInt()
        }
        if (verticalLineX >= width + xOffset) {
            verticalLineX = (width + xOffset).toInt()
        }
    }

    /**
     * 找到数组中距离最近的点
     */
    fun findNearestPoint(targetX: Float): Int {
        // Linear scan; the strict < keeps the earlier of two tied points, so with points at 100
        // and 120 a target of 110 returns the index of 100.
        if (dataPoints.isEmpty()) return -1

        var nearestIndex = -1
        var minDistance = Float.MAX_VALUE

        dataPoints.forEachIndexed { index, point ->
            val distance = Math.abs(point.first - targetX)
            if (distance < minDistance) {
                minDistance = distance
                nearestIndex = index
            }
        }

        return nearestIndex
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be assigned to listener.
     */
    fun interface OnDotChartListener {
        fun onDotChart(verticalLineX: Int, bean: HealthAllBean?)
    }

    /**
     * Scales the millisecond offset by its share of 86,400,000 ms (one day): 6 hours is 0.25,
     * giving x = 100 for width 400. Offsets outside one day are not clamped and map outside that
     * width.
     */
    private fun calculateXCoordinate(screenWidth: Int, randomMillis: Long): Long {
        // 假设24小时对应整个屏幕宽度
        val dayInMillis = 24 * 60 * 60 * 1000 // 1天的毫秒数
        val ratio = randomMillis.toFloat() / dayInMillis
        return (screenWidth * ratio).toLong()
    }

}
