/*
 * Lets a wheel picker show the given integers as they are and find an item's position.
 */
package com.fennovel.jmchart.dialog.adapter

import com.contrarywind.adapter.WheelAdapter

class IntWheelAdapter(val list : List<Int>) : WheelAdapter<Int> {
    override fun getItemsCount(): Int = list.size

    override fun getItem(index: Int): Int = list[index]

    /**
     * The first match wins; a null or absent value gives -1.
     */
    override fun indexOf(o: Int?): Int {
        list.forEachIndexed { index, i ->
            if (i == o) {
                return index
            }
        }
        return -1
    }
}
