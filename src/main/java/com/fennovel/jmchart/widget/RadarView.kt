/*
 * Draws a radar chart from a list of RadarItem. In onDraw, the view is sized first: the polygon
 * radius is what is left of half the smaller side after room for the label and value text. Then
 * come the background polygon, netLineNum concentric net polygons, a spoke per axis, the filled
 * and outlined value polygon, and finally the two text lines at each axis tip. Colours, sizes and
 * the net count come from XML attributes once, in init. setRadarItemList replaces the data and
 * redraws.
 */
package com.fennovel.jmchart.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.fennovel.jmchart.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Radar chart: one axis per RadarItem, starting at the top and going clockwise, netLineNum
 * polygons as the net, and the items' ratios (capped to 0..1) as a filled polygon, with each
 * label and value text outside its axis.
 */
class RadarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Holds a copy of the caller's items; it changes only through setRadarItemList.
     */
    private val radarItemList = mutableListOf<RadarItem>()
    private val bgColor: Int
    private val netLineNum: Int
    private val labelMargin: Float
    private val textTopMargin: Float
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val netPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val radiantPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val solidPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val path = Path()

    /**
     * Missing attributes fall back to density-scaled defaults: a 12sp-like label and 14sp-like
     * value in pixels (12 and 14 × density), an 8 × density label margin, a 4 × density gap
     * between label and value, and 4 net polygons.
     */
    init {
        val density = resources.displayMetrics.density
        val array = context.obtainStyledAttributes(attrs, R.styleable.RadarView)
        bgColor = array.getColor(R.styleable.RadarView_bgColor, Color.TRANSPARENT)
        netLineNum = array.getInt(R.styleable.RadarView_netLineNum, 4)
        labelMargin = array.getDimension(R.styleable.RadarView_labelMargin, 8 * density)
        textTopMargin = array.getDimension(R.styleable.RadarView_textTopMargin, 4 * density)
        netPaint.color = array.getColor(R.styleable.RadarView_netLineColor, Color.LTGRAY)
        netPaint.strokeWidth = array.getDimension(R.styleable.RadarView_netLineWidth, density)
        radiantPaint.color = array.getColor(R.styleable.RadarView_radiantLineColor, Color.LTGRAY)
        radiantPaint.strokeWidth = array.getDimension(R.styleable.RadarView_radiantLineWidth, density)
        solidPaint.color = array.getColor(R.styleable.RadarView_solidColor, 0x66907CD6)
        selectedPaint.color = array.getColor(R.styleable.RadarView_selectedColor, 0xFF907CD6.toInt())
        selectedPaint.strokeWidth = 2 * density
        labelPaint.color = array.getColor(R.styleable.RadarView_labelColor, Color.GRAY)
        labelPaint.textSize = array.getDimension(R.styleable.RadarView_labelSize, 12 * density)
        textPaint.color = array.getColor(R.styleable.RadarView_textColor, Color.BLACK)
        textPaint.textSize = array.getDimension(R.styleable.RadarView_textSize, 14 * density)
        array.recycle()
        bgPaint.color = bgColor
    }

    /**
     * Copies the items, so later edits to list only show up after another call.
     */
    fun setRadarItemList(list: MutableList<RadarItem>) {
        radarItemList.clear()
        radarItemList.addAll(list)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = radarItemList.size
        // A polygon needs at least 3 axes. With fewer, nothing is drawn, not even the background.
        if (count < 3) return
        val cx = width / 2f
        val cy = height / 2f
        // Height of the text block at each axis tip: the label line, the gap, then the value line.
        val textHeight = labelPaint.textSize + textTopMargin + textPaint.textSize
        // Example at density 1 with defaults in a 300×400 view: textHeight = 12 + 4 + 14 = 30, so
        // radius = 150 − 8 − 30 = 112.
        val radius = min(width, height) / 2f - labelMargin - textHeight
        // A view too small for the text leaves no room for the chart, so nothing is drawn.
        if (radius <= 0) return
        // Axis i sits at angle 2πi/count from the top. Because y grows downward, increasing i runs
        // clockwise. With count 4, axis 0 is at (cx, cy − r) and axis 1 at (cx + r, cy).
        fun x(i: Int, r: Float) = cx + r * sin(2 * Math.PI * i / count).toFloat()
        fun y(i: Int, r: Float) = cy - r * cos(2 * Math.PI * i / count).toFloat()
        // Every polygon reuses the single path, reset on each call, so a path must be drawn before
        // the next polygon call replaces it.
        fun polygon(r: (Int) -> Float) = path.apply {
            reset()
            for (i in 0 until count) if (i == 0) moveTo(x(i, r(i)), y(i, r(i))) else lineTo(x(i, r(i)), y(i, r(i)))
            close()
        }
        canvas.drawPath(polygon { radius }, bgPaint)
        // Ring n has radius·n/netLineNum, so the default of 4 gives rings at 0.25, 0.5, 0.75 and
        // 1.0 of the radius. A netLineNum below 1 draws no rings.
        for (n in 1..netLineNum) canvas.drawPath(polygon { radius * n / netLineNum }, netPaint)
        for (i in 0 until count) canvas.drawLine(cx, cy, x(i, radius), y(i, radius), radiantPaint)
        // Ratios outside 0..1 are clamped, so a value polygon never leaves the outer ring or folds
        // through the centre.
        polygon { radius * radarItemList[it].ratio.coerceIn(0f, 1f) }
        canvas.drawPath(path, solidPaint)
        // The same path is filled first and then stroked, so the outline stays on top of the fill.
        canvas.drawPath(path, selectedPaint)
        for (i in 0 until count) {
            // The centre of the text block lies on the axis line, textHeight/2 beyond the label
            // margin, so the block stays clear of the outer ring on every side.
            val lx = x(i, radius + labelMargin + textHeight / 2)
            // Shifts from the block centre up to its top, then down by the label size, which gives
            // the label's baseline.
            val ly = y(i, radius + labelMargin + textHeight / 2) - textHeight / 2 + labelPaint.textSize
            canvas.drawText(radarItemList[i].label, lx, ly, labelPaint)
            // The value's baseline is one gap plus one value-text height below the label's
            // baseline.
            canvas.drawText(radarItemList[i].valueText, lx, ly + textTopMargin + textPaint.textSize, textPaint)
        }
    }
}
