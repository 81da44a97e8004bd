/*
 * Adapts the SDK's sport-detail callback to a Kotlin lambda, passing each SportDetail through
 * unchanged.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.ringsdk.bean.SportDetail
import com.obdevex.ringsdk.callback.SportDetailCallback

class SportDetailListener( private val sportDetailsCallback: (bean: SportDetail) -> Unit): SportDetailCallback {
    override fun onSportDetail(detail: SportDetail) {
        sportDetailsCallback.invoke(detail)
    }
}
