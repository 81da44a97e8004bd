/*
 * Passes each SportRecord the SDK reports to the given lambda as is, without converting it to
 * SportBean.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.callback.SportRecordCallback

class SportStopRecordCallback(private val sportRecordCallback: (SportRecord) -> Unit) :
    SportRecordCallback {
    override fun onSportRecord(record: SportRecord) {
        sportRecordCallback.invoke(record)
    }
}
