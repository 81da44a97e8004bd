package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.HealthDataBean

interface HealthDataCallback {
    fun onReceive(data: MutableList<HealthDataBean>)
    fun onFinish(timeInMills: Long)
}
