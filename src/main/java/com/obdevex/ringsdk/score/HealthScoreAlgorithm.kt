/*
 * Turns a day's ring records into activity, sleep and readiness scores and bundles them into one
 * HealthScore. calculateHealthScore drives the flow: it scores activity from heart-rate samples,
 * calories, sport sessions and stored history, then sleep from the day's main sleep record, then
 * readiness, which takes that sleep score plus the previous day's stored activity score. Each part
 * comes from a piecewise or polynomial curve, and the totals are weighted sums built from the
 * weight arrays at the top of the object. The object holds no mutable state; user age and weight
 * are read from UserManager during the run, and intermediate values are logged through logIx.
 */
package com.obdevex.ringsdk.score

import com.alibaba.fastjson.JSON
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.ActivityScore
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.HealthScore
import com.obdevex.ringsdk.bean.ReadinessScore
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SleepScore
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toPercentage
import com.obdevex.ringsdk.ext.dayNum
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.userinfo.UserManager
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.config.JsonConfig
import com.brinobex.product.ext.log
import com.brinobex.product.ext.compliance
import com.brinobex.product.ext.toDiv
import com.brinobex.product.ext.toRoundingInt
import com.brinobex.product.ext.pow
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

object HealthScoreAlgorithm {
    private const val debug = true

    /**
     * Read by index in calcuActivityScore: 0 is stay-active, 2 is daily goal, 3 is exercise
     * frequency and 4 is exercise volume. Indices 1 and 5 hold zero and are not read there, and
     * the four weights that are read add to 1.0.
     */
    private val activityScoreW =
        floatArrayOf(0.33f, 0.0f, 0.3f, 0.22f, 0.15f, 0.0f)
    /**
     * Read by index in calculateSleepScore's total: 0 is duration, 1 is efficiency (zero weight),
     * 2 is REM, 3 is deep and 5 is restfulness. Indices 4 and 6 are not read, and the nonzero
     * weights add to 1.0.
     */
    private val sleepScoreW =
        floatArrayOf(0.25f, 0.0f, 0.2f, 0.3f, 0.0f, 0.25f, 0.0f)
    /**
     * Read by index in calculateReadinessScore's total: 0 is sleep score, 2 is previous-day
     * activity, 4 is recovery index, 5 is temperature and 6 is resting heart rate. They add to
     * 1.0, and the zero entries at 1, 3 and 7 are not read.
     */
    private val readinessScoreW =
        floatArrayOf(
            0.31f,
            0.0f,
            0.19f,
            0.0f,
            0.15f,
            0.12f,
            0.23f,
            0.0f
        )

    /**
     * In the last step of calculateSleepScore, each awakening takes 3 points off the sleep total.
     * An awake duration at or above the threshold of 40 takes a flat 5 points more.
     */
    val AWAKE_TIMES_SCORE_WEIGHT = 3f
    val AWAKE_DURATION_SCORE_WEIGHT = 5f
    val AWAKE_DURATION_SCORE_THRESHOLD = 40

    //这个值固定，31分钟
    private val HR_DIVIDE_INTERVAL = 1860000

    //这个值固定，30分钟
    private val HR_INCREMENT_TIME = 1800000

    private val TEN_MIN = 600000

    /**
     * Used in calcuDailyActivityScore's effective-duration formula: calories are divided by
     * 0.0167, by body weight and by 5.5, then multiplied by 0.42.
     */
    val EFFECTIVE_AVG_MET = 5.5F
    val EFFECTIVE_ACTIVITY_RATE = 0.42F

    /**
     * Builds one HealthScore for the day that starts at date. The record lists are passed in
     * unfiltered; each calculation picks the records it needs by their date or time fields.
     * healthScore holds earlier stored results, used to set the exercise window start and to look
     * up the previous day's activity.
     */
    fun calculateHealthScore(
        date: Long,
        sleepData: List<SleepRecord>,
        healthData: List<HealthRecord>,
        sportData: List<SportRecord>,
        healthScore: List<HealthScore>,
    ): HealthScore {
        val score = HealthScore()
        score.date = date
        score.activityScore =
            calculateActivityScore(date, sleepData, healthData, sportData, healthScore)
        // Sleep has to be scored before readiness, because its total is passed to
        // calculateReadinessScore as the sleep component.
        score.sleepScore = calculateSleepScore(date, sleepData, healthData)
        //取前一天活动评分
        val oneDayAgoScore = healthScore.filter { it.date == (date - 86400000L) }
            .lastOrNull()
        // A match needs a date exactly one day earlier. With several matches the last one in list
        // order wins, and with none, or with null fields, the value is 0.
        val oneDayAgoActivityScore = oneDayAgoScore?.activityScore?.activityScore ?: 0
        val oneDaySleepScore = score.sleepScore?.sleepScore ?: 0
        score.readinessScore = calculateReadinessScore(
            date, sleepData, healthData,
            oneDayAgoActivityScore,
            oneDaySleepScore
        )

        // Serialization is wrapped so a failure cannot stop the score being returned. On failure
        // an empty string is logged, and the exception itself is logged only when JsonConfig.debug
        // is set.
        kotlin.runCatching { JSON.toJSONString(score) }
            .onFailure { if (JsonConfig.debug) it.log() }
            .getOrDefault("").logIx("健康综合评分")
        return score
    }

    /**
     * Combines four parts: a stay-active score from heart-rate time, a daily-goal score from the
     * day's calorie figure, and frequency and volume scores from sport sessions.
     * calcuActivityScore then weights them into the total.
     */
    private fun calculateActivityScore(
        date: Long,
        sleepData: List<SleepRecord>,
        hrData: List<HealthRecord>,
        sportData: List<SportRecord>,
        healthScoreList: List<HealthScore>
    ): ActivityScore {
        TimeUtil.getTimeStr5(date).logIx("计算活动得分指标")
        val score = ActivityScore()

        //活跃性得分
        score.stayActivityScore = calcuStayActivityScore(date, hrData, sleepData)

        //每日活动得分
        val lastHr = hrData.filter { it.date == date }.sortedBy { it.calorie }.lastOrNull()?.calorie ?: 0f
        // lastHr is the largest calorie value among records whose date equals date (the list is
        // sorted ascending and the last entry taken), or 0 when there are none. It is a calorie
        // figure despite its name, and it is paired with the user's weight.
        score.meatDailyGoalScore = calcuDailyActivityScore(date, lastHr, UserManager.getUserWeight())

        //运动锻炼得分
        val exerciseScore = calculateSportScore(date, sportData, healthScoreList)
        score.exerciseFrequencyScore = exerciseScore.exerciseFrequencyScore //频率得分
        score.exerciseVolumeScore = exerciseScore.exerciseVolumeScore  //运动量得分

        //活动综合得分 = 活跃性x33%+每日活动目标达成度x30%+运动锻炼频率得分x22%+运动锻炼量得分x15%
        score.activityScore = calcuActivityScore(score)

        return score
    }

    //活动综合得分 = 活跃性x33%+每日活动目标达成度x30%+运动锻炼频率得分x22%+运动锻炼量得分x15%
    private fun calcuActivityScore(oldScore: ActivityScore): Int {
        // Example: stay 80, goal 70, frequency 60 and volume 50 give 26.4 + 21 + 13.2 + 7.5 = 68.1
        // before toPercentage turns it into an Int.
        var score = oldScore.stayActivityScore * activityScoreW[0]
        score += oldScore.meatDailyGoalScore * activityScoreW[2]
        score += oldScore.exerciseFrequencyScore * activityScoreW[3]
        score += oldScore.exerciseVolumeScore * activityScoreW[4]
        val activityScore = score.toPercentage()
        activityScore.logIx("活动综合得分")
        return activityScore
    }

    /**
     * Returns a temporary ActivityScore whose two exercise fields are the only ones set. Both are
     * 0 when there are no sport records or no stored history. Otherwise frequency comes from sport
     * days over a window of at most 7 days, and volume comes from summed calories.
     */
    private fun calculateSportScore(
        date: Long,
        sportList: List<SportRecord>,
        healthScore: List<HealthScore>
    ): ActivityScore {
        TimeUtil.getTimeStr5(date).logIx("计算运动锻炼得分")
        val score = ActivityScore()
        //1. 没有运动数据，两个指标都是0分
        if (sportList.isEmpty()) {
            "没有运动数据".logIx()
            score.exerciseFrequencyScore = 0
            score.exerciseVolumeScore = 0
            return score
        }

        sportList.size.logIx("运动总次数sportList.size")

        //评分数据按时间从小到大，取最早的一天
        val firstBuffer = healthScore.sortedBy { it.date }.firstOrNull()
        // The window starts at the oldest stored score, so a short history shrinks the
        // denominator: two days of history and one sport day give x = 0.5.
        if (firstBuffer == null) {
            //2.没有历史评分数据，两个指标都是0分
            score.exerciseFrequencyScore = 0
            score.exerciseVolumeScore = 0
        } else {
            // Frequency x is sport days divided by the window, bounded to 0..1 by compliance. The
            // curve gives 16.55 at 0, about 66.65 at 3 of 7 days, and 101.42 at 1.
            val endDate = date.dayNum()
            // Counts days inclusively through dayNum, so a history that begins on the same day
            // gives 1.
            var dayInterval = endDate - firstBuffer.date.dayNum() + 1
            //3.周期最多按7天计算
            if (dayInterval > 7) dayInterval = 7
            // Counts distinct date values across the whole sportList. The list is not trimmed to
            // the window here, so any entries outside it that are present still count.
            val dayorderList =
                sportList.groupBy { it.date }
            //周期内运动日子
            dayorderList.size.logIx("最近七天内运动天数")

            //公式  y= -56.043*x*x + 140.91*x + 16.554，x是频率，y是fitness_score
            //x>=3500  y = 100
            //0<=x<3500 y = -3E-06 * x * x + 0.0359 * x + 23.522  y是fitness_score
            //fitness_score 频率得分 运动量得分

            val fitness_score_part_one = (1.0f * dayorderList.size).toDiv(dayInterval).compliance(0f, 1f)
            // 频率得分
            score.exerciseFrequencyScore =
                ((-56.043 * fitness_score_part_one * fitness_score_part_one + 140.91 * fitness_score_part_one + 16.554)
                    .toPercentage())

            //计算锻炼量分数
            var calorieSum = 0.0f
            // Sums the calories of every session in sportList, again with no window filter.
            sportList.forEach { calorie ->
                calorieSum += calorie.calorie
            }
            calorieSum.logIx("最近七天内运动总卡路里")

            //y= -3E-06 * x * x + 0.0359 * x + 23.522，x是最近七天的运动卡路里，
            //实测x超过 3500 就超过100分了，所以重新组成分段函数:
            //0<=x<3500：-3E-06 * x * x + 0.0359 * x + 23.522  y是fitness_score
            //x>=3500：y = 100
            var fitness_score_part_two = 0
            // Examples: 0 kcal gives 23.52 and 1000 kcal gives 56.42. At 3500 the curve would
            // reach about 112.4, which is why it is cut to 100 from there. A negative sum matches
            // neither branch and leaves 0.
            if (calorieSum >= 3500) {
                fitness_score_part_two = 100
            } else if (calorieSum in 0f..3500f) {
                fitness_score_part_two = (-3E-06f * calorieSum * calorieSum + 0.0359f * calorieSum + 23.522f).toPercentage()
            }
            //运动量得分
            score.exerciseVolumeScore = fitness_score_part_two
        }
        score.exerciseFrequencyScore.logIx("运动锻炼频率得分")
        score.exerciseVolumeScore.logIx("运动锻炼量得分")
        return score
    }

    /**
     * Splits the calendar day into awake stretches around two main sleeps: the one dated today and
     * the one dated the next day. Heart-rate gaps inside those stretches are credited to intensity
     * buckets, and the share of inactive time is then scored.
     */
    private fun calcuStayActivityScore(
        date: Long,
        healthList: List<HealthRecord>,
        sleepList: List<SleepRecord>
    ): Int {
        // Only records whose date equals date are used, sorted by time so that calculateActiveTime
        // sees consecutive gaps in order.
        val thisDayHeaList = healthList.filter { it.date == date }.sortedBy { it.time }
        val todaySleepList = sleepList.filter { it.date == date }

        val now = System.currentTimeMillis()
        val nextDay = date + 86400000L
        // sleepType 0 selects main sleep records, and the first match for each day is used.
        val todaySleepData: SleepRecord? =
            sleepList.filter { it.date == date && it.sleepType == 0 }.firstOrNull()
        val nextSleepData: SleepRecord? =
            sleepList.filter { it.date == nextDay && it.sleepType == 0 }.firstOrNull()

        //一天从0:00:00到明天0:00:00有两段睡眠时间
        //1.0点到当天睡眠开始时间
        var sleepTodayBeginDate = date
        if (todaySleepData != null) {
            sleepTodayBeginDate = todaySleepData.startTime
        }
        // A sleep that began before midnight is clipped to start at date. Segment one then holds
        // only samples taken at midnight exactly, and only the part of the sleep after midnight
        // counts as rest.
        if (sleepTodayBeginDate <= date) {
            sleepTodayBeginDate = date
        }

        // With no sleep record today the end equals date, so the awake segment after sleep runs
        // from midnight up to the next sleep's start.
        var sleepTodayEndDate = date
        if (todaySleepData != null) {
            sleepTodayEndDate = todaySleepData.endTime
        }

        //2.当天睡眠结束时间到明天0:00:00
        var sleepNextBeginDate = nextDay
        if (nextSleepData != null) {
            sleepNextBeginDate = nextSleepData.startTime
        }
        // The next sleep is clipped to begin no later than next midnight. Its end is not clipped,
        // so restTime may include time after the day ends.
        if (sleepNextBeginDate >= nextDay) {
            sleepNextBeginDate = nextDay
        }

        // With no next-day sleep, the last segment shrinks to the single instant nextDay.
        var sleepNextEndDate = nextDay
        if (nextSleepData != null) {
            sleepNextEndDate = nextSleepData.endTime
        }

        //算出三段时间的hr
        val hrTodayList = thisDayHeaList.filter {
            it.time >= date && it.time <= sleepTodayBeginDate
        }
        val hrNightList = thisDayHeaList.filter {
            it.time >= sleepTodayEndDate && it.time <= sleepNextBeginDate
        }
        val hrTomorrowList = thisDayHeaList.filter {
            it.time >= sleepNextEndDate && it.time <= nextDay
        }

        // One bean collects the results of all three calls below. Each call adds to its duration
        // fields and returns the same instance.
        var activeTimeBean = ActiveTimeBean()
        //两段睡眠时间
        activeTimeBean.restTime = (sleepTodayEndDate - sleepTodayBeginDate) + (sleepNextEndDate - sleepNextBeginDate)

        // 午夜 到 睡着
        activeTimeBean = calculateActiveTime(hrTodayList, date, activeTimeBean)

        // 醒来 到 下一段睡眠
        activeTimeBean = calculateActiveTime(hrNightList, sleepTodayEndDate, activeTimeBean)

        // 下一段睡眠醒来 到 第二天午夜
        activeTimeBean = calculateActiveTime(hrTomorrowList, sleepNextEndDate, activeTimeBean)
        // noWearTime is whatever remains of 24 hours after tracked activity and rest. It does not
        // enter the score computed below.
        activeTimeBean.noWearTime =
            (86400000L - activeTimeBean.inactiveTime - activeTimeBean.lowActivityTime - activeTimeBean.mediumActivityTime - activeTimeBean.highActivityTime - activeTimeBean.restTime)

        // 活跃分数 = 93.207 + 0.0681*静止时间占比 - 0.0002*静止时间占比的平方
        var stayActivityScore = 0
        val currentTime = System.currentTimeMillis()
        val todayTime = currentTime.cleanDay()
        // The denominator is a full day for past dates and, for today or later, the time elapsed
        // since todayTime. For today, the ratio therefore covers only the part of the day that has
        // passed.
        val now2Start =
            if (date < todayTime) 86400000f else (currentTime - todayTime).toFloat()
        // The ratio is a fraction, not a percentage. Six hours inactive on a past day gives 0.25
        // and a score of about 93.22, and the quadratic changes very little across 0..1.
        val activePercent = activeTimeBean.inactiveTime.toFloat() / now2Start

        // 没有静止时间直接为0分
        if (activeTimeBean.inactiveTime != 0L) {
            stayActivityScore =
                (93.207 + 0.06810 * activePercent - 0.00020 * activePercent * activePercent).toPercentage()
        }

        stayActivityScore.logIx("活跃性得分")
        return stayActivityScore
    }

    //按相邻心率记录的时间差累计各活动强度时长
    private fun calculateActiveTime(
        hrList: List<HealthRecord>,
        startTime: Long,
        activeTime: ActiveTimeBean
    ): ActiveTimeBean {
        // Gaps longer than 31 minutes are replaced by 30 minutes, so a long break between samples
        // adds at most half an hour. Each gap is credited to the earlier record's heart rate.
        if (hrList.isNotEmpty()) {
            // A lone record is timed from the segment start, since there is no following record to
            // measure a gap to.
            if (hrList.size == 1) {
                var diff = hrList[0].time - startTime
                if (diff > HR_DIVIDE_INTERVAL) {
                    diff = HR_INCREMENT_TIME.toLong()
                }
                calculateDiffTime(diff, hrList[0].hr, activeTime)
            } else {
                // Example: samples at 10:00 (60 bpm), 10:10 (120) and 11:00 (70) credit 10 minutes
                // to the 60 bpm bucket and 30 minutes, not 50, to the 120 bpm bucket. The last
                // sample adds nothing.
                for (i in 0..hrList.size - 2) {
                    var diff = hrList[i + 1].time - hrList[i].time
                    if (diff > HR_DIVIDE_INTERVAL) {
                        diff = HR_INCREMENT_TIME.toLong()
                    }
                    calculateDiffTime(diff, hrList[i].hr, activeTime)
                }
            }
        }
        return activeTime
    }

    /**
     * Buckets use fractions of 220 minus the user's age, truncated to Int. At age 30 the bounds
     * are 95, 133 and 152: below 95 is inactive, 95 to 132 low, 133 to 151 medium, and 152 and up
     * high. A heart rate of 0 falls in inactive.
     */
    private fun calculateDiffTime(diffTime: Long, heartRate: Int, activeTime: ActiveTimeBean) {
        val aux = 220.0 - UserManager.getUserAge()
        val a = (aux * 0.5).toInt() // 0.5 静止和轻度
        val b = (aux * 0.7).toInt() // 0.7 轻度和中度
        val c = (aux * 0.8).toInt() // 0.8 中度和高度
        if (heartRate < a) {
            activeTime.inactiveTime += diffTime
        } else if (heartRate in a until b) {
            activeTime.lowActivityTime += diffTime
        } else if (heartRate in b until c) {
            activeTime.mediumActivityTime += diffTime
        } else {
            activeTime.highActivityTime += diffTime
        }
    }

    /**
     * Example: 300 kcal at 60 kg gives a duration of about 22.86 and a score of about 88.8. Any
     * positive calorie value yields at least 1, while zero or negative yields 0.
     */
    private fun calcuDailyActivityScore(date: Long, calorie: Float, weight: Float): Int {
        TimeUtil.getTimeStr5(date).logIx("计算每日活动得分")
        var dailyscore = 0

        //没有卡路里则为 0 分
        if (calorie <= 0f) {
            dailyscore = 0
        } else {
            // 有效活动时长 = 活动卡路里÷0.0167÷体重÷5.5×0.42
            var duration = calorie / 0.0167 / weight / EFFECTIVE_AVG_MET * EFFECTIVE_ACTIVITY_RATE
            duration.logIx("等效有效活动时长")

            // 每日活动目标得分 = 0.0005*有效活动时长^3 -0.0908*有效活动时长^2 + 5.4136*有效活动时长 + 6.5
            val durationScore = 0.0005 * duration * duration * duration - 0.0908 * duration * duration + 5.4136 * duration + 6.5
            dailyscore = durationScore.toPercentage()

            if (dailyscore <= 0) {
                dailyscore = 1
            }
        }
        dailyscore.logIx("每日活动得分")
        return dailyscore
    }

    /**
     * 处理每日睡眠时间
     */
    fun calculateSleepScore(
        date: Long,
        sleepData: List<SleepRecord>,
        healthData: List<HealthRecord>
    ): SleepScore {
        TimeUtil.getTimeStr5(date).logIx("计算睡眠评分指标")
        // 获取最新睡眠数据
        val todaySleepData =
            sleepData.filter { it.date == date && it.sleepType == 0 }
        // With no main sleep for the day, an all-zero SleepScore is returned, so the readiness
        // calculation also receives 0 as its sleep component.
        if (todaySleepData.isEmpty()) {
            "没有夜间睡眠数据".logIx()
            return SleepScore().apply {
                deepSleepScore = 0
                remSleepScore = 0
                sleepDurationScore = 0
                sleepEfficiencyScore = 0
                restfulnessScore = 0
                sleepBreathScore = 0
                sleepScore = 0
            }
        }
        val healthScore = SleepScore()
        val last = todaySleepData.lastOrNull()
        // Only the last matching record is scored. This totalDuration is time asleep (deep + light
        // + REM), while the record's own totalDuration field is the denominator for both
        // efficiency and REM share.
        val totalDuration = last!!.deepDuration + last.lightDuration + last.remDuration //取最后一条睡眠数据计算

        //睡眠效率 = （深睡＋浅睡＋REM)计算占比
        val sleepEfficiencyRatio =
            (100f * totalDuration).toDiv(last.totalDuration)

        // 睡眠时长得分
        val durationScore = when {
            // The duration curve peaks at 100 at 480 and falls on either side: 420 gives 83, 540
            // gives 70, 150 gives 28, and 750 or more gives 0. toInt truncates toward zero.
            totalDuration < 300 -> (28 + (totalDuration - 150) / 7.0f).toInt()
            totalDuration in 300 until 480 -> (75 + (totalDuration - 390) / 3.6f).toInt()
            totalDuration in 480 until 600 -> (70 + (540 - totalDuration) / 2.0f).toInt()
            totalDuration in 600 until 750 -> (20 + (750 - totalDuration) / 7.5f).toInt()
            else -> 0
        }
        healthScore.sleepDurationScore = durationScore.compliance(0, 100)
        healthScore.sleepDurationScore.logIx("睡眠时长得分")

        //睡眠效率得分 = 100-0.95*|占比-95%|
        //最终 healthScore.sleepEfficiencyScore 是0-100分
        healthScore.sleepEfficiencyScore = (100 - (0.95 * abs(sleepEfficiencyRatio - 95))).toPercentage()
        // A ratio of 95 scores 100, 85 scores 90.5, and 100 scores 95.25. Efficiency has zero
        // weight in the total below.
        sleepEfficiencyRatio.logIx("睡眠效率占比")
        healthScore.sleepEfficiencyScore.logIx("睡眠效率得分")

        //REM占比
        val remRatio = (1.0f * last.remDuration).toDiv(last.totalDuration)
        remRatio.logIx("眼动睡眠时长占比")
        //REM得分 = -0.0065*REM时长平方 + 1.8396*REM时长 - 30.372
        //if(remRatio<0.25) REM得分调整 = 得分+10*(占比-0.2); else REM得分调整 = 得分+10*(0.25-占比)
        var remScroe = last.remDuration.pow(2) * -0.0065 + last.remDuration.toFloat() * 1.8396 - 30.372
        remScroe = if (remRatio < 0.25f) {
            remScroe + 10 * (remRatio - 0.2)
        } else {
            remScroe + 10 * (0.25 - remRatio)
        }
        healthScore.remSleepScore = remScroe.toPercentage()
        healthScore.remSleepScore.logIx("眼动睡眠得分")

        //深睡得分，按深睡时长分段线性计算
        var deepScore = 0
        val deep = last.deepDuration
        // The deep curve climbs steeply to 55 at 30. It then gains 10 points per 30 up to 85 at
        // 120, 5 per 30 up to 95 at 180, and 1 per 24 after that; 100 gives 78.
        deepScore = when {
            deep < 30 -> {
                (1.8333334f * deep).roundToInt()
            }
            deep in 30..59 -> {
                (55 + 0.33333334f * (deep - 30)).roundToInt()
            }
            deep in 60..89 -> {
                (65 + 0.33333334f * (deep - 60)).roundToInt()
            }
            deep in 90..119 -> {
                (75 + 0.33333334f * (deep - 90)).roundToInt()
            }
            deep in 120..149 -> {
                (85 + 0.16666667f * (deep - 120)).roundToInt()
            }
            deep in 150..179 -> {
                (90 + 0.16666667f * (deep - 150)).roundToInt()
            }
            else -> {
                (95 + 0.041666668f * (deep - 180)).roundToInt()
            }
        }
        healthScore.deepSleepScore = deepScore.compliance(0, 100)
        healthScore.deepSleepScore.logIx("深睡得分")

        //安宁度得分 = 100 - 5*醒来次数，再按醒来时长分段扣分
        var restfulnessScore = (100 - (5f * last.awakeTimes).toInt()).compliance(0, 100)
        // Restfulness starts at 100 minus 5 per awakening, then loses points by awake duration.
        // Under 30 it loses half a point per unit; from 30 it loses 15 plus two-thirds per unit
        // over 30; from 60, 35 plus a sixth per unit over 60; above 150, 50 plus a tenth per unit
        // over 150. Two awakenings with a duration of 45 give 90 - 25 = 65.
        if (last.awakeDuration < 30) {
            restfulnessScore = (restfulnessScore - (0.5f * last.awakeDuration).toRoundingInt()).compliance(0, 100)
        } else if (30 <= last.awakeDuration && last.awakeDuration < 60) {
            restfulnessScore =
                (restfulnessScore - ((0.6666667f * (last.awakeDuration - 30)).toRoundingInt() + 15)).compliance(0, 100)
        } else if (60 <= last.awakeDuration && last.awakeDuration < 151) {
            restfulnessScore =
                (restfulnessScore - ((0.16666667f * (last.awakeDuration - 60)).toRoundingInt() + 35)).compliance(0, 100)
        } else { // 151<
            restfulnessScore =
                (restfulnessScore - ((0.1f * (last.awakeDuration - 150)).toRoundingInt() + 50)).compliance(0, 100)
        }

        healthScore.restfulnessScore = restfulnessScore
        // A restfulness score of exactly 100 is reported as 97.
        if (healthScore.restfulnessScore == 100) {
            healthScore.restfulnessScore -= 3
        }
        healthScore.restfulnessScore.logIx("睡眠安宁得分")

        // 睡眠呼吸质量得分
        var breathScore = 0f
        // Only oxygen readings taken within the sleep window and inside Constant.MIN_BO..MAX_BO
        // count.
        val bloHeader = healthData.filter {
            it.time >= last.startTime && it.time <= last.endTime &&
                    (Constant.MIN_BO <= it.bo && it.bo <= Constant.MAX_BO)
        }

        bloHeader.size.logIx("夜间睡眠期间血痒数据个数")

        // Each mapped reading is divided by the count, so the sum is the mean. Readings 97 and 99
        // map to 81.25 and 92.5, averaging 86.875, which rounds to 87. Below 95 the mapping is
        // proportional, so 90 gives about 67.0.
        bloHeader.forEach {
            breathScore += (when (it.bo) {
                in 99..100 -> (it.bo - 98) * 7.5f + 85.0f
                in 95..98 -> (it.bo - 94) * 3.75f + 70.0f
                else -> it.bo * 0.7446808f
            } / (bloHeader.size))
        }

        // With no readings the mean stays 0 before compliance(40, 100) is applied. This score is
        // stored, but the weighted total below does not include it.
        healthScore.sleepBreathScore = breathScore.roundToInt().compliance(40, 100)
        healthScore.sleepBreathScore.logIx("睡眠呼吸质量得分")
        healthScore.sleepDurationScore.logIx("heaData.totalScore")
        healthScore.sleepEfficiencyScore.logIx("heaData.sleepEfficiencyScore")
        healthScore.remSleepScore.logIx("heaData.remScore")
        healthScore.deepSleepScore.logIx("heaData.deepScore")
        healthScore.restfulnessScore.logIx("heaData.restfulnessScore")
        healthScore.sleepBreathScore.logIx("heaData.sleepBreathScore")

        // Example with duration 83, REM 82, deep 78 and restfulness 65: 20.75 + 0 + 16.4 + 23.4 +
        // 16.25 = 76.8.
        healthScore.sleepScore =
            (sleepScoreW[0] * healthScore.sleepDurationScore + sleepScoreW[1] * healthScore.sleepEfficiencyScore +
                    sleepScoreW[2] * healthScore.remSleepScore + sleepScoreW[3] * healthScore.deepSleepScore +
                    sleepScoreW[5] * healthScore.restfulnessScore).toPercentage()

        healthScore.sleepScore.logIx("睡眠综合得分")

        // The weighted total is replaced by the deep score minus a tenth of the total's shortfall
        // from 100, rounded. If the total is 77, the result is 78 - round(2.3) = 76.
        healthScore.sleepScore = (healthScore.deepSleepScore -
                ((100 - healthScore.sleepScore) / 10.0f).roundToInt()).compliance(0, 100)

        last.awakeTimes.logIx("清醒次数")
        // The total then loses 3 points per awakening, plus 5 more once awake duration reaches 40.
        // With 2 awakenings and a duration of 45 the example ends at 76 - 6 - 5 = 65, so
        // awakenings lower both restfulness and this total.
        if (last.awakeTimes >= 0) {
            healthScore.sleepScore =
                (healthScore.sleepScore - last.awakeTimes * AWAKE_TIMES_SCORE_WEIGHT).toRoundingInt().compliance(0, 100)
        }

        if (last.awakeDuration >= AWAKE_DURATION_SCORE_THRESHOLD) {
            healthScore.sleepScore =
                (healthScore.sleepScore - AWAKE_DURATION_SCORE_WEIGHT).toRoundingInt().compliance(0, 100)
        }

        healthScore.sleepScore.logIx("计算清醒后睡眠综合得分")
        return healthScore
    }

    /**
     * 计算恢复评分
     */
    fun calculateReadinessScore(
        date: Long,
        sleepData: List<SleepRecord>,
        healthData: List<HealthRecord>,
        previousActivityScore: Int,
        sleepScore: Int
    ): ReadinessScore {
        // Works from the last main-sleep record dated date. The sleep score and previous-day
        // activity score passed in are copied into the result first, so they are kept even on the
        // early return.
        TimeUtil.getTimeStr5(date).logIx("计算恢复评分指标")
        val score = ReadinessScore().apply {
            previousSleepScore = sleepScore
            this.previousActivityScore = previousActivityScore
        }

        // 获取最新睡眠数据
        val todaySleepData = sleepData.filter { it.date == date && it.sleepType == 0 }
        // Without that record, the recovery, temperature, resting-heart-rate and total scores are
        // all 0.
        if (todaySleepData.isEmpty()) {
            "没有夜间睡眠数据".logIx()
            return score.apply {
                recoveryIndexScore = 0
                temperatureScore = 0
                rhrScore = 0
                readinessScore = 0
            }
        }
        val last = todaySleepData.lastOrNull()!!

        var averageHr = 0.0f
        var minHr = 0L
        // temHeader holds every health record timed within the sleep. It supplies heart rate and
        // tonight's temperatures.
        val temHeader = healthData.filter {
            it.time >= last.startTime && it.time <= last.endTime
        }
        if (temHeader.isNotEmpty()) {
            // Makes one pass over the window. minHr keeps the time of the lowest heart rate, and
            // the strict comparison keeps the earliest on ties; hrvValue sums heart rates for the
            // average.
            with(temHeader.iterator()) {
                val header = next()
                var minValue = header.hr
                var hrvValue = header.hr
                var hrvMaxValue = header.hrv
                var avgHrv = header.hrv
                // 第一条就是最低心率时，也记下它的时间
                minHr = header.time

                while (hasNext()) {
                    with(next()) {
                        if (minValue > hr) {
                            minValue = hr
                            minHr = time
                        }
                        if (hrvMaxValue < hrv) {
                            hrvMaxValue = hrv
                        }
                        hrvValue += hr
                        avgHrv += hrv
                    }
                }

                // averageHr, the mean heart rate over the sleep window, is the value the resting
                // heart-rate score uses.
                averageHr = (1.0f * hrvValue).toDiv(temHeader.size)
                avgHrv.toDiv(temHeader.size)
            }
        }

        // nowMinute is the time in minutes from the lowest heart rate to waking. A lowest point at
        // 03:00 with waking at 07:30 gives 270 minutes and about 90.40. 360 minutes or more gives
        // 100, and 0 or a negative count gives 0.
        val nowMinute = if (temHeader.isEmpty()) 0 else ((last.endTime - minHr) / 60000L).toInt()
        // 恢复得分
        /*恢复指数得分y = 0.2938x-0.0003*x*x+32.948  0<x<360
        x是最低心率到醒来的时间（单位分钟），x是int型*/
        val recoveryScore = when {
            nowMinute >= 360 -> {
                100
            }
            nowMinute in 1..359 -> {
                (nowMinute.pow(2) * -0.0003 + nowMinute * 0.2938 + 32.948).toPercentage()
            }
            else -> {
                0
            }
        }

        score.recoveryIndexScore = recoveryScore
        score.recoveryIndexScore.logIx("恢复指数得分")

        // 之前睡眠平均体温
        var beforeAverageTemp = Constant.INVALID_TP
        var nightTempTotals = 0.0f
        var nightTempCount = 0
        // The baseline averages in-range temperatures from every other main sleep in sleepData,
        // not a fixed seven days. Each reading weighs equally, so longer nights count for more.
        sleepData.filter {
            it.sleepType == 0 && it.date != date
        }.apply {
            forEach { sleep ->
                val tempData =
                    healthData.filter {
                        it.time >= sleep.startTime && it.time <= sleep.endTime &&
                                (Constant.MIN_TP <= it.temp && it.temp <= Constant.MAX_TP)
                    }
                tempData.forEach {
                    nightTempCount++
                    nightTempTotals += it.temp
                }
            }
        }
        // The baseline stays at Constant.INVALID_TP when there are no baseline readings, and the
        // check below turns that case into a temperature score of 0.
        if (nightTempCount > 0) {
            beforeAverageTemp = nightTempTotals / nightTempCount
        }
        beforeAverageTemp.logIx("前7天睡眠平均体温")

        var todayTempTotals = Constant.INVALID_TP
        var todayTempCount = 0
        val tempData = temHeader.filter {
            (Constant.MIN_TP <= it.temp && it.temp <= Constant.MAX_TP)
        }
        tempData.forEach {
            todayTempCount++
            todayTempTotals += it.temp
        }

        val todayNightAverageTempTotals = todayTempTotals / todayTempCount
        todayNightAverageTempTotals.logIx("昨晚睡眠平均体温")

        // A change of +0.2 scores about 89.27 and -0.2 about 98.44, so a drop costs less than a
        // rise. Beyond ±0.5 the score is 10.
        score.temperatureScore = if (beforeAverageTemp > Constant.INVALID_TP) {
            val temperature_variation =
                (todayNightAverageTempTotals - beforeAverageTemp).also { it.logIx("体温变化") }
            // 体温变化得分 = -144.75x^3 - 142.66 x^2 - 17.1318x + 99.563; -0.5 <= x <= 0.5;
            // 超出范围得10分
            if (abs(temperature_variation) <= 0.5f) {
                (-144.75 * temperature_variation.pow(3) - 142.66 * temperature_variation.pow(2) - 17.1318 * temperature_variation + 99.563).toPercentage()
            } else {
                10
            }
        } else {
            0
        }
        score.temperatureScore.logIx("体温变化得分")

        //静息心率得分
        //if (resting_heart_rate <=55) 静息心率得分 =100 ;
        //else if  (55<x<=73)  静息心率得分  = -0.3108*x*x+34.459*x-852.33 ;
        //else  静息心率得分 =5
        score.rhrScore = if (temHeader.isEmpty()) {
            // With no samples in the window there is no resting heart rate to score.
            0
        } else if (averageHr <= 55) {
            // Example: an average of 60 bpm gives ≈96.3, and 73 gives ≈6.9.
            100
        } else if (55 < averageHr && averageHr <= 73) {
            (-0.3108 * averageHr.pow(2) + 34.459 * averageHr - 852.33).toPercentage()
        } else {
            5
        }
        score.rhrScore.logIx("静息心率得分")

        // The weights add to 1.0. Example: sleep 65, activity 68, recovery 90, temperature 89 and
        // resting 96 give 20.15 + 12.92 + 13.5 + 10.68 + 22.08 = 79.33.
        score.readinessScore =
            (readinessScoreW[0] * score.previousSleepScore +
                    readinessScoreW[2] * score.previousActivityScore +
                    readinessScoreW[4] * score.recoveryIndexScore +
                    readinessScoreW[5] * score.temperatureScore +
                    readinessScoreW[6] * score.rhrScore).toPercentage()
        score.readinessScore.logIx("恢复综合得分")
        return score
    }
}
