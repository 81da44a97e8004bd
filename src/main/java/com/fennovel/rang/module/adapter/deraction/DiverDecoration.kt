/*
 * Reserves dp-based spacing around each RecyclerView item and paints a filled bar inside that
 * spacing, with separate margin values that shorten the bar along its length. getItemOffsets
 * reserves the gap on all four sides. onDraw runs before the items are drawn and hands off to
 * drawVertical or drawHorizontal by orientation, each placing one bar per attached child. Every
 * size goes through dp2px, so constructor values are dp and the drawn results are pixels. The
 * first-row and last-row flags are read only by the vertical path.
 */
package com.fennovel.rang.module.adapter.deraction

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fennovel.rang.R
import kotlin.math.roundToInt

/**
 * 分割线装饰，支持间距与边距
 */
class DiverDecoration @JvmOverloads constructor(
    private val mContext: Context,
    private val mLeft: Int = 0, // 左间距
    private val mTop: Int = 0, // 上间距
    private val mRight: Int = 0, // 右间距
    private val mBottom: Int = 0, // 下间距

    private val mMarginLeft: Int = 0, // 左边距
    private val mMarginTop: Int = 0, // 上边距
    private val mMarginRight: Int = 0, // 右边距
    private val mMarginBottom: Int = 0, // 下边距

    private val mColor: Int = R.color.transparent,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    /**
     * Configured once in init from the color resource and reused for every bar on every pass.
     */
    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Public and mutable, and read by drawVertical on each pass, so a change appears on the next
     * redraw.
     */
    var isDrawFirst = true// 是否绘制第一条
    var isDrawLast = true// 是否绘制最后一条

    init {
        mPaint.apply {
            color = ContextCompat.getColor(mContext, mColor)
            style = Paint.Style.FILL
        }
    }

    // 设置item的偏移量
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The adapter must be a BaseQuickAdapter or null; any other adapter type makes this cast
        // throw ClassCastException.
        val mAdapter = parent.adapter as BaseQuickAdapter<*, *>?
        if (mAdapter == null || mAdapter.hasEmptyView()) {
            // 无适配器或显示空页面时，不设置偏移
        } else {
            // Offsets are the same for both orientations; for example, mTop 4 at density 2.75
            // gives 11 px above each item.
            outRect.top = dp2px(mTop).roundToInt()
            outRect.bottom = dp2px(mBottom).roundToInt()
            outRect.left = dp2px(mLeft).roundToInt()
            outRect.right = dp2px(mRight).roundToInt()
        }

    }

    // 在item绘制之前调用，所以绘制的分割线可能会被 item 覆盖
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    /**
     * 绘制垂直方向
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val childLeft = parent.paddingLeft
        val childRight = parent.measuredWidth - parent.paddingRight
        val childCount = parent.childCount
        // Falls back to the attached child count when there is no adapter; with 10 items the last
        // position is 9 even if only 6 rows are on screen.
        val lastPosition = (parent.adapter?.itemCount ?: childCount) - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            // 按设置跳过第一条与最后一条
            val position = parent.getChildAdapterPosition(child)
            if ((position == 0 && !isDrawFirst) || (position == lastPosition && !isDrawLast)) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // With no top gap the bar sits below the child, in its bottom gap. Otherwise it fills
            // the top gap and ends at child.top; for example, mTop 2 at density 3 gives top =
            // child.top - 6 and bottom = child.top.
            val top = if (mTop == 0) {
                child.bottom + params.bottomMargin
            } else {
                child.top - dp2px(mTop).roundToInt()
            }
            val bottom = top + dp2px(if (mTop == 0) mBottom else mTop).roundToInt()

            val mBounds = Rect()
            mBounds.set(
                childLeft + dp2px(mMarginLeft).roundToInt(),
                top,
                childRight - dp2px(mMarginRight).roundToInt(),
                bottom
            )
            canvas.drawRect(mBounds, mPaint)
        }
    }

    /**
     * 绘制水平方向
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.measuredHeight - parent.paddingBottom
        val mChildCount = parent.childCount

        for (i in 0 until mChildCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            // Mirrors the vertical rule. With no right gap the bar fills the left gap and ends at
            // child.left; otherwise it starts after the child's right margin and is mRight dp
            // wide.
            val left =
                if (mRight == 0) child.left - dp2px(mLeft).roundToInt() else child.right + params.rightMargin
            val right = left + dp2px(if (mRight == 0) mLeft else mRight).roundToInt()

            val mBounds = Rect()
            mBounds.set(
                left,
                top + dp2px(mMarginTop).roundToInt(),
                right,
                bottom - dp2px(mMarginBottom).roundToInt()
            )
            canvas.drawRect(mBounds, mPaint)
        }
    }

    /**
     * Scales dp by the display density and returns a Float that callers round to pixels.
     */
    private fun dp2px(dp: Int): Float {
        return dp * mContext.resources.displayMetrics.density
    }


}
