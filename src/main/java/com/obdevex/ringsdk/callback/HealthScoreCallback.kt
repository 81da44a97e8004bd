package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.HealthScore

interface HealthScoreCallback {
    fun healthScore(bean: HealthScore)
}
