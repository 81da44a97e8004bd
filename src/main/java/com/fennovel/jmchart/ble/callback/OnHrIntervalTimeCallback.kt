package com.fennovel.jmchart.ble.callback

import com.obdevex.ringsdk.heartrate.MeasureTimeData

/**
 * 心率间隔时间回调
 *
 */
interface OnHrIntervalTimeCallback {
    /**
     * 心率间隔时间
     *
     * @param bean  测量时间数据
     */
    fun onHrIntervalTime(bean: MeasureTimeData)
}
