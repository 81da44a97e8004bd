package com.fennovel.jmchart.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fennovel.jmchart.R
import com.fennovel.jmchart.bean.SleepDataBean
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Sleep stage timeline: each stage lasts until the next stage's time and is drawn as a bar in its
 * row (awake, REM, light, deep from top to bottom). With sleepClick on, touching moves a vertical
 * line and the listener gets the stage under it.
 */
class SleepQualityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    interface OnSleepQualityListener {
        /**
         * @param verticalLineX x of the line, mode the stage under it (-1 only moves), intervalTimeStr
         * "HH:mm-HH:mm" of that stage, hour its length in ms
         */
        fun onSleepQuality(verticalLineX: Int, mode: Int, intervalTimeStr: String, hour: Long)
    }

    /** Start of the day shown. */
    var toDayTime = 0L
    var verticalLineX = 0
    /** Where the line was last put by touch; restored when the day changes. */
    var copyVerticalLineX = 0

    private val stageList = mutableListOf<SleepDataBean.SleepStageBean>()
    private var listener: OnSleepQualityListener? = null
    // awake (3, 4), REM (5), light (1), deep (2)
    private val rowColors: IntArray
    private val sleepClick: Boolean
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dashedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * resources.displayMetrics.density }
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SleepQualityView)
        rowColors = intArrayOf(
            array.getColor(R.styleable.SleepQualityView_oneColor, Color.parseColor("#FCD267")),
            array.getColor(R.styleable.SleepQualityView_twoColor, Color.parseColor("#22B2A1")),
            array.getColor(R.styleable.SleepQualityView_ThreeColor, Color.parseColor("#907CD6")),
            array.getColor(R.styleable.SleepQualityView_fourColor, Color.parseColor("#4870F3"))
        )
        dashedPaint.color = array.getColor(R.styleable.SleepQualityView_dashedLineColor, Color.parseColor("#ECECEC"))
        linePaint.color = array.getColor(R.styleable.SleepQualityView_verticalLineColor, Color.parseColor("#FF3A3A"))
        sleepClick = array.getBoolean(R.styleable.SleepQualityView_sleepClick, false)
        array.recycle()
    }

    fun setListener(listener: OnSleepQualityListener?) {
        this.listener = listener
    }

    fun setSleepAllBean(list: List<SleepDataBean.SleepStageBean>) {
        stageList.clear()
        stageList.addAll(list.sortedBy { it.time })
        invalidate()
    }

    fun clearView() {
        stageList.clear()
        invalidate()
    }

    private fun row(mode: Int) = when (mode) {
        5 -> 1
        1 -> 2
        2 -> 3
        else -> 0
    }

    private fun timeToX(time: Long): Float {
        val start = stageList.first().time
        val span = stageList.last().time - start
        return if (span <= 0) 0f else (time - start) * width.toFloat() / span
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rowHeight = height / 4f
        for (i in 1 until 4) canvas.drawLine(0f, rowHeight * i, width.toFloat(), rowHeight * i, dashedPaint)
        if (stageList.size < 2) return
        for (i in 0 until stageList.size - 1) {
            val r = row(stageList[i].mode)
            barPaint.color = rowColors[r]
            canvas.drawRect(timeToX(stageList[i].time), rowHeight * r, timeToX(stageList[i + 1].time), rowHeight * (r + 1), barPaint)
        }
        if (sleepClick) {
            canvas.drawLine(verticalLineX.toFloat(), 0f, verticalLineX.toFloat(), height.toFloat(), linePaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!sleepClick || stageList.size < 2) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                verticalLineX = event.x.toInt().coerceIn(0, width)
                copyVerticalLineX = verticalLineX
                handlerListener()
            }
        }
        return true
    }

    /** Tells the listener which stage lies under the vertical line, and redraws. */
    fun handlerListener() {
        invalidate()
        if (stageList.size < 2) return
        val index = (0 until stageList.size - 1).lastOrNull { timeToX(stageList[it].time) <= verticalLineX } ?: 0
        val start = stageList[index].time
        val end = stageList[index + 1].time
        listener?.onSleepQuality(
            verticalLineX, stageList[index].mode, timeFormat.format(start) + "-" + timeFormat.format(end), end - start
        )
    }
}
