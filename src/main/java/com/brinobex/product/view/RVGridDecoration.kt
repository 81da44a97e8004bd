/*
 * Reserves evenly sized gaps between the items of a RecyclerView that uses a GridLayoutManager,
 * and paints those gaps in one color. getItemOffsets splits the gap across the span axis so that
 * the items of a row share it equally, and it puts a decorationSize gap along the other axis.
 * onDraw paints strips over the same areas for each attached child. With isDrawAll false only the
 * inner gaps are made; with true an outer border is added around the grid. Both methods, and
 * isInLastRowOrColumn, read span index and span size from the layout manager's SpanSizeLookup.
 */
package com.brinobex.product.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RVGridDecoration(
    val decorationSize: Int,
    val decorationColor: Int = 0,
    val isDrawAll: Boolean = false,
) : RecyclerView.ItemDecoration() {

    /**
     * The paint is created on first draw. A color of 0, the default, is fully transparent on
     * Android, so the strips are then invisible while the offsets still apply.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = decorationColor
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The adapter's item count is used rather than the attached children, because the last-row
        // check needs the full list size.
        val childCount = parent.adapter?.itemCount ?: 0
        if (childCount == 0) {
            return
        }
        val childPosition = parent.getChildAdapterPosition(view)
        if (childPosition == RecyclerView.NO_POSITION) {
            return
        }
        // Only GridLayoutManager is handled; with any other layout manager the item keeps what the
        // superclass call set.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(childPosition, layoutManager.spanCount)
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(childPosition)

        if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
            // Rounds decorationSize down to a multiple of spanCount so that the per-item share
            // below divides exactly; for example, 32 with 3 spans becomes 30.
            val size = decorationSize.let {
                //spanCount 不可除尽，需要重新计算值
                if (it % spanCount != 0) {
                    (it / spanCount) * spanCount
                } else {
                    it
                }
            }
            // gap is the total inset one item takes across the span axis. A full-span item takes
            // both outer borders when isDrawAll is set. Otherwise each item takes an equal share
            // of the spanCount - 1 inner gaps, plus the two borders with isDrawAll. With size 30
            // and 3 spans that is 20 without borders and 40 with them.
            val gap = if (spanSize == spanCount) {
                if (isDrawAll) {
                    2 * size
                } else {
                    0
                }
            } else {
                val spanAverage = if (isDrawAll) {
                    spanCount + 1
                } else {
                    spanCount - 1
                }
                size * spanAverage / spanCount
            }

            if (isDrawAll) {
                // Left grows and right shrinks per span index so that neighbouring right and left
                // insets add up to size. With size 30, 3 spans and gap 40, indices 0, 1 and 2 get
                // left 30, 20, 10 and right 10, 20, 30.
                outRect.left = size * (spanIndex + 1) - gap * spanIndex
                outRect.right = gap - outRect.left
                // The top border goes only on items whose span index equals their position, which
                // are the first-row items when each earlier item takes one span. Top and bottom
                // use the unrounded decorationSize, unlike left and right.
                outRect.top = if (spanIndex == childPosition) decorationSize else 0
                // Full-span items get no bottom gap, and onDraw draws no strip under them either.
                outRect.bottom = if (spanSize == spanCount) 0 else decorationSize
            } else {
                // Without borders, with size 30, 3 spans and gap 20, left is 0, 10, 20 and right
                // is 20, 10, 0. Each inner gap is again 30, and the outer edges stay 0.
                outRect.left = (size - gap) * spanIndex
                outRect.right = gap - outRect.left
                outRect.top = 0
                outRect.bottom = if (spanSize == spanCount) {
                    0
                } else {
                    // Items in the last row get no bottom gap, so no space is left after the final
                    // row.
                    if (isInLastRowOrColumn(childPosition, childCount, spanCount, layoutManager)) {
                        0
                    } else {
                        decorationSize
                    }
                }
            }
        } else {
            // Horizontal grids reuse the same math with the axes swapped: spans run top to bottom,
            // and the decorationSize gap lies to the right of each item.
            val size = decorationSize.let {
                //spanCount 不可除尽，需要重新计算值
                if (it % spanCount != 0) {
                    (it / spanCount) * spanCount
                } else {
                    it
                }
            }
            val gap = if (spanSize == spanCount) {
                if (isDrawAll) {
                    2 * size
                } else {
                    0
                }
            } else {
                val spanAverage = if (isDrawAll) {
                    spanCount + 1
                } else {
                    spanCount - 1
                }
                size * spanAverage / spanCount
            }

            if (isDrawAll) {
                outRect.top = size * (spanIndex + 1) - gap * spanIndex
                outRect.bottom = gap - outRect.top
                outRect.left = if (spanIndex == childPosition) decorationSize else 0
                outRect.right = if (spanSize == spanCount) 0 else decorationSize
            } else {
                outRect.top = (size - gap) * spanIndex
                outRect.bottom = gap - outRect.top
                outRect.left = 0
                outRect.right = if (spanSize == spanCount) {
                    0
                } else {
                    if (isInLastRowOrColumn(childPosition, childCount, spanCount, layoutManager)) {
                        0
                    } else {
                        decorationSize
                    }
                }
            }
        }
    }

    /**
     * Paints the areas getItemOffsets reserved, for attached children only. Each child gets a
     * strip below it and one to its right, plus the outer border pieces when isDrawAll is set.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.adapter?.itemCount ?: 0
        if (childCount == 0) {
            return
        }
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val rawSize = decorationSize
        val isVertical = layoutManager.orientation == GridLayoutManager.VERTICAL

        // The rounded size is used across the span axis, as in getItemOffsets: horizontally for
        // vertical grids and vertically for horizontal ones. The other axis keeps the raw
        // decorationSize.
        val spaceSizeMainAxis = if (isVertical) {
            //spanCount 不可除尽，需要重新计算值
            if (rawSize % spanCount != 0) {
                (rawSize / spanCount) * spanCount
            } else {
                rawSize
            }
        } else {
            rawSize
        }
        val spaceSizeCrossAxis = if (!isVertical) {
            //spanCount 不可除尽，需要重新计算值
            if (rawSize % spanCount != 0) {
                (rawSize / spanCount) * spanCount
            } else {
                rawSize
            }
        } else {
            rawSize
        }

        val childs = parent.childCount
        for (i in 0 until childs) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition == RecyclerView.NO_POSITION) {
                continue
            }
            val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(
                childPosition,
                layoutManager.spanCount,
            )
            val spanSize = layoutManager.spanSizeLookup.getSpanSize(childPosition)
            // Strip edges are measured from the child's bounds plus its margins, so each strip
            // starts past the margins.
            val params = child.layoutParams as RecyclerView.LayoutParams

            // 下方分割线
            val leftSplitLeft =
                child.left - params.leftMargin -
                    if (isDrawAll && spanIndex == 0 && isVertical) {
                        spaceSizeMainAxis
                    } else {
                        0
                    }
            val leftSplitTop = child.bottom + params.bottomMargin
            // The strip below runs past the right edge by a full gap so it also fills the corner
            // where it meets the next strip. Without borders it stops short at the last span
            // (vertical) or in the last column (horizontal).
            val leftSplitRight =
                child.right + params.rightMargin +
                    if (isVertical) {
                        if (!isDrawAll && spanIndex + spanSize == spanCount) {
                            0
                        } else {
                            spaceSizeMainAxis
                        }
                    } else {
                        if (!isDrawAll &&
                            isInLastRowOrColumn(childPosition, childCount, spanCount, layoutManager)
                        ) {
                            0
                        } else {
                            spaceSizeMainAxis
                        }
                    }
            val leftSplitBottom = child.bottom + params.bottomMargin + spaceSizeCrossAxis

            // 右侧分割线
            val rightSplitLeft = child.right + params.rightMargin
            val rightSplitTop =
                child.top - params.topMargin -
                    if (isDrawAll && spanIndex == 0 && !isVertical) {
                        spaceSizeCrossAxis
                    } else {
                        0
                    }
            // A full-size strip covers this item's right inset and the next item's left inset
            // together, which add up to size as traced in getItemOffsets.
            val rightSplitRight = child.right + params.rightMargin + spaceSizeMainAxis
            val rightSplitBottom = child.bottom + params.bottomMargin

            // 是否位于行或列的末端
            val isRightEdge = spanIndex + spanSize == spanCount && !isDrawAll
            // 最后一行或列不需要绘制分割线
            val isBottomEdge =
                isInLastRowOrColumn(childPosition, childCount, spanCount, layoutManager) &&
                    !isDrawAll

            val isFullRow = spanSize == spanCount
            // In a vertical grid the strip below is skipped for full-span items and, without
            // borders, for the last row. In a horizontal grid it is skipped, without borders, for
            // the last span.
            if ((!isFullRow || !isVertical) && (!isRightEdge || isVertical) && (!isBottomEdge || !isVertical)) {
                //                绘制下方水平分割线
                drawColor(
                    canvas,
                    leftSplitLeft,
                    leftSplitTop,
                    leftSplitRight,
                    leftSplitBottom,
                )
            }

            // The right strip mirrors this. In a vertical grid it is skipped for the last span
            // without borders. In a horizontal grid it is skipped for full-span items and, without
            // borders, for the last column.
            if ((!isFullRow || isVertical) && (!isRightEdge || !isVertical) && (!isBottomEdge || isVertical)) {
                //                绘制右侧垂直分割线
                drawColor(
                    canvas,
                    rightSplitLeft,
                    rightSplitTop,
                    rightSplitRight,
                    rightSplitBottom,
                )
            }

            if (isVertical) {
                // With borders, first-span items add the left border strip. Items whose span index
                // equals their position add a top border strip that reaches across the corners.
                if (isDrawAll && spanIndex == 0) {
                    drawColor(
                        canvas,
                        child.left - params.leftMargin - spaceSizeMainAxis,
                        child.top - params.topMargin,
                        child.left - params.leftMargin,
                        child.bottom + params.bottomMargin,
                    )
                }
                if (isDrawAll && spanIndex == childPosition) {
                    drawColor(
                        canvas,
                        child.left - params.leftMargin - if (spanIndex == 0) {
                            spaceSizeMainAxis
                        } else {
                            0
                        },
                        child.top - params.topMargin - spaceSizeCrossAxis,
                        child.right + params.rightMargin + spaceSizeMainAxis,
                        child.top - params.topMargin,
                    )
                }
            } else {
                // In horizontal grids the roles swap: first-span items add the top border, and
                // matching items add the left border.
                if (isDrawAll && spanIndex == 0) {
                    drawColor(
                        canvas,
                        child.left - params.leftMargin - spaceSizeMainAxis,
                        child.top - params.topMargin - spaceSizeCrossAxis,
                        child.right + params.rightMargin + spaceSizeMainAxis,
                        child.top - params.topMargin,
                    )
                }
                if (isDrawAll && spanIndex == childPosition) {
                    drawColor(
                        canvas,
                        child.left - params.leftMargin - spaceSizeMainAxis,
                        child.top - params.topMargin,
                        child.left - params.leftMargin,
                        child.bottom + params.bottomMargin + spaceSizeCrossAxis,
                    )
                }
            }
        }
    }

    private fun drawColor(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        canvas.drawRect(
            left.toFloat(),
            top.toFloat(),
            right.toFloat(),
            bottom.toFloat(),
            paint,
        )
    }

    /**
     * 计算该item是否处于列表的最后一行或列
     *
     * @param itemPosition Item索引值
     * @param itemCount list总item数量
     * @param spanCount 每行或每列中含有的item总数
     *
     * @return 该Item是否处于列表的最后一行或列
     */
    private fun isInLastRowOrColumn(
        itemPosition: Int,
        itemCount: Int,
        spanCount: Int,
        layoutManager: GridLayoutManager,
    ): Boolean {
        val lastPosition = itemCount - 1

        // 该位置是最后一个，肯定是属于最后一行或列
        if (itemPosition == lastPosition) return true

        // 最后一个item之前的剩余item如果数量大于等于一行或一列
        if (lastPosition - itemPosition >= spanCount) {
            // At least spanCount items follow, and each takes at least one span, so at least one
            // more row or column comes after this one.
            return false
        }

        // 判断除最后一个item之后的剩余item是否可以补满一行或一列，如果可以，表示该lastPosition位于
        // 最后一行或列的一个item,需要从lastPosition开始，往前依次判断item是否可以和lastPosition补充满
        // 一行或一列，如果补充满，则表示前一个item为最后一个item，如果不能补充满，则表示item位于
        // 最后一行或列中间
        for (i in lastPosition - 1 downTo maxOf(lastPosition - spanCount, 0)) {
            // Scans back over up to spanCount items before the last one. The first item that fills
            // the final span ends the row before the last, so only later positions are in the last
            // row. With 3 spans and items 0 to 5 of one span each, checking item 3 reaches i = 2,
            // whose index 2 plus size 1 equals 3, so 3 > 2 gives true.
            val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(
                i,
                layoutManager.spanCount,
            )
            val spanSize = layoutManager.spanSizeLookup.getSpanSize(i)
            if ((spanIndex + spanSize) == spanCount) {
                return itemPosition > i
            }
        }
        // When no item in the range ends a row, any non-negative position counts as being in the
        // last row or column. Both callers have already skipped NO_POSITION.
        return itemPosition >= 0
    }
}
