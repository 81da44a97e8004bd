/*
 * Lets a wheel picker show each integer followed by the unit text, so 28 with unit "d" reads
 * "28d".
 */
package com.fennovel.jmchart.dialog.adapter

import com.contrarywind.adapter.WheelAdapter

class MenstrualWheelAdapter(val list : List<Int>, val unit: String) : WheelAdapter<String> {
    override fun getItemsCount(): Int = list.size

    override fun getItem(index: Int): String = list[index].toString() + unit

    /**
     * Only the exact number-plus-unit text matches; anything else, null included, yields -1.
     */
    override fun indexOf(o: String?): Int {
        list.forEachIndexed { index, i ->
            if ("$i$unit" == o) {
                return index
            }
        }
        return -1
    }
}
