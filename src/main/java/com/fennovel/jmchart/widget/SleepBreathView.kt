/*
 * Draws a horizontal strip of rounded bars that shows blood-oxygen level across a time window.
 * setHealthAllBeanList cleans the samples, sorts each bo value into one of three levels, and
 * merges consecutive samples of the same level into [level, startX, endX] segments. Each segment
 * is scaled from startTime..endTime onto the current width. onDraw paints one bar per segment in
 * that level's color, holding the same lock so it does not iterate while the list is rebuilt.
 * onSizeChanged rebuilds the segments from the kept samples so their x positions follow the new
 * width.
 */
package com.fennovel.jmchart.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.smartframe.utils.JMSizeUtils
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SleepBreathView : View {
    // Each entry: [level, startX, endX]
    private val dataPoints: MutableList<FloatArray> = mutableListOf()
    /**
     * Set both before setHealthAllBeanList; x positions use the width at call time and are
     * recomputed from onSizeChanged on resize.
     */
    var startTime = 0L
    var endTime = 0L
    private val healthAllBeanList: MutableList<HealthAllBean> = mutableListOf()

    private var mStrokeColor = 0

    private var mStrokeWidth = 0f
    /**
     * Bar height in pixels; every bar spans y 0 to sleepHeight from the top edge.
     */
    private var sleepHeight = 0f
    private var mCircle = 0f

    private var linePaint: Paint = Paint()
    private val path: Path = Path()
    private val mRecf = RectF()
    /**
     * Guards dataPoints between setHealthAllBeanList building it and onDraw reading it.
     */
    private val lock = ReentrantLock()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(context, attrs)
        processLogic()
    }

    private fun initAttrs(context: Context?, attributeSet: AttributeSet?) {
        val attrs: IntArray = getAttrs() ?: return
        val typedArray = context?.obtainStyledAttributes(attributeSet, attrs)
        initAttr(typedArray)
        typedArray?.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        lock.withLock {
        if (dataPoints.size > 0) {
            for (array in dataPoints) {
                // Level 1 (bo of 85 or more) and level 2 (bo 70 to 84) have their own colors; any
                // other level gets the third color.
                if (array[0] == 1.0f) {
                    //正常
                    linePaint.color = ContextCompat.getColor(context, R.color.color_22B2A1)
                } else if (array[0] == 2.0f) {
                    linePaint.color = ContextCompat.getColor(context, R.color.color_4870F3)
                } else {
                    linePaint.color = ContextCompat.getColor(context, R.color.color_FCD267)
                }
                // Adding mStrokeWidth to the end keeps a one-sample segment, whose startX equals
                // endX, visible as a bar 5 dp wide.
                mRecf.set(array[1], 0f, array[2] + mStrokeWidth, sleepHeight)
                canvas.drawRoundRect(mRecf, mCircle, mCircle, linePaint)
            }
        }
        }
    }

    fun setHealthAllBeanList(healthAllBeans: List<HealthAllBean>?) {
        lock.withLock {
            // Deduplicate by time, then sort by time
            val sortedList = healthAllBeans
                ?.associateBy { it.time }?.values
                ?.sortedBy { it.time }
            // Samples with bo 0 are dropped before segmenting.
            val filteredList = sortedList?.filter { it.bo != 0 }
            healthAllBeanList.clear()
            // A null input leaves the list empty, which also clears the drawn segments.
            if (sortedList != null) {
                healthAllBeanList.addAll(filteredList?.toMutableList() ?: mutableListOf())
            }
            dataPoints.clear()
            val maxDiff = (endTime - startTime)
            // Opens the first segment with level 0 so the first sample fills it rather than
            // closing it.
            if (healthAllBeanList.isNotEmpty()) dataPoints.add(floatArrayOf(0f, 0f, 0f))
            for (index in healthAllBeanList.indices) {
                val healthAllBean = healthAllBeanList[index]
                val bo = healthAllBean.bo
                val sbo = if (bo >= 85) {
                    1f
                } else if (bo in 70..84) {
                    2f
                } else {
                    3f
                }
                // Fraction of the window. For example, startTime 0, endTime 100 and time 30 give
                // 0.3, which is x 60 at width 200.
                val per = (healthAllBean.time - startTime) * 1.0f / maxDiff.toFloat()
                if (dataPoints[dataPoints.size - 1][0] == 0f) {
                    dataPoints[dataPoints.size - 1][0] = sbo
                    dataPoints[dataPoints.size - 1][1] = per * width
                } else if (dataPoints[dataPoints.size - 1][0] != sbo) {
                    val before = healthAllBeanList[index - 1]
                    dataPoints[dataPoints.size - 1][2] =
                        (before.time - startTime) * 1.0f / maxDiff.toFloat() * width
                    dataPoints.add(floatArrayOf(0f, 0f, 0f))
                    //创建一个
                    dataPoints[dataPoints.size - 1][0] = sbo
                    dataPoints[dataPoints.size - 1][1] = per * width
                }
                // The last sample closes whichever segment is open, so level 2 in that example
                // runs from 60 to 60 and relies on the extra width added in onDraw.
                if (index == healthAllBeanList.size - 1) {
                    dataPoints[dataPoints.size - 1][2] = per * width
                }
            }
            // postInvalidate only schedules the redraw and may be called off the UI thread.
            postInvalidate()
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
            // Passes a copy because setHealthAllBeanList clears healthAllBeanList before it reads
            // its argument.
            setHealthAllBeanList(ArrayList(healthAllBeanList))
        }
    }

    fun getAttrs(): IntArray? {
        return R.styleable.HistogramView
    }

    fun initView() {}
    private fun initAttr(typedArray: TypedArray?) {}
    fun processLogic() {
        // This is only the starting paint color; onDraw sets the color for each segment before
        // drawing its bar.
        mStrokeColor = ContextCompat.getColor(context, R.color.color_EB5363)

        linePaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = mStrokeColor
        }
        this.sleepHeight = JMSizeUtils.dp2px(11f).toFloat()
        this.mCircle = JMSizeUtils.dp2px(20f).toFloat()
        this.mStrokeWidth = JMSizeUtils.dp2px(5f).toFloat()
    }
}
