/*
 * A custom Android View that draws a time-of-day line chart of heart-rate or temperature beans,
 * with horizontal dashed grid lines, value and time labels and an optional draggable vertical
 * selection line. setHealthAllBeanList turns beans into x and value pairs, inserting a gap marker
 * wherever readings are more than an hour apart, and setTimeArray turns values into pixel y and
 * stores them in dataPoints. onDraw draws solid curves and gradient fills for runs of real points
 * and dashed curves across gaps. Touches move the selection line, snap it to the nearest real
 * point and report the bean at the same index of healthAllBeanList, which is kept aligned with
 * dataPoints.
 */
package com.fennovel.jmchart.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.utils.UnitUtils
import com.fennovel.smartframe.utils.JMLogUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.abs

/**
 * 折线图相关
 */
class LineChartView: View {
    /**
     * Value shown at the top grid line, derived in initAttr from interval, dashedLineNum and minY
     * and used as the upper end of the value-to-pixel scale.
     */
    private var maxY: Float = 0.0f


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Order matters: processLogic copies the colours and sizes that initAttrs reads into the
        // paints, so it must run after initAttrs.
        initView()
        initAttrs(context, attrs)
        processLogic()
    }

    /**
     * Reads the LineChartView styleable attributes and recycles the TypedArray once initAttr has
     * copied the values out.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val attrs2 = attrs
        val attrs1 = getAttrs()
        if (attrs1 != null) {
            var typedArray: TypedArray? = null
            typedArray = if (context != null) {
                context.obtainStyledAttributes(attrs2, attrs1)
            } else {
                null
            }
            initAttr(typedArray)
            typedArray?.recycle()
        }
    }

    private fun initAttr(typedArray: TypedArray?) {
        typedArray?.run {
            mStrokeWidth = getDimension(
                R.styleable.LineChartView_lineChartStrokeWidth,
                JMSizeUtils.dp2px(2f).toFloat()
            )
            mStrokeColor =
                getColor(R.styleable.LineChartView_strokeColor, Color.parseColor("#F05050"))
            mFillStartColor =
                getColor(R.styleable.LineChartView_fillStartColor, Color.parseColor("#66FF3A3A"))
            mFillEndColor =
                getColor(R.styleable.LineChartView_fillEndColor, Color.parseColor("#19FF3A3A"))
            dashedLineColor =
                getColor(R.styleable.LineChartView_lineChartDashedLineColor, Color.parseColor("#ececec"))
            xOffset = getDimension(R.styleable.LineChartView_lineChartXOffset, 0.0f)
            yOffset = getDimension(R.styleable.LineChartView_lineChartYOffset, 0.0f)
            dashedLineNum = getInt(R.styleable.LineChartView_dashedLineNum, 4)

            maxX = getInt(R.styleable.LineChartView_lineMaxX,24)
            minY = getInt(R.styleable.LineChartView_lineMinY, 0)
            interval = getFloat(R.styleable.LineChartView_lineInterval, 15f)

            mTextSize = getDimensionPixelSize(R.styleable.LineChartView_lineTextSize, 12)
            mTextColor = getColor(R.styleable.LineChartView_lineTextColor, Color.parseColor("#FF3A3A"))
            lineChartVerticalLineColor = getColor(R.styleable.LineChartView_lineChartVerticalLineColor, Color.parseColor("#FF3A3A"))

            lineClick = getBoolean(R.styleable.LineChartView_lineClick, false)
        }

        // With the attribute defaults (interval 15, dashedLineNum 4, minY 0) this gives 15 * 3 + 0
        // = 45, so the four grid lines are labelled 0, 15, 30 and 45.
        maxY = (interval * (dashedLineNum - 1)+minY)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no data yet and the selection line enabled, the line is parked at the horizontal
        // centre of the measured width.
        if (dataPoints.size==0){
            if (lineClick){
                copyVerticalLineX = MeasureSpec.getSize(widthMeasureSpec)/2
                verticalLineX = copyVerticalLineX
            }
        }
    }

    /**
     * Called from onTouchEvent with the snapped line x and the selected bean, or null when no real
     * point was found.
     */
    var listener :OnLineChartListener? = null
    interface OnLineChartListener{
        fun onLineChart(verticalLineX:Int,bean: HealthAllBean?)
    }

    /**
     * Each pair is (pixel x measured from xOffset, pixel y plus yOffset), or (x, -1f) for a gap
     * marker; written under lock by setTimeArray and read by onDraw, touch handling and
     * getSelBean.
     */
    private val dataPoints: MutableList<Pair<Long, Float>> = ArrayList()

    //[["时间":数据]]
    fun setTimeArray(
        timeArray: List<FloatArray>?,
    ) {
        // setTimeArray ends with postInvalidate, so it can be called off the UI thread; the lock
        // keeps onDraw's copy of dataPoints from seeing a half-filled list.
        lock.lock()
        try {
            val maxNum = ArrayList<Float>()
            if (timeArray!=null){
                for (it in timeArray){
                    maxNum.add(it[1])
                }
            }

            val tempTags = ArrayList<Pair<Long, Float>>()
            if (timeArray!=null){
                for (it in timeArray){
                    // Each entry is [x, value]; value is the reading minus minY, as built by
                    // setHealthAllBeanList.
                    var x:Float = it[1]

                    // Values that truncate to -1 are kept as the -1f gap marker. Otherwise the
                    // value is scaled so 0 lands on lineHeight and maxY - minY lands on
                    // paddingTop. For example, height 300, yOffset 20, paddingTop 10 and range 45
                    // give value 15 as 280 - 270 / 45 * 15 + 20 = 210, drawn at 210 - 20 = 190,
                    // which is the second grid line.
                    val item = if (x.toLong()==-1L){
                        -1f
                    }else{
                        lineHeight - (lineHeight - paddingTop) / (maxY - minY) * x + yOffset
                    }
                    tempTags.add(Pair(it[0].toLong(), item))
                }
            }


            dataPoints.clear()
            dataPoints.addAll(tempTags)


            // Only when no position was chosen yet (verticalLineX is -1), the selection line
            // starts at the x of the middle entry.
            if (lineClick&&verticalLineX==-1){
                if (!timeArray.isNullOrEmpty()){
                    val pair = tempTags[tempTags.size / 2]
                    verticalLineX = (pair.first.toFloat()+xOffset).toInt()
                }
            }
            postInvalidate()
        } finally {
            lock.unlock()
        }
    }

    fun clearView(){
        dataPoints.clear()
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // clearView empties only dataPoints, so the kept beans are not redrawn after it. Beans
        // added twice for a gap share one time and collapse again.
        if (dataPoints.isNotEmpty() && healthAllBeanList.isNotEmpty()) {
            // Rebuilding from the stored beans recomputes every x with the new width, since
            // calculateXCoordinate reads lineWidth at call time.
            setHealthAllBeanList(type, ArrayList(healthAllBeanList))
        }
    }


    //#region 初始定义
    //初始定义
    private var linePath = Path()
    private var lineDesPath = Path()
    private var fillPath = Path()
    private var linePaint = Paint()
    private var lineDashedPaint = Paint()

    private var fillPaint = Paint()
    private var textPaint = Paint()

    private var verticalLinePaint = Paint()

    private var mStrokeWidth = 0f//线条宽度
    //#endregion

    //文字大小
    private var mTextSize = 0

    private var mStrokeColor = 0//绘画的颜色

    private var mTextColor = 0

    private var lineChartVerticalLineColor = 0
    private var lineClick:Boolean = false

    //填充色
    private var mFillStartColor = 0
    private var mFillEndColor = 0
    private var xOffset: Float = 0f
    private var yOffset: Float = 0f
    private var dashedLinePaint = Paint()
    private var dashedLineColor = Color.parseColor("#ececec")

    private var dashedLPath = Path()

    //虚线条数
    private var dashedLineNum = 4

    /**
     * X轴文字
     * */
    private val textArrs: MutableList<String> = ArrayList()

    /**
     * Appends to the labels already present, which include the five defaults from initView; onDraw
     * spreads all of them evenly across the width.
     */
    fun setTextArrs(textArrs: List<String>?) {
        textArrs?.run {
            this@LineChartView.textArrs.addAll(this)
        }
    }

    /**
     * X轴最大值
     * */
    private var maxX = 24

    /**
     * 某个点的x坐标
     * */
    var verticalLineX:Int = -1
    /**
     * Holds the centred position set in onMeasure.
     */
    var copyVerticalLineX:Int = -1

    /**
     * 下限
     * */
    private var minY: Int = 30

    /**
     * 间隔
     * */
    private var interval = 15f

    /**
     * Built once, on the first draw where lineHeight is positive, and then reused, so the gradient
     * spans the height seen at that draw.
     */
    private var linearGradient:LinearGradient? = null

    /**
     * Bottom of the plot area in pixels; the baseline that fills close down to.
     */
    private val lineHeight: Float
        get() = height - yOffset

    /**
     * Width of the plot area to the right of the value labels; x positions are fractions of this
     * plus xOffset.
     */
    private val lineWidth: Float
        get() = width - xOffset

    /**
     * 1 selects heart rate and 2 selects temperature in setHealthAllBeanList; 2 also switches the
     * axis labels to Fahrenheit when UnitUtils.tempUnit is not 0.
     */
    private var type = 0
    /**
     * Start of the day in milliseconds; bean times are measured from it, so it must be set before
     * setHealthAllBeanList.
     */
    var toDayTime = 0L

    private val lock = ReentrantLock()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (lineHeight > 0){
            if (linearGradient==null){
                linearGradient = LinearGradient(0f, 0f, 0f, lineHeight, mFillStartColor, mFillEndColor, Shader.TileMode.CLAMP)
            }
        }
        fillPaint.setShader(
            linearGradient
        )

        //虚线
        val s: Float = (lineHeight - paddingTop) / (dashedLineNum - 1)
        // Grid line i sits at height - (s * i + yOffset): i = 0 lies on lineHeight and the last
        // line on paddingTop, spaced evenly.
        for (i in 0 until dashedLineNum){

            val y: Float = height - (s * i + yOffset)
            dashedLPath.reset()
            dashedLPath.moveTo(xOffset, y)
            dashedLPath.lineTo(lineWidth + xOffset, y)
            canvas.drawPath(dashedLPath, dashedLinePaint)

            // Label value for line i, stepping evenly from minY to maxY.
            var d = (maxY - minY) / (dashedLineNum - 1) * i + minY

            //体温且单位不是摄氏度时显示华氏度
            var d1 = if (type == 2 && UnitUtils.tempUnit != 0){
                UnitUtils.celsiusToFahrenheit(d).toString()
            }else{
                d.toInt().toString()
            }

            var width = textPaint.measureText(d1)
            // The label is right-aligned 2dp to the left of xOffset and moved by half the font
            // height so it sits roughly centred on its grid line.
            canvas.drawText(d1, xOffset - width - JMSizeUtils.dp2px(2f), y + fontHeight / 2f- JMSizeUtils.dp2px(2f), textPaint)
        }

        //X轴文字
        textArrs.forEachIndexed {index, text ->
            var width = textPaint.measureText(text)
            // Here width is the text width, not the view width. With 5 labels, lineWidth 400 and
            // text 40 wide, the step is 360 / 4 = 90, so the last label ends exactly at the right
            // edge of the plot.
            canvas.drawText(text,(lineWidth-width)/(textArrs.size-1)*index + xOffset, height.toFloat(),textPaint)
        }

        //绘制折线图
        linePath.reset()
        fillPath.reset()
        lineDesPath.reset()

        // Leading gap points draw nothing, so they are left out and the first real point is
        // index 0.
        val drawPoints = lock.withLock { ArrayList(dataPoints.dropWhile { it.second == -1f }) }
        // After dropWhile the first point is always a real one, so start is set at index 0 and the
        // first branch below opens both paths there.
        drawPoints.run {
            if (isNotEmpty()) {

                var start:Boolean = false//标记数据  是先-1,再---还是----
                var fillStart:Boolean = false//填充区域是否已开始

                var lastItemLog:Pair<Long, Float>? = null //记录上一个有效点

                var startFill:Pair<Long, Float>? = null//记录填充起点
                var moveFillStart:Boolean = false//是否已移动到第一个点

                var moveDesStart:Boolean = false//判断是不是刚开始绘制 虚线

                //连续实线段数
                var count = 0
                //连续断点数
                var m_count = 0

                // Solid runs add cubic segments to linePath and fillPath. A gap closes and draws
                // the current fill, and the stretch from the last real point to the next real
                // point is drawn as a dashed curve. count counts solid segments in the current run
                // and m_count counts consecutive gaps.
                forEachIndexed { index,it ->
                    var x: Long= it.first

                    var y: Float= it.second

                    //标记原始坐标y
                    var content_y = y
                    if (y!=-1f){
                        start = true
                    }

                    if (start){
                        //-1，需要处理
                        if (y==-1f){
                            // A gap takes the y of the last real point so the dashed curve leaves
                            // at that height.
                            y = if (lastItemLog!=null){
                                lastItemLog!!.second
                            }else{
                                this[index - 1].second
                            }
                        }

                        if (!moveFillStart){
                            // Stored y includes yOffset (added in setTimeArray), so it is
                            // subtracted again when drawing; x is offset right by xOffset.
                            linePath?.moveTo(x + xOffset, y - yOffset)
                            fillPath?.moveTo(x + xOffset ,y - yOffset)
                            //记录头
                            startFill = it
                            moveFillStart = true
                            fillStart = true
                        }

                        // A single point has no segment to draw, so a zero-length curve is stroked
                        // and a fill 1dp wide is closed down to the baseline.
                        if (size==1){
                            linePath?.cubicTo(
                                ((x+x)/2 +xOffset),(y-yOffset), ((x+x)/2 +xOffset),(y-yOffset), (x +xOffset),(y-yOffset))
                            //绘制线
                            canvas.drawPath(linePath, linePaint)


                            fillPath?.apply {
                                quadTo(x + xOffset+ JMSizeUtils.dp2px(1f), y - yOffset, x + xOffset+ JMSizeUtils.dp2px(1f), y - yOffset)

                                lineTo(x + xOffset,height-yOffset)
                                lineTo(startFill!!.first + xOffset,height-yOffset)
                                close()
                            }
                            //绘制填充
                            canvas.drawPath(fillPath, fillPaint)
                        }

                        if (index==0){}else{
                            val preItem = this[index - 1]

                            var preItem_x = preItem.first
                            var preItem_y = preItem.second
                            // When the previous entry is a gap, the segment starts from the last
                            // real point instead. For points [A, gap, B], at B lastItemLog is
                            // still null because index 0 is never recorded there, so this[index -
                            // 2], which is A, is used.
                            if (preItem_y==-1f){
                                preItem_y = if (lastItemLog!=null){
                                    lastItemLog!!.second
                                }else{
                                    this[index - 2].second
                                }
                                preItem_x = if (lastItemLog!=null){
                                    lastItemLog!!.first
                                }else{
                                    this[index - 2].first
                                }
                            }

                            // Both control points share the midpoint x and take the previous and
                            // current y, giving a flat tangent at each end.
                            var itemX = ((preItem.first + x) / 2)

                            var start_x :Float = itemX + xOffset

                            if (content_y==-1f){
                                m_count++
                                if (fillStart){

                                    // count 0 means the fill holds a single point, so a 1dp sliver
                                    // is added to give the closed area some width.
                                    if (count==0){
                                        fillPath?.quadTo(
                                            preItem_x + xOffset + JMSizeUtils.dp2px(1f),
                                            y - yOffset,
                                            preItem_x + xOffset + JMSizeUtils.dp2px(1f),
                                            y - yOffset)
                                    }


                                    // Closes the fill down to the baseline under the last real
                                    // point and back to where the run started, draws it, and
                                    // resets the path so the next run starts a new fill.
                                    fillPath?.apply {
                                        lineTo(preItem_x + xOffset,height-yOffset)
                                        lineTo(startFill!!.first + xOffset,height-yOffset)
                                        close()
                                    }
                                    canvas.drawPath(fillPath, fillPaint)

                                    fillPath?.reset()
                                    fillStart = false
                                }

                                // The dashed curve starts at the last real point's position; it is
                                // finished when the next real point arrives.
                                if (!moveDesStart){
                                    JMLogUtils.e("折线图：刚进来--"+index)
                                    lineDesPath.moveTo(preItem_x + xOffset ,y - yOffset)
                                    moveDesStart = true
                                }else{
                                    // The dashed path is only extended here for the first gap of a
                                    // run (m_count is 1).
                                    if (m_count==1){
                                        JMLogUtils.e("折线图：只有一次--"+index)

                                        lineDesPath.cubicTo(
                                            start_x,(preItem_y-yOffset),(itemX + xOffset),(y-yOffset), (x +xOffset),(y-yOffset))
                                        canvas.drawPath(lineDesPath, lineDashedPaint)

                                    }
                                }
                            }else{
                                m_count = 0
                                // Remembered so later gaps and the segment after a gap start from
                                // this point.
                                lastItemLog = it

                               // Completes the dashed bridge across the gap, from the point before
                               // it to this point.
                               if (moveDesStart){
                                   JMLogUtils.e("折线图：闭环--"+index)
                                   lineDesPath.cubicTo(
                                       itemX + xOffset,(preItem_y-yOffset),(itemX + xOffset),(y-yOffset), (x +xOffset),(y-yOffset))
                                   canvas.drawPath(lineDesPath, lineDashedPaint)
                                   moveDesStart = false
                               }

                                // First real point after a gap: both paths start a new subpath
                                // here, so no solid line crosses the gap.
                                if (!fillStart){
                                    linePath?.moveTo(x + xOffset, y - yOffset)
                                    fillPath?.moveTo(x + xOffset ,y - yOffset)
                                    //记录头
                                    startFill = this[index]

                                    // A lone real point at the end gets the same zero-length
                                    // stroke and 1dp fill as a single-point chart.
                                    if (index == size-1){
                                        linePath?.cubicTo(
                                            ((x+x)/2 +xOffset),(y-yOffset), ((x+x)/2 +xOffset),(y-yOffset), (x +xOffset),(y-yOffset))

                                        canvas.drawPath(linePath, linePaint)


                                        fillPath?.apply {
                                            quadTo(x + xOffset + JMSizeUtils.dp2px(1f), y - yOffset, x + xOffset + JMSizeUtils.dp2px(1f), y - yOffset)
                                        }
                                    }

                                    fillStart = true
                                    count = 0
                                }else{
                                    // Continuing a solid run: the same curve is appended to
                                    // linePath and fillPath so the fill's top edge follows the
                                    // line.
                                    count++
                                    linePath?.cubicTo(
                                        start_x,(preItem_y-yOffset),start_x,(y-yOffset), (x +xOffset),(y-yOffset))
                                    canvas.drawPath(linePath, linePaint)

                                    fillPath?.cubicTo(
                                        start_x,(preItem_y-yOffset),start_x,(y-yOffset),(x +xOffset),(y-yOffset))
                                }

                            }

                            //最后一个
                            if (index == size-1){
                                // The final point closes and draws the open fill down to the
                                // baseline.
                                fillPath?.apply {
                                    lineTo(x + xOffset,height-yOffset)
                                    lineTo(startFill!!.first + xOffset,height-yOffset)
                                    close()
                                }
                                canvas.drawPath(fillPath, fillPaint)
                            }


                        }
                    }
                }
            }
        }

        // Selection line from paddingTop down to the plot bottom, drawn last so it sits on top of
        // the curves.
        if (lineClick) {
            canvas.drawLine(
                verticalLineX.toFloat(),
                paddingTop.toFloat(),
                verticalLineX.toFloat(),
                height - yOffset,
                verticalLinePaint
            )

        }
    }

    private val healthAllBeanList:MutableList<HealthAllBean> = mutableListOf()
    fun setHealthAllBeanList(type:Int,newList: List<HealthAllBean>?){
        this.type = type
        // associateBy keeps the last bean for each time, so duplicates collapse to one entry, then
        // the beans are sorted by ascending time.
        var list = newList?.associateBy { it.time }?.values?.sortedBy { it.time }
        // Reset so setTimeArray places the selection line on the middle point again.
        this@LineChartView.verticalLineX = -1
        healthAllBeanList.clear()
        val dataLists = mutableListOf<FloatArray>()
        if (list!=null){
            var time = 0L
            list.forEachIndexed { index, healthAllBean ->

                if (index == 0){
                    time = healthAllBean.time
                }

                val data = FloatArray(2)

                val dataTime = healthAllBean.time - toDayTime

                //间隔超过一小时插入断点
                if (healthAllBean.time -time > 3600 * 1000){
                    // Readings more than 3,600,000 ms apart get a gap marker halfway between them.
                    // For example, readings at 8:00 and 10:00 after toDayTime (28,800,000 and
                    // 36,000,000 ms) give a marker at 32,400,000 ms, that is 9:00, which is 0.375
                    // of lineWidth.
                    val _t = healthAllBean.time -time
                    val _aTime = _t/2+ time -toDayTime

                    dataLists.add(floatArrayOf(calculateXCoordinate(lineWidth,_aTime),-1.0f))
                    // The following bean is added once for its gap marker as well, so
                    // healthAllBeanList indices match dataPoints indices and a touched index maps
                    // straight to a bean.
                    healthAllBeanList.add(healthAllBean)
                }

                data[0] = calculateXCoordinate(lineWidth,dataTime)
                when (type) {
                    1->{
                        // Values are stored relative to minY, so a reading equal to minY sits on
                        // the bottom grid line; any other type leaves the value at 0.
                        data[1] = (healthAllBean.hr - minY).toFloat()
                    }
                    2->{
                        data[1] = (healthAllBean.temp - minY).toFloat()
                    }
                }

                healthAllBeanList.add(healthAllBean)
                dataLists.add(data)

                time = healthAllBean.time
            }
        }

        // Converts the values to pixels and stores them in dataPoints.
        setTimeArray(dataLists)

    }

    /**
     * Maps milliseconds since toDayTime onto a 24 h day: 21,600,000 ms (6 h) lands at a quarter of
     * screenWidth. The width is read at call time; onSizeChanged recomputes positions on resize.
     */
    private fun calculateXCoordinate(screenWidth: Float, randomMillis: Long): Float {
        return screenWidth * (randomMillis.toFloat() / 86400000)
    }

    fun initView() {
        linePath = Path()
        fillPath = Path()
        lineDesPath = Path()

        // Default time labels for the 24 h axis, evenly spaced by onDraw.
        textArrs.add("00:00")
        textArrs.add("06:00")
        textArrs.add("12:00")
        textArrs.add("18:00")
        textArrs.add("24:00")

    }

    fun getAttrs(): IntArray {
        return R.styleable.LineChartView
    }

    val fontHeight: Float
        get() {
            // Full line height of the label font, used to centre value labels on their grid lines.
            val metrics: Paint.FontMetrics = textPaint.getFontMetrics()
            return metrics.descent - metrics.ascent
        }


    /**
     * 初始化画笔
     */
    fun processLogic() {
        // The solid curve and the dashed gap curve share stroke width and colour and differ only
        // by the dash effect, 10 on and 10 off.
        linePaint?.apply {
            isAntiAlias = true
            //绘制方式
            style = Paint.Style.STROKE
            //颜色
            color = mStrokeColor

            //画笔宽度
            strokeWidth = mStrokeWidth
        }

        lineDashedPaint?.apply {
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
            color = mStrokeColor
            isAntiAlias = true
            pathEffect = DashPathEffect(floatArrayOf(10f,10f),0f)
        }

        fillPaint?.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        textPaint?.apply {
            isAntiAlias = true
            color = mTextColor
            textSize = mTextSize.toFloat()
        }

        verticalLinePaint?.apply {
            isAntiAlias = true
            color = lineChartVerticalLineColor
            strokeWidth = 3f
            style = Paint.Style.STROKE
        }





        // Grid-line paint, with 10 on and 5 off dashes and a fixed width of 2 pixels.
        dashedLinePaint?.apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = dashedLineColor
            isAntiAlias = true
            pathEffect = DashPathEffect(floatArrayOf(10f,5f),0f)
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean{
        // With no points, touches are not consumed and pass on to other views.
        if (dataPoints.isNullOrEmpty()) return false
        if (lineClick){
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    verticalLineX = event.x.toInt()
                    this.verticalLineX = (event.x.toInt())
                    this.verticalLineX = (event.x.toInt())
                }
                MotionEvent.ACTION_MOVE -> {
                    this.verticalLineX = (event.x.toInt())
                    this.verticalLineX = (event.x.toInt())
                }
                MotionEvent.ACTION_UP -> this.verticalLineX = (event.x.toInt())
            }
            // Keeps the touched x between xOffset and width + xOffset before searching for a
            // point.
            checkXY()

            var bean:HealthAllBean? = null


            /**
             * 最近的点
             * */
            val nearestIndex = findNearestPoint(verticalLineX - xOffset) //把横坐标转换到图表坐标系

            // findNearestPoint skips gap markers, so a found index always names a real point; the
            // line then snaps to that point's x.
            if (nearestIndex!=-1){
                var item:Pair<Long, Float>?
                item = this@LineChartView.dataPoints.get(nearestIndex)
                if (item.second!=-1f){

                }else{
                    item = null
                }

                if (item!=null){
                    verticalLineX = (item.first.toFloat()+xOffset).toInt()
                    bean = healthAllBeanList[nearestIndex]
                }

            }

            // The listener is called on every down, move and up, with a null bean when nothing was
            // found.
            listener?.onLineChart(verticalLineX,bean)
            invalidate()
            // Returning true consumes the down event, so later move and up events of the gesture
            // reach this view.
            return true
        }
        return false
    }

    /**
     * Looks up the bean nearest the current selection line without moving it, for example after
     * setHealthAllBeanList placed the line on the middle point.
     */
    fun getSelBean():HealthAllBean?{
        var bean:HealthAllBean? = null
        /**
         * 最近的点
         * */
        val nearestIndex = findNearestPoint(verticalLineX - xOffset) //把横坐标转换到图表坐标系

        if (nearestIndex!=-1){
            bean = healthAllBeanList[nearestIndex]
        }
        return bean
    }

    private fun checkXY(){
        // Lower bound is the left edge of the plot.
        if (verticalLineX<=xOffset){
            verticalLineX = xOffset.toInt()
        }

        if (verticalLineX>=(width+xOffset)){
            verticalLineX = (width+xOffset).toInt()
        }
    }

    /**
     * Compares targetX with each point's stored x (already measured from xOffset), ignoring gap
     * markers; returns -1 when there is no real point.
     */
    private fun findNearestPoint(targetX: Float): Int {
        val dataArrayValue = dataPoints
        if (dataArrayValue.isEmpty()) {
            return -1
        }

        var nearestIndex = -1
        var minDiff = Float.MAX_VALUE

        dataArrayValue.forEachIndexed {index,item ->
            val x = item.first

            if (item.second==-1f) return@forEachIndexed
            val diff = abs(x - targetX)
            // With <= a later point wins a tie: for points at 100 and 140 and a target of 120,
            // both differ by 20 and the index of 140 is returned.
            if (diff <= minDiff) {
                minDiff = diff
                nearestIndex = index
            }
        }

        return nearestIndex
    }





}
