/*
 * Shows only the text half of each pair on a wheel picker; the integer half stays in list for
 * callers.
 */
package com.fennovel.jmchart.dialog.adapter

import com.contrarywind.adapter.WheelAdapter

class PairWheelAdapter(val list : List<Pair<Int, String>>) : WheelAdapter<String> {
    override fun getItemsCount(): Int = list.size

    override fun getItem(index: Int): String = list[index].second

    /**
     * If two pairs share a label, the first one's index is returned.
     */
    override fun indexOf(o: String): Int {
        list.forEachIndexed { index, i ->
            if (i.second == o) {
                return index
            }
        }
        return -1
    }
}
