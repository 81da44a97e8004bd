package com.fennovel.jmchart.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows are margin px apart and the columns of a grid gap px apart; nothing is added outside the
 * first row or the outer columns.
 */
class MarginDecoration(private val margin: Int, private val gap: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        outRect.top = if (position >= spanCount) margin else 0
        outRect.left = column * gap / spanCount
        outRect.right = gap - (column + 1) * gap / spanCount
    }
}
