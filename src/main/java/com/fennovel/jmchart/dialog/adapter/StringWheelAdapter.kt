/*
 * Hands a fixed list of strings to a wheel picker unchanged.
 */
package com.fennovel.jmchart.dialog.adapter

import com.contrarywind.adapter.WheelAdapter

class StringWheelAdapter(val list : List<String>) : WheelAdapter<String>{
    override fun getItem(index: Int): String {
        return list.get(index)
    }

    override fun getItemsCount(): Int = list.size

    /**
     * Compares by equality and returns the first hit, or -1 for null or unknown text.
     */
    override fun indexOf(o: String?): Int {
        list.forEachIndexed { index, s ->
            if (s == o) return index
        }
        return -1
    }
}
