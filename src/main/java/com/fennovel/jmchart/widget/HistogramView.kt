/*
 * Draws a day-long bar chart. Health entries are deduplicated by time and turned into a
 * day-fraction x and a step-count y. setTimeArray converts them to pixel pairs, and onDraw paints
 * optional background bars, a dashed grid with value labels, time labels and an optional vertical
 * marker line. dataPoints and healthAllBeanList share indices, so a bar index found by a touch
 * also picks the bean passed to the listener. setTimeArray and onDraw hold the same lock while
 * they use dataPoints. Pixel values depend on the view size when data is set, and onSizeChanged
 * recomputes them.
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
import android.view.MotionEvent
import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock

/**
 * 自定义柱形图 View，支持显示数据点、虚线、文本标签等功能。
 * 
 * 功能特性：
 * - 显示柱形数据点
 * - 支持背景圆角矩形效果
 * - 可配置的虚线网格
 * - 支持点击查看详细数据
 * - 可显示垂直参考线
 */
class HistogramView : View {

    /**
     * 最大Y轴值
     */
    private var maxY: Float = 100f

    /**
     * 最大X轴值
     */
    private var maxX = 24

    /**
     * X轴起始偏移量
     */
    private var xOffset: Float = 0f

    /**
     * Y轴底部偏移量
     */
    private var yOffset: Float = 0f

    /**
     * 柱子宽度（描边宽度）
     */
    private var mStrokeWidth: Float = 0f

    /**
     * 柱子填充颜色
     */
    private var mStrokeColor = 0

    /**
     * 背景柱子颜色
     */
    private var mBgStrokeColor = 0

    /**
     * 是否显示背景柱子
     */
    private var isShowBg = false

    /**
     * 文本字体大小
     */
    private var mTextSize: Int = 0

    /**
     * 文本颜色
     */
    private var mTextColor = 0

    /**
     * 柱子圆角半径
     */
    private var cornerRadius = 5

    /**
     * 虚线网格数量
     */
    private var dashedLineNum = 4

    /**
     * 虚线颜色
     */
    private var dashedLineColor = Color.parseColor("#ECECEC")

    /**
     * 今日零点时间戳（毫秒）
     */
    var toDayTime: Long = 0

    /**
     * X轴标签文本列表
     */
    private val textArrs = ArrayList<String>()

    /**
     * 单位字符串
     */
    var unitStr: String? = null

    /**
     * 垂直参考线颜色
     */
    private var verticalLineColor: Int = 0

    /**
     * 柱形图数据点列表（X坐标，Y坐标）
     */
    private val dataPoints = ArrayList<Pair<Long, Float>>()

    /**
     * 健康数据列表
     */
    private val healthAllBeanList = ArrayList<HealthAllBean>()

    /**
     * 是否允许点击显示垂直参考线
     */
    private var lineClick: Boolean = false

    /**
     * 柱形图画笔
     */
    private var linePaint = Paint()

    /**
     * 背景柱形图画笔
     */
    private var bgLinePaint = Paint()

    /**
     * 文本画笔
     */
    private var textPaint = Paint()

    /**
     * 通用路径对象
     */
    private val path = Path()

    /**
     * 垂直参考线画笔
     */
    private var verticalLinePaint = Paint()

    /**
     * 虚线画笔
     */
    private var dashedLinePaint = Paint()

    /**
     * 虚线路径
     */
    private var dashedLPath = Path()

    /**
     * 上一次垂直参考线的X坐标
     */
    private var lastVerticalLineX = -1

    /**
     * 当前垂直参考线的X坐标
     */
    var verticalLineX = -1

    /**
     * 复制的垂直参考线X坐标
     */
    var copyVerticalLineX = -1

    /**
     * 线程锁，保证 setTimeArray 本身的原子性
     */
    private val lock = ReentrantLock()

    /**
     * 数字格式化对象。
     */
    private val decimalFormat = DecimalFormat("#.##")

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The order matters: the default labels are added first, then the XML attributes fill the
     * fields, and only then does processLogic copy those fields into the paints. Paints set up
     * before initAttrs would keep the field defaults.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(context, attrs)

        processLogic()

    }

    fun getAttrs(): IntArray? {
        return R.styleable.HistogramView
    }

    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        val styleableAttrs = getAttrs()
        if (styleableAttrs != null) {
            // If obtainStyledAttributes is not reached, a null TypedArray goes on, and initAttr
            // then leaves every field at its declared default.
            val typedArray = context?.obtainStyledAttributes(attrs, styleableAttrs)
            initAttr(typedArray)
            typedArray?.recycle()
        }
    }

    private fun initAttr(typedArray: TypedArray?) {
        typedArray?.let {
            mStrokeWidth = typedArray.getDimension(
                R.styleable.HistogramView_histogramStrokeWidth,
                JMSizeUtils.dp2px(2f).toFloat()
            )
            mStrokeColor = typedArray.getColor(
                R.styleable.HistogramView_histogramStrokeColor,
                Color.parseColor("#F05050")
            )
            dashedLineColor = typedArray.getColor(
                R.styleable.HistogramView_histogramDashedLineColor,
                Color.parseColor("#ECECEC")
            )
            xOffset =
                typedArray.getDimension(
                    R.styleable.HistogramView_histogramXOffset,
                    0f
                ).toFloat()
            yOffset =
                typedArray.getDimension(R.styleable.HistogramView_histogramYOffset, 0f).toFloat()
            dashedLineNum =
                typedArray.getInt(R.styleable.HistogramView_histogramDashedLineNum, 4)
            maxX =
                typedArray.getInt(R.styleable.HistogramView_histogramMaxX, 24)
            // The fallback 12 goes through getDimensionPixelSize as a raw pixel value, not a
            // scaled one.
            mTextSize =
                typedArray.getDimensionPixelSize(
                    R.styleable.HistogramView_histogramTextSize,
                    12
                )
            cornerRadius =
                typedArray.getDimensionPixelSize(R.styleable.HistogramView_histogramCornerRadius, 12)
            mTextColor =
                typedArray.getColor(
                    R.styleable.HistogramView_histogramTextColor,
                    Color.parseColor("#FF3A3A")
                )
            mBgStrokeColor =
                typedArray.getColor(
                    R.styleable.HistogramView_histogramBgStrokeColor,
                    Color.parseColor("#FF3A3A")
                )
            verticalLineColor =
                typedArray.getColor(
                    R.styleable.HistogramView_histogramVerticalLineColor,
                    Color.parseColor("#FF3A3A")
                )
            lineClick =
                typedArray.getBoolean(R.styleable.HistogramView_histogramClick, false)
            isShowBg =
                typedArray.getBoolean(R.styleable.HistogramView_histogramIsShowBg, false)

            unitStr =
                typedArray.getString(R.styleable.HistogramView_histogramUnit)


        }
    }


    /**
     * Converts pairs of (x pixel offset, raw value) into (x, canvas y) bars. It also sets maxY
     * and, when clicking is on and no marker is set yet, places the marker. Callers must pass
     * arrays of at least two elements.
     */
    fun setTimeArray(timeArray: List<LongArray>?) {


        lock.lock()

        try {
            val ysArr = ArrayList<Long>()
            timeArray?.forEach {
                ysArr.add(it[1])
            }

            if (!timeArray.isNullOrEmpty()) {
                // Rounds the largest value up to the next multiple of 50, even when it already is
                // one. For example, 123 gives (2 + 1) * 50 = 150, and 100 also gives 150.
                maxY = ((ysArr.max() / 50f).toInt() + 1) * 50f
            }

            val list = ArrayList<Pair<Long, Float>>()
            timeArray?.forEach {
                val yValue =
                    it[1]
                // The y value is measured from the top of the canvas, with yOffset added back,
                // because onDraw subtracts it again. For example, with height 400, yOffset 20,
                // paddingTop 10, maxY 150 and value 75: 380 - (370 / 150 * 75) + 20 = 215, so the
                // bar top is drawn at 195.
                val trueY = getLineHeight() -
                        ((getLineHeight() - paddingTop) / maxY * yValue) + yOffset
                list.add(
                    Pair(
                        it[0],
                        trueY
                    )
                )
            }


            dataPoints.clear()
            dataPoints.addAll(list)

            if (lineClick) {
                if (verticalLineX == -1) {
                    if (!timeArray.isNullOrEmpty()) {


                        // This is the y a zero value maps to. Bars with exactly this y are left
                        // out, so the first marker lands on the middle bar among the non-zero
                        // ones.
                        val trueY = getLineHeight() - ((getLineHeight() - paddingTop) / maxY * 0) + yOffset
                        val ls = list.filter {
                            it.second != trueY
                        }

                        if (ls.isNotEmpty()) {
                            // The marker sits at the horizontal centre of that bar, which is the
                            // same snapping onTouchEvent uses.
                            verticalLineX = (ls[ls.size / 2].first + xOffset + mStrokeWidth / 2).toInt()
                        }


                    }
                }
            }

            // postInvalidate is used, so the redraw is queued on the UI thread even when this runs
            // on another thread.
            postInvalidate()
        } finally {
            lock.unlock()
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no bars yet and clicking enabled, the marker starts at half the measured width.
        // copyVerticalLineX keeps that same value.
        if (dataPoints.size == 0) {
            if (lineClick) {
                copyVerticalLineX = MeasureSpec.getSize(widthMeasureSpec) / 2
                verticalLineX = copyVerticalLineX
            }
        }
    }

    /**
     * This is the canvas y of the chart baseline. Bars end here, and the bottom grid line is drawn
     * here.
     */
    private fun getLineHeight(): Float {
        return height - yOffset
    }

    private fun getLineWidth(): Float {
        return width - xOffset
    }

    /** 调用者可动态追加文本标签 */
    fun setTextArrs(textArrs: List<String>?) {
        // Nothing is cleared first. The five defaults from initView stay at the front, each call
        // adds more, and no redraw is requested.
        if (textArrs != null) {
            this.textArrs.addAll(textArrs)
        }
    }

    /** 核心绘制逻辑 */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        lock.lock()
        try {
        if (dataPoints.size > 0) {
            if (isShowBg) {
                // —— 1. 绘制背景圆角矩形柱 —— //
                bgLinePaint.color = mBgStrokeColor
                dataPoints.forEach {
                    val xValue = it.first
                    // A stored y of exactly -1 marks an entry to skip, both here and in the
                    // foreground pass.
                    if (it.second == -1f) {
                        return@forEach
                    }
                    // 仅顶部两个角为圆角
                    val left = xValue + xOffset
                    val f = mStrokeWidth
                    // The radius pairs run top-left, top-right, bottom-right, bottom-left, so only
                    // the top two corners are rounded. cornerRadius is not used for this.
                    val float = floatArrayOf(100f, 100f, 100f, 100f, 0f, 0f, 0f, 0f)


                    // Background bars span the full plot height, from paddingTop down to the
                    // baseline.
                    mRecf.set(left, paddingTop.toFloat(), left + f, getLineHeight())
                    path.reset()
                    path.addRoundRect(mRecf, float, Path.Direction.CW)
                    canvas.drawPath(path, bgLinePaint)
                }
            }

        }
        // —— 2. 绘制虚线网格 —— //
        // 计算垂直间距
        val intervalY = (getLineHeight() - paddingTop) / (dashedLineNum - 1)
        // Y 轴刻度值
        for (i in 0 until dashedLineNum) {
            // The loop runs from the baseline upward. With dashedLineNum 4, height 400, yOffset 20
            // and paddingTop 10, the spacing is 370 / 3, so i = 0 draws at 380 and i = 3 draws at
            // 10.
            val startY = height - (intervalY * i + yOffset)


            dashedLPath.reset()
            dashedLPath.moveTo(xOffset, startY)
            dashedLPath.lineTo(xOffset + getLineWidth(), startY)
            canvas.drawPath(dashedLPath, dashedLinePaint)
            // 计算刻度


            val yValue = maxY / (dashedLineNum - 1) * i
            var str = yValue.toInt().toString()
            // Values of 1000 or more are shown in thousands with up to two decimals and the unit
            // appended. For example, 1500 becomes "1.5" plus unitStr. Smaller values are truncated
            // to an integer with no unit.
            if (yValue >= 1000) {
                str = decimalFormat.format(yValue / 1000f).toString() + (unitStr ?: "")
            }
            // The label is right-aligned to end a fixed gap left of xOffset, and its baseline is
            // shifted so the text sits roughly centred on the grid line.
            val xo = textPaint.measureText(str)
            // 绘制刻度文本（与虚线垂直居中，右对齐）
            canvas.drawText(
                str,
                (xOffset - xo - JMSizeUtils.dp2px(
                    2f
                )),
                startY + getFontHeight() / 2 - JMSizeUtils.dp2px(2f), textPaint
            )
        }
        // X 轴时间标签，在画布底部等间距绘制
        textArrs.forEachIndexed { index, text ->
            val f = textPaint.measureText(text)
            // Each label's own width is taken off the plot width before spacing it. This puts the
            // first label at xOffset and makes the last one end at the right edge. The baseline is
            // at the bottom of the canvas.
            val startX = (getLineWidth() - f) / (textArrs.size - 1) * index



            canvas.drawText(
                text,
                xOffset + startX,
                height.toFloat(),
                textPaint
            )
        }
        // —— 3. 绘制实际数据柱形 —— //
        if (dataPoints.size > 0) {
            dataPoints.forEach {
                val xValue = it.first
                val ys = it.second
                if (ys == -1f) {
                    return@forEach
                }
                val f = ys

                // 仅顶部两个角为圆角

                val left = xValue + xOffset
                val f2 = mStrokeWidth
                val float = floatArrayOf(100f, 100f, 100f, 100f, 0f, 0f, 0f, 0f)


                // The top subtracts the yOffset that setTimeArray added. A zero value therefore
                // gives a rectangle of zero height at the baseline.
                mRecf.set(left, f - yOffset, left + f2, getLineHeight())


                path.reset()
                path.addRoundRect(mRecf, float, Path.Direction.CW)
                canvas.drawPath(path, linePaint)
            }
        }

        // —— 4. 绘制垂直参考线（可选） —— //
        if (lineClick) {
            // The marker runs from paddingTop to the baseline. It is drawn even while
            // verticalLineX is still -1.
            canvas.drawLine(
                verticalLineX.toFloat(),
                paddingTop.toFloat(),
                verticalLineX.toFloat(),
                height - yOffset,
                verticalLinePaint
            )

        }
        } finally {
            lock.unlock()
        }
    }

    interface OnHistogramListener {
        fun onHistogram(verticalLineX: Int, bean: HealthAllBean?)
    }

    var listener: OnHistogramListener? = null

    /**
     * Duplicate times keep the last entry in the list, and the result is sorted by ascending time.
     * toDayTime must be set before this call, because x is derived from the time minus toDayTime.
     */
    fun setHealthAllBeanList(newList: List<HealthAllBean>?) {
        // 1. 按时间去重（保留每个时间的最后一个）
        val uniqueData = newList?.associateBy { it.time }
            ?.values
            ?.sortedBy { it.time }



        // 重置垂直线记录值
        verticalLineX = -1
        // Clearing the beans and then setting data keeps the bean order the same as dataPoints,
        // which the touch lookup relies on.
        healthAllBeanList.clear()
        uniqueData?.apply {
            healthAllBeanList.addAll(this)

        }

        val map = ArrayList<LongArray>()
        uniqueData?.forEach {
            val result = it.time - toDayTime
            val l = LongArray(2)
            // Uses the plot width at call time; onSizeChanged recomputes it on resize.
            l[0] = calculateXCoordinate(getLineWidth().toInt(), result)
            // The y value comes from the step count, and setTimeArray later scales it against
            // maxY.
            l[1] = it.step.toLong()
            map.add(
                l
            )
        }

        setTimeArray(map)
    }

    /** 初始化默认文本标签 */
    fun initView() {
        textArrs.add("00:00")
        textArrs.add("06:00")
        textArrs.add("12:00")
        textArrs.add("18:00")
        textArrs.add("24:00")
    }

    /**
     * The full line height comes from ascent to descent, and the grid labels use it for vertical
     * centring.
     */
    fun getFontHeight(): Float {
        val fm = textPaint.fontMetrics
        return fm.descent - fm.ascent
    }

    fun processLogic() {
        linePaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = mStrokeColor
        }
        bgLinePaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = mBgStrokeColor
        }
        textPaint.apply {
            isAntiAlias = true
            color = mTextColor
            textSize = mTextSize.toFloat()
        }

        verticalLinePaint.apply {
            isAntiAlias = true
            color = verticalLineColor
            // These stroke widths and the 10-on, 5-off dash pattern are raw pixels, not XML
            // attributes.
            strokeWidth = 3f
            style = Paint.Style.STROKE
        }

        dashedLinePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = dashedLineColor
            isAntiAlias = true
            pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        }

    }

    private val mRecf = RectF()
    /**
     * Touches are consumed only when there are bars and clicking is enabled. Otherwise false lets
     * the event pass on.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dataPoints.isEmpty()) {
            return false
        }
        if (!lineClick) {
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

        // The touch x is clamped into 0..width. If it falls on a bar, the marker snaps to the bar
        // centre and that bean is reported. If not, the marker goes back to the last snapped
        // position, which is -1 before any snap.
        checkXY()
        val findNearestPoint = findNearestPoint(verticalLineX.toFloat())
        JMLogUtils.e("位置：" + findNearestPoint)
        var bean: HealthAllBean? = null
        if (findNearestPoint != -1) {
            verticalLineX =
                (dataPoints.get(findNearestPoint).first + xOffset + mStrokeWidth / 2).toInt()

            bean = healthAllBeanList.get(findNearestPoint)
            lastVerticalLineX =
                verticalLineX
        } else {
            verticalLineX = lastVerticalLineX
        }

        // The listener is called for every handled touch action, including each move, and gets
        // null when no bar is hit.
        listener?.onHistogram(verticalLineX, bean)
        invalidate()

        return true
    }


    /**
     * This looks up the bar under the current marker position, using the same tolerance as
     * touches.
     */
    fun getSelBean(): HealthAllBean? {
        val findNearestPoint = findNearestPoint(verticalLineX.toFloat())
        return if (findNearestPoint != -1) {
            healthAllBeanList.get(findNearestPoint)
        } else {
            null
        }
    }

    fun clearView() {
        dataPoints.clear()
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // clearView empties only dataPoints, so the kept beans are not redrawn after it.
        if (dataPoints.isNotEmpty() && healthAllBeanList.isNotEmpty()) {
            // Rebuilding from the kept beans recomputes each x against the new plot width.
            setHealthAllBeanList(ArrayList(healthAllBeanList))
        }
    }

    private fun checkXY() {
        // The value is clamped so the marker cannot be drawn off the left or right edge of the
        // view.
        if (verticalLineX <= 0) {
            verticalLineX = 0
        }
        if (verticalLineX >= getWidth()) {
            verticalLineX = getWidth()
        }

    }

    /**
     * Returns the first bar, in list order, whose span widened by 3 dp on each side contains
     * targetX, not the closest one. It returns -1 when the list is empty or nothing matches.
     */
    fun findNearestPoint(targetX: Float): Int {
        if (dataPoints.isEmpty()) return -1

        val dp2px = JMSizeUtils.dp2px(3f)
        dataPoints.forEachIndexed { index, point ->
            val startX = point.first.toFloat() + xOffset
            val endX = point.first.toFloat() + xOffset + mStrokeWidth
            val f = dp2px.toFloat()
            if ((targetX >= startX - f) && targetX <= endX + f) {
                return index
            }
        }

        return -1
    }


    /**
     * Maps an offset within a day to a pixel. For example, width 720 and 6 hours gives 21,600,000
     * / 86,400,000 = 0.25, which is 180. Offsets outside 0..one day land outside the plot.
     */
    private fun calculateXCoordinate(screenWidth: Int, randomMillis: Long): Long {
        // 总毫秒数（一天）
        val totalMillisInDay = 24f * 60 * 60 * 1000
        // 时间比例
        val timeRatio = randomMillis / totalMillisInDay
        // 转换到屏幕宽度
        return (screenWidth * timeRatio).toLong()
    }

}
