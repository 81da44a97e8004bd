package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SleepDetail

interface SleepDetailCallback {
    fun onReceive(data: SleepDetail)
    fun onFinish(timeInMills: Long)
}
