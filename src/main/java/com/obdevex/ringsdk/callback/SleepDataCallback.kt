package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SleepRecord

interface SleepDataCallback {
    fun sleepData(bean: MutableList<SleepRecord>)
}
