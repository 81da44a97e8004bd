package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SleepTotal

interface SleepTotalCallback {
    fun onReceive(data: SleepTotal)
    fun onFinish(timeInMills: Long)
}
