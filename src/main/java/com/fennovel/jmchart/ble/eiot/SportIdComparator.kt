/*
 * Orders sport beans by ascending sportId, with a null bean comparing as 0L.
 */
package com.fennovel.jmchart.ble.eiot

import com.fennovel.jmchart.bean.SportBean

internal class SportIdComparator : Comparator<SportBean> {
    override fun compare(o1: SportBean?, o2: SportBean?): Int {
        return compareValues(o1?.sportId ?: 0L, o2?.sportId ?: 0L)
    }
}
