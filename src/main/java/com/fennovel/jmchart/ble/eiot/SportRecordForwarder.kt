/*
 * Function object that hands every SportBean, unchanged, to the wrapped lambda.
 */
package com.fennovel.jmchart.ble.eiot

import com.fennovel.jmchart.bean.SportBean

internal class SportRecordForwarder(private val sportRecordCallback: (SportBean) -> Unit) :
    (SportBean) -> Unit {
    override fun invoke(sport: SportBean) {
       sportRecordCallback.invoke(sport)
    }

}
