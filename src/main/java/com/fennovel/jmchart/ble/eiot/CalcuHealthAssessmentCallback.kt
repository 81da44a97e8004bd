/*
 * Receives a health score from the SDK and converts it to a HealthScoreBean through EiotBleManage.
 * It passes the bean to the caller's back lambda first, then stores it through the health-score
 * repository's fromCallable.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.ringsdk.bean.HealthScore
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.dao.DaoManage

internal class CalcuHealthAssessmentCallback(private val manage: EiotBleManage, private val back: (bo: HealthScoreBean) -> Unit) : HealthScoreCallback {
    override fun healthScore(bean: HealthScore) {
        val bo = manage.convertHealthScoreBean(bean)
        back.invoke(bo)
        DaoManage.healthScoreRep.fromCallable {DaoManage.healthScoreRep.insert(bo)}
    }
}
