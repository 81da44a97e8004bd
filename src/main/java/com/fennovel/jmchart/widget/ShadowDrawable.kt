/*
 * Paints a rounded rectangle of bgColor over a blurred copy of itself in shadowColor, placed so
 * that the blur stays within the drawable's bounds. setBounds works out the one rectangle both
 * passes share, and draw paints the shadow pass first and then the background pass into it.
 * setShadowDrawable installs a new instance as a view's background after switching the view to a
 * software layer.
 */
package com.fennovel.jmchart.widget

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A rounded background of bgColor with a blurred shadow of shadowColor, shadowRadius px wide and
 * moved by offsetX / offsetY; the view gets software layering so the blur is drawn.
 */
class ShadowDrawable(
    private val bgColor: Int, private val radius: Int, private val shadowColor: Int,
    private val shadowRadius: Int, private val offsetX: Int, private val offsetY: Int
) : Drawable() {

    /**
     * Its own fill is transparent; the shadow layer, shifted by offsetX / offsetY, carries
     * shadowColor.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.TRANSPARENT
        setShadowLayer(shadowRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), shadowColor)
    }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
    private val rect = RectF()

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Insets by shadowRadius and shifts against the offset, so the shifted shadow plus its
        // blur just reach the bounds: bounds 0..100, shadowRadius 10 and offsetX 4 give rect
        // 6..86, shadow 10..90, and blur out to 0..100.
        rect.set(
            (left + shadowRadius - offsetX).toFloat(), (top + shadowRadius - offsetY).toFloat(),
            (right - shadowRadius - offsetX).toFloat(), (bottom - shadowRadius - offsetY).toFloat()
        )
    }

    override fun draw(canvas: Canvas) {
        shadowPaint.maskFilter = if (shadowRadius > 0) BlurMaskFilter(shadowRadius.toFloat(), BlurMaskFilter.Blur.NORMAL) else null
        // The shadow goes first, so the background is painted over it.
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), shadowPaint)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), bgPaint)
    }

    /**
     * Alpha and colour filter reach only the background paint; the shadow keeps its own colour.
     */
    override fun setAlpha(alpha: Int) {
        bgPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        @JvmStatic
        fun setShadowDrawable(
            view: View?, bgColor: Int, radius: Int, shadowColor: Int, shadowRadius: Int, offsetX: Int, offsetY: Int
        ) {
            // A null view is ignored.
            view ?: return
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.background = ShadowDrawable(bgColor, radius, shadowColor, shadowRadius, offsetX, offsetY)
        }
    }
}
