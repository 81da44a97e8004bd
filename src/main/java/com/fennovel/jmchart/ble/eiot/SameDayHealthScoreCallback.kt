/*
 * Converts each SDK health score into a SportScoreBean through EiotBleManage and logs the raw
 * score as JSON at error level. It passes the bean to back, then stores it through the sport-score
 * repository's fromCallable.
 */
package com.fennovel.jmchart.ble.eiot

import com.obdevex.ringsdk.bean.HealthScore
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.google.gson.Gson
import com.fennovel.jmchart.bean.SportScoreBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.smartframe.utils.JMLogUtils

internal class SameDayHealthScoreCallback(private val manage: EiotBleManage, private val back: (bo: SportScoreBean) -> Unit) : HealthScoreCallback {
    override fun healthScore(bean: HealthScore) {
        val bo = manage.convertSportScoreBean(bean)
        JMLogUtils.e("评分：${Gson().toJson(bean)}")
        back.invoke(bo)
        DaoManage.sportScoreRep.fromCallable {DaoManage.sportScoreRep.insert(bo)}
    }

}
