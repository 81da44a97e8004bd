package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.HealthScore
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.obdevex.ringsdk.score.HealthScoreAlgorithm
import com.brinobex.product.util.runIo

/**
 * 计算健康评估
 *
 * @param date 日期时间戳
 * @param sleepData 睡眠数据列表
 * @param healthData 健康数据列表
 * @param sportData 运动数据列表
 * @param healthScore 健康评分列表
 * @param callback 健康评分计算回调
 */
suspend fun calcuHealthAssessment(
    date: Long, sleepData: List<SleepRecord>,
    healthData: List<HealthRecord>, sportData: List<SportRecord>, healthScore: List<HealthScore>, callback: HealthScoreCallback
) {
    runIo {
        calcuHealthAssessmentWork(date, sleepData, healthData, sportData, healthScore, callback)
    }.await()
}

/**
 * Computes the score on the calling thread and hands it to the callback on the main thread.
 */
internal fun calcuHealthAssessmentWork(
    date: Long, sleepData: List<SleepRecord>,
    healthData: List<HealthRecord>, sportData: List<SportRecord>, healthScore: List<HealthScore>, callback: HealthScoreCallback
) {
    val score = HealthScoreAlgorithm.calculateHealthScore(date, sleepData, healthData, sportData, healthScore)
    ServiceSdkCommandV2.runMain { callback.healthScore(score) }
}
