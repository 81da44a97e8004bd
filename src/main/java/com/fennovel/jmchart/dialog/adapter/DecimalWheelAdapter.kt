/*
 * Shows each integer on a wheel picker with a leading dot, so 5 reads ".5".
 */
package com.fennovel.jmchart.dialog.adapter

import com.contrarywind.adapter.WheelAdapter

class DecimalWheelAdapter(val list : List<Int>) : WheelAdapter<String> {
    override fun getItemsCount(): Int = list.size

    override fun getItem(index: Int): String = "."+list[index]

    /**
     * Returns the first matching label's position, or -1 when none fits.
     */
    override fun indexOf(o: String?): Int {
        list.forEachIndexed { index, i ->
            if (".$i" == o) {
                return index
            }
        }
        return -1
    }
}
