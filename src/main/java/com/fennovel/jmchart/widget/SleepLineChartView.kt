/*
 * Draws a heart-rate or HRV line chart over a time span. setHealthAllBeanList turns beans into a
 * pixel x and a value offset above minY, builds five time labels and the average, then passes the
 * pairs to setTimeArray, which maps each value to a pixel y and stores the result. onDraw paints
 * the horizontal grid with value labels on the right, the frame, the bottom time labels, then the
 * data line, the start and end dots, a marker on the lowest value and a dashed average line. The
 * last bean call is kept so onSizeChanged can redo the pixel mapping at the real size, and
 * dataPoints is shared between setTimeArray and onDraw under lock.
 */
package com.fennovel.jmchart.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.smartframe.utils.JMCalendarUtil
import com.fennovel.smartframe.utils.JMSizeUtils
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SleepLineChartView : View {

    /**
     * Each pair holds a pixel x inside the plot area (xOffset not yet added) and a pixel y that
     * still includes yOffset. An input value of -1 is kept as -1f. Guarded by lock.
     */
    private val dataPoints = mutableListOf<Pair<Long, Float>>()
    private var linePath = Path()
    private val linePaint = Paint()
    private val lineDashedPaint = Paint()
    private val textPaint = Paint()
    private val averageLinePaint = Paint()
    private val averageTextPaint = Paint()
    private val dashedLinePaint = Paint()
    private val rectLinePaint = Paint()
    private  val bgMinCirclePaint = Paint()
    private  val circlePaint = Paint()

    private var mStrokeWidth  = 0f // Width(pixel) of a data point charts
    /**
     * Fully transparent until initAttr reads the XML colour, which processLogic then copies into
     * the line and dot paints.
     */
    private var mStrokeColor = 0x00000000

    private var mSleepLineTextWidth = 0f // Width(pixel) reserved for the Y-axis labels on the right

    private var mTextColor = 0x000000
    private var averageLineColor = 0x000000

    private var dashedLineColor : Int = android.graphics.Color.parseColor("#ECECEC")

    private var rectLineColor : Int = android.graphics.Color.parseColor("#ECECEC")

    private var bgMinCircleColor : Int = android.graphics.Color.parseColor("#ECECEC")

    private val dashedLPath = Path()

    private var dashedLineNum = 5 //折线虚线的数量
    private var xOffset = 0f
    private var yOffset = 0f
    private var mTextSize = 0

    private var maxX = 24
    private var startEndCircleWidth = 5 //起终点圆点宽度
    private var minCircleWidth = 5 //最低点圆点宽度
    private var minBGCircleWidth = 5 //最低点背景圆点宽度
    private var averageTextLeftPadding = 0 //平均线左边占位


    private val textArrs = mutableListOf<String>()

    /**
     * Derived in initAttr as interval × (dashedLineNum − 1) + minY. With the XML defaults 20, 4
     * and 20 it is 80.
     */
    private var maxY = 0f // 折线图的最大 Y 值
    /**
     * Value at the bottom grid line. Bean values are stored as their offset above it.
     */
    private var minY = 20 // 折线图的最小 Y 值
    /**
     * Value step between neighbouring grid lines.
     */
    private var interval = 20f



    /**
     * Average HR or HRV value shown beside the average line
     */
    private var averageNum = 0


    constructor(context: Context?) : this(context, null) {}
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}
    /**
     * The order matters: processLogic copies colours and sizes into the paints, so it must run
     * after initAttrs has read them, or the paints keep the field defaults such as a transparent
     * stroke and text size 0.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(context, attrs)
        processLogic()
    }


    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        //obtain data, from AttributeSets
        val attrsIds = getAttrs()
        if (attrsIds != null) {
            var typedArray: TypedArray? = null
            if (context != null) {
                typedArray = context.obtainStyledAttributes(attrs, attrsIds)
            }
            initAttr(typedArray)
            // The TypedArray is recycled straight after use, so initAttr must copy every value it
            // needs into fields.
            typedArray?.recycle()
        }
    }

    private fun initAttr(typedArray: TypedArray?) {
        //obtain data, from XML
        if (typedArray != null) {
            mStrokeWidth = typedArray.getDimension(R.styleable.SleepLineChartView_sleepLineStrokeWidth, JMSizeUtils.dp2px(2f).toFloat())
            mSleepLineTextWidth = typedArray.getDimension(R.styleable.SleepLineChartView_sleepLineTextWidth, JMSizeUtils.dp2px(2f).toFloat())
            mStrokeColor = typedArray.getColor(R.styleable.SleepLineChartView_sleepLineStrokeColor, android.graphics.Color.parseColor("#F05050"))
            dashedLineColor = typedArray.getColor(R.styleable.SleepLineChartView_sleepLineDashedLineColor,  android.graphics.Color.parseColor("#ECECEC"))
            rectLineColor = typedArray.getColor(R.styleable.SleepLineChartView_sleepRectLineColor,  android.graphics.Color.parseColor("#ECECEC"))
            bgMinCircleColor = typedArray.getColor(R.styleable.SleepLineChartView_sleepBgMinCircleColor,  android.graphics.Color.parseColor("#ECECEC"))
            xOffset = typedArray.getDimension(R.styleable.SleepLineChartView_sleepLineXOffset, 0f)
            yOffset = typedArray.getDimension(R.styleable.SleepLineChartView_sleepLineYOffset,  0f)
            dashedLineNum = typedArray.getInt(R.styleable.SleepLineChartView_sleepLineDashedLineNum, 4)
            maxX = typedArray.getInt(R.styleable.SleepLineChartView_sleepLineMaxX, 24)
            minY= typedArray.getInt(R.styleable.SleepLineChartView_sleepLineMinY, 20)
            interval= typedArray.getFloat(R.styleable.SleepLineChartView_sleepLineInterval, 20f)
            mTextSize = typedArray.getDimensionPixelSize(R.styleable.SleepLineChartView_sleepLineTextSize, 12) //default text size
            mTextColor = typedArray.getColor(R.styleable.SleepLineChartView_sleepLineTextColor, android.graphics.Color.parseColor("#FF3A3A"))
            averageLineColor = typedArray.getColor(R.styleable.SleepLineChartView_sleepAverageLineColor, android.graphics.Color.parseColor("#FF3A3A"))
        }
        // Runs even without a TypedArray, using the field defaults: 20 × (5 − 1) + 20 = 100.
        maxY = interval * (dashedLineNum - 1) + minY
    }


    /**
     * Serialises the replacement of dataPoints in setTimeArray against the copy taken in onDraw.
     */
    private val lock: ReentrantLock = ReentrantLock()

    /**
     * Set by setHealthAllBeanList and cleared by clearView. It decides whether a resize replays
     * the stored arguments below.
     */
    private var hasBeanData = false
    private var lastBeanType = 0
    private var lastBeanList: List<HealthAllBean>? = null
    private var lastBeanStart = 0L
    private var lastBeanEnd = 0L

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Pixel coordinates depend on the view size, so they are rebuilt for the new size.
        if (hasBeanData) {
            // The beans may have arrived while width was still 0, which put every x at 0.
            // Replaying recomputes x from the new getLineWidth.
            setHealthAllBeanList(lastBeanType, lastBeanList, lastBeanStart, lastBeanEnd)
        }
    }

    fun setTimeArray(timeArray: List<LongArray>?) {
        // 将数值转换为原点坐标系的 Y 值
        lock.withLock {
            val timestamps: List<Long> = timeArray?.map {
                it[1]
            } ?: mutableListOf()

            //计算折线坐标
            val yValues = timeArray?.map {
                val y = it[1]
                if (y==-1L){
                    -1f
                }else{
                    // Value 0 lands on the bottom grid line and maxY − minY on the top. With
                    // height 300, yOffset 20, paddingTop 0 and maxY − minY = 60, a y of 60 gives
                    // 20 + (280 − 280/60 × 60) = 20, which onDraw moves up by yOffset to 0.
                    yOffset + (getLineHeight() - (getLineHeight() - paddingTop) / (maxY - minY) * y)
                }
            } ?: mutableListOf()


            // The pixel x from the first column of each entry is paired with its computed y.
            val dataPointList = timeArray?.zip(yValues) { timestamp, y -> timestamp[0] to y } ?: mutableListOf()

            dataPoints.clear()
            dataPoints.addAll(dataPointList)

            // postInvalidate may be called from any thread, unlike invalidate.
            postInvalidate()
        }
    }


    private fun getLineHeight(): Float {
        // Height of the band above the bottom strip reserved for time labels.
        return height - yOffset
    }


    private fun getLineWidth(): Float {
        // Plot width after the left and right margins and the right-hand label column.
        return width - xOffset * 2 -mSleepLineTextWidth
    }

    /**
     * Appends to the existing labels. Only setHealthAllBeanList clears them.
     */
    fun setTextArrs(textArrs: List<String>?) {
        if (textArrs != null) {
            this@SleepLineChartView.textArrs.addAll(textArrs)
        }
    }

    fun clearView() {
        // Stops onSizeChanged from replaying the old beans. Time labels and averageNum stay as
        // they were.
        hasBeanData = false
        dataPoints.clear()
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val tlW = getLineHeight()-paddingTop
        //虚线间隔
        val dashedLineInterval =  tlW/ (dashedLineNum-1)

        for( i in 0 until dashedLineNum){
            // i = 0 gives the bottom line at height − yOffset, and i = dashedLineNum − 1 gives
            // paddingTop.
            val textY = height - (dashedLineInterval * i + yOffset)
            dashedLPath.reset()
            dashedLPath.moveTo(xOffset, textY) //起点
            dashedLPath.lineTo(getLineWidth() + xOffset, textY) //终点
            canvas.drawPath(dashedLPath, dashedLinePaint)


            // The bottom and top lines also get a full-width frame line. The path is not reset
            // here, so it still holds the dashed segment, and both are stroked with the frame
            // paint.
            if (i==0||i==dashedLineNum-1){
                dashedLPath.moveTo(0f, textY) //起点
                dashedLPath.lineTo((width-mSleepLineTextWidth), textY) //终点
                canvas.drawPath(dashedLPath, rectLinePaint)
            }

            // Label values step evenly from minY. With minY 20, maxY 80 and 4 lines, i = 2 gives
            // 60 / 3 × 2 + 20 = 60.
            val lineVal = ((maxY - minY) / (dashedLineNum - 1) * i).toInt() + minY
            val text = "$lineVal"

            val Y_label_Width = textPaint.measureText(text) // the label's length

            // The label is right-aligned to the view edge, and the baseline is lowered by half the
            // font height (less 2 dp) to sit about centred on its line.
            canvas.drawText(
                text, (width - Y_label_Width),
                //x coordinate of label
                textY + getFontHeight() / 2 - JMSizeUtils.dp2px(2f), textPaint)
        }



        //左右两条垂直线
        dashedLPath.reset()
        // The left and right borders of the plot area, from the top down to the bottom grid line.
        dashedLPath.moveTo(xOffset, 0f) //起点
        dashedLPath.lineTo(xOffset, height - yOffset) //终点
        canvas.drawPath(dashedLPath, rectLinePaint)

        dashedLPath.reset()
        dashedLPath.moveTo(width -mSleepLineTextWidth - xOffset, 0f) //起点
        dashedLPath.lineTo(  width -mSleepLineTextWidth - xOffset, height - yOffset) //终点
        canvas.drawPath(dashedLPath, rectLinePaint)


        //底部时间
        textArrs.forEachIndexed { index, text ->
            val X_label_Width = textPaint.measureText(text) // the label's length
            // Labels are spaced evenly across the plot width and centred on their tick. With five
            // labels and a width of 600, the centres fall every 150 px from xOffset.
            canvas.drawText(
                text,
                getLineWidth() / (textArrs.size - 1) * index + xOffset - X_label_Width / 2,
                //x coordinate of label
                height.toFloat(), textPaint)
        }


        linePath.reset()

        // A copy taken under the lock, since setTimeArray may refill the list meanwhile.
        val dataPoints = lock.withLock { ArrayList(dataPoints) }
        if (dataPoints.size > 0) {
            dataPoints.forEachIndexed { index, data ->
                val x = data.first
                val y = data.second
                // The first and last points get a round cap dot.
                if(index==0 || index==dataPoints.size-1){
                    canvas.drawCircle(x+xOffset, y-yOffset, startEndCircleWidth.toFloat(), circlePaint)
                }

                if (index == 0) {
                    linePath.moveTo(x + xOffset, y - yOffset)
                } else {
                    // The path grows by one segment per point and is stroked again after each
                    // addition.
                    linePath.lineTo(x + xOffset, y - yOffset)
                    canvas.drawPath(linePath, linePaint)
                }
            }





            // Pixel y grows downward, so the largest y is the lowest value on the chart. That
            // point is marked with a background ring and a dot.
            val maxCount= dataPoints.maxWithOrNull(compareBy { it.second })

            // indexOf returns the first pair equal to the maximum, so among ties the earliest
            // point is marked.
            val minPairIndex =  dataPoints.indexOf(maxCount)
            if(minPairIndex!=-1){
                val minPair = dataPoints[minPairIndex]
                val minX = minPair.first
                val minY = minPair.second
                canvas.drawCircle(minX.toFloat()+xOffset, minY-yOffset, minBGCircleWidth.toFloat(), bgMinCirclePaint)
                canvas.drawCircle(minX.toFloat()+xOffset, minY-yOffset, minCircleWidth.toFloat(), circlePaint)
            }

            var sumYVal =  0.0
            dataPoints.forEach {
                sumYVal += it.second
            }
            // Because the value-to-pixel mapping is linear, the mean pixel y is where the mean
            // value sits, truncated to whole pixels.
            val averageYVal = (sumYVal/dataPoints.size).toInt()
            canvas.drawLine(xOffset, averageYVal - yOffset, getLineWidth()+xOffset, averageYVal-yOffset, averageLinePaint)
            val text = "$averageNum"

            // The label sits averageTextLeftPadding right of the left border and the same distance
            // above the line.
            canvas.drawText(text, xOffset+averageTextLeftPadding, averageYVal-yOffset-averageTextLeftPadding, averageTextPaint)
        }
    }



    /**
     * Stores the arguments for replay on resize before building anything, so a call made at width
     * 0 is redone once the size is known.
     */
    fun setHealthAllBeanList(type: Int,newList: List<HealthAllBean>?, startTime:Long, endTime:Long){
        lastBeanType = type
        lastBeanList = newList
        lastBeanStart = startTime
        lastBeanEnd = endTime
        hasBeanData = true

        // associateBy keeps the last bean for each time, so duplicates collapse to one point, and
        // sorting by time keeps the line going left to right.
        val walkHealthAllBeanList=  newList?.associateBy { it.time }?.values?.sortedBy { it.time }

        val newArr = mutableListOf<LongArray> ()
        walkHealthAllBeanList?.forEach{
            val healthAllBean  =  it
            // Any type other than 1 or 2 keeps these entries, with every value at 0, which is
            // drawn on the bottom line.
            newArr.add(longArrayOf(calculateXCoordinate(getLineWidth().toInt(), (healthAllBean.time-startTime),(endTime-startTime)), 0L))
        }

        // Type 1 plots hr and type 2 plots hrv, each stored as its offset above minY.
        if(type==1){
            //心率
            newArr.clear()
            walkHealthAllBeanList?.forEach{
                val healthAllBean  =  it
                newArr.add(longArrayOf(calculateXCoordinate(getLineWidth().toInt(), (healthAllBean.time-startTime),(endTime-startTime)), (healthAllBean.hr-minY).toLong()))
            }
        }else    if(type==2){
            //心率变异
            newArr.clear()
            walkHealthAllBeanList?.forEach{
                val healthAllBean  =  it
                newArr.add(longArrayOf(calculateXCoordinate(getLineWidth().toInt(), (healthAllBean.time-startTime),(endTime-startTime)), (healthAllBean.hrv-minY).toLong()))
            }
        }

        // Any type other than 1 averages hrv. An empty or null list divides by 1 and yields 0.
        averageNum = (walkHealthAllBeanList?.sumOf {
            if(type==1){
                it.hr
            }else{
                it.hrv
            }
        }?:0)/(walkHealthAllBeanList?.size?.takeIf { it > 0 }?:1)
        // Five labels: the start, three evenly spaced times and the end, matching the even spacing
        // in onDraw.
        textArrs.clear()
        textArrs.add(JMCalendarUtil.formatHourMinute(startTime))
        // A quarter of the span in milliseconds, matching the five evenly spread labels; each
        // middle label shows the clock time at its tick.
        val quarterMillis = (endTime-startTime)/4
        (1..3).forEach {
            textArrs.add(JMCalendarUtil.formatHourMinute(startTime+it*quarterMillis))
        }
        textArrs.add(JMCalendarUtil.formatHourMinute(endTime))

        // Hands the pixel-x and value pairs over for y mapping and redraw.
        setTimeArray(newArr)
    }



    /**
     * Converts the dot sizes and the average label padding from dp to pixels.
     */
    fun initView() {

        linePath = Path()

        startEndCircleWidth = JMSizeUtils.dp2px(2.5f)

        minCircleWidth = JMSizeUtils.dp2px(3.5f)
        minBGCircleWidth = JMSizeUtils.dp2px(5.5f)
        averageTextLeftPadding = JMSizeUtils.dp2px(5f)

    }

    fun getAttrs(): IntArray? {
        return R.styleable.SleepLineChartView
    }

    /**
     * Full line height from ascent to descent, used to centre the grid labels on their lines.
     */
    fun getFontHeight(): Float {
        val fm = textPaint.fontMetrics
        return fm.descent - fm.ascent
    }


    /**
     * Copies the colours and sizes read from XML into the paints, so it must run after initAttrs.
     */
    fun processLogic() {
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.color = mStrokeColor
        linePaint.strokeWidth = mStrokeWidth

        bgMinCirclePaint.isAntiAlias = true
        bgMinCirclePaint.style = Paint.Style.FILL
        bgMinCirclePaint.color = bgMinCircleColor

        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL
        circlePaint.color = mStrokeColor

        lineDashedPaint.style = Paint.Style.STROKE
        lineDashedPaint.strokeWidth = mStrokeWidth
        lineDashedPaint.color = mStrokeColor
        lineDashedPaint.isAntiAlias = true
        lineDashedPaint.pathEffect = DashPathEffect(floatArrayOf(4f, 2f), 0f)

        // 初始化画笔
        textPaint.isAntiAlias = true
        textPaint.color = mTextColor
        textPaint.textSize = mTextSize.toFloat()

        // 初始化平均线画笔
        averageLinePaint.isAntiAlias = true
        averageLinePaint.color = averageLineColor
        averageLinePaint.strokeWidth = JMSizeUtils.dp2px(1f).toFloat()
        averageLinePaint.style = Paint.Style.STROKE
        averageLinePaint.pathEffect = DashPathEffect(floatArrayOf(4f, 2f), 0f)

        // 初始化平均线文字画笔
        averageTextPaint.isAntiAlias = true
        averageTextPaint.color = averageLineColor
        averageTextPaint.textSize = JMSizeUtils.sp2px(12f).toFloat()

        // 初始化虚线画笔
        dashedLinePaint.style = Paint.Style.STROKE
        dashedLinePaint.strokeWidth = 2f
        dashedLinePaint.color = dashedLineColor
        dashedLinePaint.isAntiAlias = true
        // The grid dashes are 10 px long with 5 px gaps.
        dashedLinePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)

        // 初始化边框线画笔
        rectLinePaint.style = Paint.Style.STROKE
        rectLinePaint.strokeWidth = JMSizeUtils.dp2px(1f).toFloat()
        rectLinePaint.color = rectLineColor
        rectLinePaint.isAntiAlias = true

    }
    /**
     * Scales the elapsed share of the span onto the plot width. For example, 30 min of a 2 h span
     * on a 600 px width gives 0.25 × 600 = 150.
     */
    private fun calculateXCoordinate(screenWidth: Int, randomMillis: Long, totalMillisInDay: Long): Long {
        val ratio = randomMillis.toFloat() / totalMillisInDay
        return (screenWidth * ratio).toLong()
    }

}
