/*
 * Custom view that lays out total_stars star drawables side by side and fills the first ones
 * according to rating. The attributes set the starting state. setProgress changes rating either at
 * once or through a ValueAnimator, and each change invalidates the view so that onDraw picks the
 * filled or empty drawable for every slot. onMeasure sizes the row from the empty drawable's
 * intrinsic height.
 */
package com.fennovel.jmchart.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fennovel.jmchart.R

/**
 * A row of total_stars stars of which the first rating are drawn filled; with animation on, a new
 * value fills in star by star.
 */
class SimpleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var rating = 0f
    private var totalStars = 5
    private var isAnimated = false
    private var emptyDrawable: Drawable? = null
    private var filledDrawable: Drawable? = null
    private var animator: ValueAnimator? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SimpleRatingBar)
        rating = array.getFloat(R.styleable.SimpleRatingBar_rating, 0f)
        totalStars = array.getInt(R.styleable.SimpleRatingBar_total_stars, 5)
        isAnimated = array.getBoolean(R.styleable.SimpleRatingBar_animation, false)
        emptyDrawable = ContextCompat.getDrawable(context, array.getResourceId(R.styleable.SimpleRatingBar_drawable_empty, R.mipmap.icon_18_star2))
        filledDrawable = ContextCompat.getDrawable(context, array.getResourceId(R.styleable.SimpleRatingBar_drawable_filled, R.mipmap.icon_18_star1))
        array.recycle()
    }

    /** Shows progress filled stars (0 to total_stars). */
    fun setProgress(progress: Int) {
        // Clamped to the star count: 7 with 5 stars gives 5, and -2 gives 0.
        val target = progress.coerceIn(0, totalStars).toFloat()
        // A running animation is stopped so that it no longer writes rating; the new one starts
        // from wherever the old one left off.
        animator?.cancel()
        if (isAnimated) {
            animator = ValueAnimator.ofFloat(rating, target).apply {
                addUpdateListener { rating = it.animatedValue as Float; invalidate() }
            }
            animator?.start()
        } else {
            rating = target
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each star is taken as a square of this height; without an empty drawable the content
        // size is 0.
        val star = emptyDrawable?.intrinsicHeight ?: 0
        setMeasuredDimension(
            resolveSize(star * totalStars + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(star + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Also keeps the slot division below from dividing by zero.
        if (totalStars <= 0) return
        // Stars are squares no wider than their slot and no taller than the content area.
        val size = minOf((width - paddingLeft - paddingRight) / totalStars, height - paddingTop - paddingBottom)
        for (i in 0 until totalStars) {
            // Only whole stars fill: rating 2.9 draws two, so an animation from 1 to 4 fills one
            // more star as it passes each whole value. A missing drawable leaves its slot blank.
            val drawable = (if (i < rating.toInt()) filledDrawable else emptyDrawable) ?: continue
            // Multiplying before dividing spreads the rounding: 100 px for 3 stars gives left
            // edges 0, 33 and 66.
            val left = paddingLeft + i * (width - paddingLeft - paddingRight) / totalStars
            drawable.setBounds(left, paddingTop, left + size, paddingTop + size)
            drawable.draw(canvas)
        }
    }
}
