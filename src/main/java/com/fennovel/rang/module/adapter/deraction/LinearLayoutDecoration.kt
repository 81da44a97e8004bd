/*
 * Reserves dp spacing around each RecyclerView item and paints a filled bar in that spacing, where
 * the same four dp values also pull the bar in from the list edges. getItemOffsets reserves the
 * space, and onDraw picks drawVertical or drawHorizontal from the current orientation. Each draw
 * method paints one bar per attached child, but only when the constructor color is not the
 * transparent resource. The setters change orientation, first/last skipping and paint color, and
 * all of them are read again on the next draw pass.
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
 * 说明：线性布局分割线
 */
class LinearLayoutDecoration @JvmOverloads constructor(
    private val mContext: Context,
    private val mLeft: Int = 0, // 左间距
    private val mTop: Int = 0, // 上间距
    private val mRight: Int = 0, // 右间距
    private val mBottom: Int = 0, // 下间距
    private val mColor: Int = R.color.transparent,
    private var orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var needFirst = true // 是否绘制第一条
    private var needLast = true // 是否绘制最后一条

    init {
        mPaint.apply {
            color = ContextCompat.getColor(mContext, mColor)
            style = Paint.Style.FILL
        }
    }

    /**
     * Only onDraw reads orientation and the offsets do not depend on it, so a change takes effect
     * on the next redraw of the decorations.
     */
    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    /**
     * Read only by drawVertical; horizontal lists draw a bar for every child whatever this flag
     * is.
     */
    fun setFirst(need: Boolean) {
        needFirst = need
    }

    fun setLast(need: Boolean) {
        needLast = need
    }

    /**
     * Changes only the paint. The draw methods still test the constructor resource id, so a
     * decoration built with the transparent default draws nothing whatever color is set here.
     */
    fun setDividerColor(color: Int) {
        mPaint.color = ContextCompat.getColor(mContext, color)
    }

    // 设置item的偏移量
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The adapter must be a BaseQuickAdapter or null; any other adapter type makes this cast
        // throw ClassCastException.
        val mAdapter = parent.adapter as BaseQuickAdapter<*, *>?
        if (mAdapter == null || mAdapter.hasEmptyView()) {
            // 无适配器或显示空页面时，不设置偏移
        } else {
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
        // With 10 items this is 9 even when only a few rows are attached, so the last-row skip
        // applies only once the final item is on screen.
        val lastPosition = (parent.adapter?.itemCount ?: childCount) - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            // 按设置跳过第一条与最后一条
            val position = parent.getChildAdapterPosition(child)
            if ((position == 0 && !needFirst) || (position == lastPosition && !needLast)) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // With mTop 0 the bar hangs below the child and is mBottom dp tall; otherwise it fills
            // the mTop gap above the child and ends at child.top.
            val top = if (mTop == 0) {
                child.bottom + params.bottomMargin
            } else {
                child.top - dp2px(mTop).roundToInt()
            }
            val bottom = top + dp2px(if (mTop == 0) mBottom else mTop).roundToInt()

            // Compares resource ids, not the paint's current color.
            if (mColor != R.color.transparent) {
                val mBounds = Rect()
                mBounds.set(
                    childLeft + dp2px(mLeft).toInt(),
                    top,
                    childRight - dp2px(mRight).roundToInt(),
                    bottom
                )
                canvas.drawRect(mBounds, mPaint)
            }
        }
    }

    /**
     * 绘制水平方向
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        // The bar spans the parent's height inside its padding, and mTop and mBottom then shrink
        // it at each end.
        val top = parent.paddingTop
        val bottom = parent.measuredHeight - parent.paddingBottom

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left =
                if (mRight == 0) child.left - dp2px(mLeft).roundToInt() else child.right + params.rightMargin
            val right = left + dp2px(if (mRight == 0) mLeft else mRight).roundToInt()

            if (mColor != R.color.transparent) {
                val mBounds = Rect()
                mBounds.set(
                    left,
                    top + dp2px(mTop).roundToInt(),
                    right,
                    bottom - dp2px(mBottom).roundToInt()
                )
                canvas.drawRect(mBounds, mPaint)
            }
        }
    }


    /**
     * Scales dp by the display density; for example, 4 dp at density 3 returns 12.0, and callers
     * round or truncate it.
     */
    private fun dp2px(dp: Int): Float {
        return dp * mContext.resources.displayMetrics.density
    }


}
