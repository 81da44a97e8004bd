/*
 * Passes a locally read score's addReadinessScore to handlerHealthScore when a readiness score
 * exists; unlike the cloud path, nothing is stored on the fragment.
 */
package com.fennovel.jmchart.activity.health

import com.fennovel.jmchart.bean.HealthScoreBean

internal class LocalHealthScoreCallback(private val fragment: HealthFragment) : (HealthScoreBean) -> Unit {
    override fun invoke(healthScore: HealthScoreBean) {
        healthScore.readinessScore?.let {
            fragment.handlerHealthScore(it.addReadinessScore!!)
        }
    }
}
