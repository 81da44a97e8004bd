/*
 * Converts each SDK measurement result through EiotBleManage and passes it to measurementBack;
 * while that callback is null, results are dropped.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback

/**
 * AizoMeasurementListener接口实现类
 */
internal class AizoMeasurementListener(private val manage: EiotBleManage) : MeasureResultCallback {

    override fun measureResult(bean: MeasureResult) {
        val measure = manage.convertMeasurementBean(bean)
        manage.measurementBack?.invoke(measure)
    }
}
