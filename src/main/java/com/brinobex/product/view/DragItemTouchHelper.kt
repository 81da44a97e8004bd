/*
 * Lets the user reorder RecyclerView items by dragging, with swiping turned off. getMovementFlags
 * picks the allowed drag directions from the layout manager's type and orientation. onMove then
 * moves the dragged entry inside the bound list and reports the move to the adapter. The list
 * passed to the constructor or to bindList must be the same object the adapter shows, and it must
 * accept set calls at runtime because Collections.swap writes into it.
 */
package com.brinobex.product.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.Collections

open class DragItemTouchHelper<T>(private var list: List<T> = emptyList()) : ItemTouchHelper.Callback() {
    fun bindList(list: List<T>) {
        this.list = list
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags: Int =
            when {
                // Grids are tested first because GridLayoutManager is a subclass of
                // LinearLayoutManager and would otherwise land in the one-axis branch below.
                recyclerView.layoutManager is GridLayoutManager ||
                    recyclerView.layoutManager is StaggeredGridLayoutManager ||
                    recyclerView.layoutManager is FlexboxLayoutManager -> {
                    //列表可上下左右拖动
                    ItemTouchHelper.LEFT or
                        ItemTouchHelper.UP or
                        ItemTouchHelper.RIGHT or
                        ItemTouchHelper.DOWN
                }
                recyclerView.layoutManager is LinearLayoutManager -> {
                    if ((recyclerView.layoutManager as LinearLayoutManager).orientation ==
                        RecyclerView.VERTICAL
                    ) {
                        // 列表纵向，可上下拖动
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    } else {
                        // 列表横向，可左右拖动
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    }
                }
                else -> 0
            }
        // 列表滑动方向，不处理滑动
        val swipeFlags: Int = 0
        // 将方向参数设置进去
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Without an adapter nothing is swapped, but the move is still reported as handled.
        val adapter = recyclerView.adapter ?: return true

        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // Adjacent swaps carry the dragged entry to its target and shift the entries in between by
        // one. For example, moving 1 to 3 in [a, b, c, d] gives [a, c, b, d], then [a, c, d, b].
        if (fromPosition < toPosition) {
            var i = fromPosition
            while (i < toPosition) {
                Collections.swap(list, i, i + 1)
                i++
            }
        } else {
            var i = fromPosition
            while (toPosition + 1 <= i) {
                Collections.swap(list, i, i - 1)
                i--
            }
        }

        // The list is already reordered at this point, so the adapter's data matches the move it
        // is told about.
        adapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Swipe flags are always 0, so this callback has nothing to handle.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
