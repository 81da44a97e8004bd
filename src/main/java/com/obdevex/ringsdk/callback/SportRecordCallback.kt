package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SportRecord

interface SportRecordCallback {
    fun onSportRecord(record: SportRecord)
}
