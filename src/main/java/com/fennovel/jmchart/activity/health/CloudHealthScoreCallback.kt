/*
 * Stores a cloud health score on the fragment, then passes its addReadinessScore to
 * handlerHealthScore when a readiness score is present.
 */
package com.fennovel.jmchart.activity.health

import com.fennovel.jmchart.bean.HealthScoreBean

internal class CloudHealthScoreCallback(private val fragment: HealthFragment) : (HealthScoreBean) -> Unit {
    override fun invoke(healthScore: HealthScoreBean) {
        fragment.healthScoreBean = healthScore
        healthScore.readinessScore?.let {
            fragment.handlerHealthScore(it.addReadinessScore!!)
        }
    }
}
