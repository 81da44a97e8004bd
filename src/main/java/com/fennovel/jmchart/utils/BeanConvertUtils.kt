/*
 * Converts records between the ring SDK beans (SportRecord, HealthRecord, SleepRecord), the app
 * beans (SportBean, HealthAllBean, SleepDataBean) and the Ios-prefixed beans, building a new list
 * for every call. Times move unchanged between app and SDK beans, but the Ios beans hold them
 * divided by 1000, so every step toward an Ios bean divides and every step back multiplies, losing
 * any sub-second remainder. Sleep conversion is not one-to-one: app sleep records sharing a date
 * are merged into one Ios bean with a stage list and a nap list, and the reverse splits them
 * again. Some fields are read from SpUtils, namely the current user id and the stored device mac,
 * so results depend on that shared state at call time.
 */
package com.fennovel.jmchart.utils

import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SleepStage
import com.obdevex.ringsdk.bean.SportRecord
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.IosHealthAllBean
import com.fennovel.jmchart.bean.IosSleepDataBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.smartframe.utils.JMCalendarUtil

object BeanConvertUtils {

    /**
     * Copies the summary fields one-to-one and builds the detail list in source order, adding a
     * per-detail duration. userID is read from SpUtils, not from the record, and expand is always
     * set to an empty string.
     */
    fun sportRecordToSportBean(sportRecord: SportRecord): SportBean {
        val sportBean = SportBean()
        val sportDetailsList = ArrayList<SportBean.SportDetailsBean>()
        // Holds the previous detail's time. Starting at 0 makes the first detail's duration equal
        // to its own time.
        var sportDuration = 0L
        for (sportDetail in sportRecord.sportDetails) {
            val sportDetailsBean = SportBean.SportDetailsBean()
            sportDetailsBean.sportId = sportDetail.sportId
            sportDetailsBean.calorie = sportDetail.calorie
            sportDetailsBean.cadence = sportDetail.cadence
            sportDetailsBean.dist = sportDetail.dist
            sportDetailsBean.hr = sportDetail.hr
            sportDetailsBean.pace = sportDetail.pace
            sportDetailsBean.speed = sportDetail.speed
            sportDetailsBean.step = sportDetail.step
            sportDetailsBean.time = sportDetail.time
            // The duration is the gap to the previous detail, e.g. times 60, 120, 200 give
            // durations 60, 60, 80. If details are not in ascending time order, the gap comes out
            // negative.
            sportDetailsBean.duration = sportDetail.time - sportDuration
            sportDuration = sportDetail.time
            sportDetailsList.add(sportDetailsBean)
        }
        sportBean.sportId = sportRecord.sportId
        sportBean.minHr = sportRecord.minHr
        sportBean.maxHr = sportRecord.maxHr
        sportBean.avgHr = sportRecord.avgHr
        sportBean.minCadence = sportRecord.minCadence
        sportBean.avgCadence = sportRecord.avgCadence
        sportBean.maxCadence = sportRecord.maxCadence
        sportBean.maxSpeed = sportRecord.maxSpeed
        sportBean.minSpeed = sportRecord.minSpeed
        sportBean.avgSpeed = sportRecord.avgSpeed
        sportBean.minPace = sportRecord.minPace
        sportBean.maxPace = sportRecord.maxPace
        sportBean.avgPace = sportRecord.avgPace
        sportBean.distance = sportRecord.distance
        sportBean.calorie = sportRecord.calorie
        sportBean.steps = sportRecord.steps
        sportBean.interval = sportRecord.interval
        sportBean.duration = sportRecord.duration
        sportBean.endTime = sportRecord.endTime
        sportBean.startTime = sportRecord.startTime
        sportBean.sportType = sportRecord.sportType
        sportBean.sportId = sportRecord.sportId
        sportBean.date = sportRecord.date
        sportBean.device = sportRecord.device
        sportBean.expand = ""
        sportBean.userID = SpUtils.instance.userId.toString()
        sportBean.sportDetails = sportDetailsList
        return sportBean
    }

    /**
     * Builds health beans that carry only a heart rate and a time. startTime must be non-null
     * whenever the list is non-empty, because the !! inside the loop throws on null. An empty list
     * returns an empty list even when startTime is null.
     */
    fun sportDetailsBeanToHealthAllBean(
        startTime: Long?,
        sportDetailsList: MutableList<SportBean.SportDetailsBean>
    ): MutableList<HealthAllBean>? {
        val healthAllBeanList = ArrayList<HealthAllBean>()
        for (sportDetailsBean in sportDetailsList) {
            val healthAllBean = HealthAllBean()
            healthAllBean.hr = sportDetailsBean.hr
            // The detail time is scaled by 1000 and added to startTime, e.g. startTime 10_000 and
            // time 30 give 40_000. All other HealthAllBean fields keep their defaults.
            healthAllBean.time = startTime!! + sportDetailsBean.time * 1000
            healthAllBeanList.add(healthAllBean)
        }
        return healthAllBeanList
    }

    /**
     * Maps each bean in input order under renamed fields: bo to spo2, envtp to
     * environmentTemperature, temp to bodyTemperature, and hr to dailyHeartRate.
     */
    fun healthAllBeanToIosHealthAllBean(healthList: MutableList<HealthAllBean>): MutableList<IosHealthAllBean> {
        val iosHealthAllBeanList = ArrayList<IosHealthAllBean>()
        for (healthAllBean in healthList) {
            val iosHealthAllBean = IosHealthAllBean()
            iosHealthAllBean.spo2 = healthAllBean.bo
            iosHealthAllBean.environmentTemperature = healthAllBean.envtp
            iosHealthAllBean.dailyHeartRate = healthAllBean.hr
            iosHealthAllBean.calories = healthAllBean.calorie
            // Integer division drops the remainder, e.g. 5_123 becomes 5, which
            // iosHealthAllBeanToHealthAllBean turns back into 5_000.
            iosHealthAllBean.timestamp = healthAllBean.time / 1000
            // Only sos equal to 1 maps to true. Any other value, such as 2, becomes false and
            // returns as 0 on the reverse trip.
            iosHealthAllBean.sosAlert = healthAllBean.sos == 1
            iosHealthAllBean.date = healthAllBean.date / 1000
            // Formatted from time, not from date.
            iosHealthAllBean.timeStr = JMCalendarUtil.formatYearMonthDayHourMinuteSecond(healthAllBean.time)
            iosHealthAllBean.distance = healthAllBean.distance
            iosHealthAllBean.hrv = healthAllBean.hrv
            iosHealthAllBean.bodyTemperature = healthAllBean.temp
            iosHealthAllBean.steps = healthAllBean.step
            iosHealthAllBean.device = healthAllBean.device
            iosHealthAllBean.userId = healthAllBean.userId
            iosHealthAllBeanList.add(iosHealthAllBean)
        }
        return iosHealthAllBeanList
    }

    /**
     * Reverses healthAllBeanToIosHealthAllBean by multiplying both times by 1000. The result is
     * sorted ascending by time, and because sortedBy is stable, equal times keep their input
     * order.
     */
    fun iosHealthAllBeanToHealthAllBean(iosHealthList: List<IosHealthAllBean>): MutableList<HealthAllBean> {
        val iosHealthAllBeanList = ArrayList<HealthAllBean>()
        for (healthAllBean in iosHealthList) {
            val iosHealthAllBean = HealthAllBean()
            iosHealthAllBean.bo = healthAllBean.spo2
            iosHealthAllBean.envtp = healthAllBean.environmentTemperature
            iosHealthAllBean.hr = healthAllBean.dailyHeartRate
            iosHealthAllBean.calorie = healthAllBean.calories
            iosHealthAllBean.time = healthAllBean.timestamp * 1000
            iosHealthAllBean.sos = if (healthAllBean.sosAlert) 1 else 0
            iosHealthAllBean.date = healthAllBean.date * 1000
            iosHealthAllBean.distance = healthAllBean.distance
            iosHealthAllBean.hrv = healthAllBean.hrv
            iosHealthAllBean.temp = healthAllBean.bodyTemperature
            iosHealthAllBean.step = healthAllBean.steps
            // The device is not read from the Ios bean. Every result gets the mac of the device
            // currently stored in SpUtils, or null when none is stored.
            iosHealthAllBean.device = SpUtils.instance.deviceListBean?.mac
            iosHealthAllBean.userId = healthAllBean.userId
            iosHealthAllBeanList.add(iosHealthAllBean)
        }
        return iosHealthAllBeanList.sortedBy { it.time }.toMutableList()
    }

    /**
     * Groups records by date and emits one Ios bean per distinct date. Beans come out in order of
     * each date's first appearance, because groupBy keeps encounter order.
     */
    fun sleepDataBeanToIosSleepDataBean(sleepDataList: MutableList<SleepDataBean>): List<IosSleepDataBean> {
        val iosSleepDataList = mutableListOf<IosSleepDataBean>()
        val timeSleepMap = sleepDataList.groupBy { it.date }

        timeSleepMap.forEach { (_, items) ->
            val sleepDetailsList = mutableListOf<IosSleepDataBean.IosSleepDetailsBean>()
            val napDetailsList = mutableListOf<IosSleepDataBean.NapDetailsBean>()
            // If a date group holds only naps, the summary fields keep their IosSleepDataBean
            // defaults and sleepDetails stays empty.
            val iosSleepDataBean = IosSleepDataBean()

            // Any sleepType other than 0 is handled as a nap. If a date holds several type-0
            // records, the summary fields come from the last one, while the stages of all of them
            // accumulate in one list.
            items.forEach { sleepDataBean ->
                if (sleepDataBean.sleepType == 0) {//睡眠类型,0-普通睡眠数据，1-小睡数据
                    iosSleepDataBean.sleepType = sleepDataBean.sleepType
                    iosSleepDataBean.measurementType = sleepDataBean.measureType
                    iosSleepDataBean.awakeCount = sleepDataBean.awakeTimes
                    iosSleepDataBean.startTimestamp = sleepDataBean.startTime / 1000
                    iosSleepDataBean.endTimestamp = sleepDataBean.endTime / 1000
                    iosSleepDataBean.totalSleepDuration = sleepDataBean.totalDuration
                    iosSleepDataBean.startTimeStr = JMCalendarUtil.formatYearMonthDayHourMinuteSecond(sleepDataBean.startTime)
                    iosSleepDataBean.endTimeStr = JMCalendarUtil.formatYearMonthDayHourMinuteSecond(sleepDataBean.endTime)
                    iosSleepDataBean.timestamp = sleepDataBean.date / 1000
                    iosSleepDataBean.awakeDuration = sleepDataBean.awakeDuration
                    iosSleepDataBean.remSleepDuration = sleepDataBean.remDuration
                    iosSleepDataBean.lightSleepDuration = sleepDataBean.lightDuration
                    iosSleepDataBean.deepSleepDuration = sleepDataBean.deepDuration
                    // notWornDuration is always written as 0 here.
                    iosSleepDataBean.notWornDuration = 0

                    sleepDataBean.sleepDetails.forEach { sleepDetailsBean ->
                        val iosSleepDetailsBean = IosSleepDataBean.IosSleepDetailsBean()
                        iosSleepDetailsBean.sleepMode = sleepDetailsBean.mode
                        // Each stage carries its parent record's start, so all stages of one
                        // record share startTimeStr and startTimestamp. Only timestamp and
                        // timestampStr differ between stages.
                        iosSleepDetailsBean.startTimeStr = JMCalendarUtil.formatYearMonthDayHourMinuteSecond(sleepDataBean.startTime)
                        iosSleepDetailsBean.startTimestamp = sleepDataBean.startTime / 1000
                        iosSleepDetailsBean.timestampStr = JMCalendarUtil.formatYearMonthDayHourMinuteSecond(sleepDetailsBean.time)
                        iosSleepDetailsBean.timestamp = sleepDetailsBean.time / 1000
                        sleepDetailsList.add(iosSleepDetailsBean)
                    }
                } else {//小睡信息
                    val napDetailsBean = IosSleepDataBean.NapDetailsBean()
                    // The nap's totalDuration is copied into durationInMinutes unchanged, with no
                    // unit conversion.
                    napDetailsBean.durationInMinutes = sleepDataBean.totalDuration
                    napDetailsBean.startTimestamp = sleepDataBean.startTime / 1000
                    napDetailsBean.endTimestamp = sleepDataBean.endTime / 1000
                    napDetailsBean.startTimeStr = JMCalendarUtil.formatYearMonthDayHourMinuteSecond(sleepDataBean.startTime)
                    napDetailsBean.endTimeStr = JMCalendarUtil.formatYearMonthDayHourMinuteSecond(sleepDataBean.endTime)
                    napDetailsList.add(napDetailsBean)
                }
                // Every record in the group, nap or not, overwrites userId, so the last record's
                // id is the one kept.
                iosSleepDataBean.userId = sleepDataBean.userId
            }

            iosSleepDataBean.sleepDetails = sleepDetailsList
            iosSleepDataBean.napDetails = napDetailsList

            iosSleepDataList.add(iosSleepDataBean)
        }
        return iosSleepDataList
    }

    /**
     * Splits each Ios bean into app records: one type-1 record per nap, then one type-0 record.
     * The type-0 record is always added, even for a bean with no stages or only naps.
     */
    fun iosSleepDataBeanToSleepData(iosSleepDataList: MutableList<IosSleepDataBean>): MutableList<SleepDataBean> {
        val sleepDataList = ArrayList<SleepDataBean>()
        iosSleepDataList.forEach { iosSleepDataBean ->

            if (iosSleepDataBean.napDetails.isNotEmpty()) {//小睡数据
                iosSleepDataBean.napDetails.forEach { sleepDataBean ->
                    val napSleepDataBean = SleepDataBean()
                    napSleepDataBean.sleepType = 1
                    // The !! throws if a nap has no start or end timestamp, which aborts the whole
                    // conversion.
                    napSleepDataBean.startTime = sleepDataBean.startTimestamp!! * 1000
                    napSleepDataBean.endTime = sleepDataBean.endTimestamp!! * 1000
                    napSleepDataBean.totalDuration = sleepDataBean.durationInMinutes
                    // Nap records take their date, measure type, awake values and stage durations
                    // from the parent summary. userId stays at the SleepDataBean default.
                    napSleepDataBean.date = iosSleepDataBean.timestamp * 1000
                    napSleepDataBean.measureType = iosSleepDataBean.measurementType
                    napSleepDataBean.awakeTimes = iosSleepDataBean.awakeCount
                    napSleepDataBean.awakeDuration = iosSleepDataBean.awakeDuration
                    napSleepDataBean.remDuration = iosSleepDataBean.remSleepDuration
                    napSleepDataBean.lightDuration = iosSleepDataBean.lightSleepDuration
                    napSleepDataBean.deepDuration = iosSleepDataBean.deepSleepDuration
                    sleepDataList.add(napSleepDataBean)
                }
            }

            val sleepDataBean = SleepDataBean()
            val detailsList = ArrayList<SleepDataBean.SleepStageBean>()
            if (iosSleepDataBean.sleepDetails.isNotEmpty()) {
                iosSleepDataBean.sleepDetails.forEach {
                    val sleepStageBean = SleepDataBean.SleepStageBean()
                    // Only time and mode are kept. The per-stage startTimestamp and both strings
                    // are dropped, because the record's start comes from the summary below.
                    sleepStageBean.time = it.timestamp * 1000
                    sleepStageBean.mode = it.sleepMode
                    detailsList.add(sleepStageBean)
                }
            }
            sleepDataBean.sleepType = 0
            sleepDataBean.sleepDetails = detailsList
            sleepDataBean.measureType = iosSleepDataBean.measurementType
            sleepDataBean.awakeTimes = iosSleepDataBean.awakeCount
            sleepDataBean.startTime = iosSleepDataBean.startTimestamp * 1000
            sleepDataBean.endTime = iosSleepDataBean.endTimestamp * 1000
            sleepDataBean.totalDuration = iosSleepDataBean.totalSleepDuration
            sleepDataBean.date = iosSleepDataBean.timestamp * 1000
            sleepDataBean.awakeDuration = iosSleepDataBean.awakeDuration
            sleepDataBean.remDuration = iosSleepDataBean.remSleepDuration
            sleepDataBean.lightDuration = iosSleepDataBean.lightSleepDuration
            sleepDataBean.deepDuration = iosSleepDataBean.deepSleepDuration
            sleepDataBean.userId = iosSleepDataBean.userId

            sleepDataList.add(sleepDataBean)
        }
        return sleepDataList
    }

    /**
     * date and time are turned from IosHealthAllBean's seconds into milliseconds, as
     * healthAllBeanToSdkHealthAllBean passes them. A null device becomes an empty string.
     */
    fun changeHealthRecord(healthList: MutableList<IosHealthAllBean>): MutableList<HealthRecord> {
        val mutableList = mutableListOf<HealthRecord>()
        healthList.forEach {
            val healthRecord = HealthRecord()
            healthRecord.device = it.device ?: ""
            healthRecord.date = it.date * 1000
            healthRecord.time = it.timestamp * 1000
            healthRecord.hr = it.dailyHeartRate
            healthRecord.hrv = it.hrv
            healthRecord.bo = it.spo2
            healthRecord.temp = it.bodyTemperature
            healthRecord.envtp = it.environmentTemperature
            healthRecord.step = it.steps
            // HealthRecord takes calorie and distance as Float, so both are converted. The other
            // fields are copied as they are.
            healthRecord.calorie = it.calories.toFloat()
            healthRecord.distance = it.distance.toFloat()
            mutableList.add(healthRecord)
        }
        return mutableList
    }

    /**
     * Copies every field with no unit change, so times stay as SleepDataBean holds them.
     */
    fun changeSleepRecord(sleepDataList: MutableList<SleepDataBean>): MutableList<SleepRecord> {
        val mutableList = mutableListOf<SleepRecord>()
        sleepDataList.forEach {
            val sleepRecord = SleepRecord()
            sleepRecord.device = it.device
            sleepRecord.date = it.date
            sleepRecord.sleepType = it.sleepType
            sleepRecord.measureType = it.measureType
            sleepRecord.sleepId = it.sleepId
            sleepRecord.startTime = it.startTime
            sleepRecord.endTime = it.endTime
            sleepRecord.deepDuration = it.deepDuration
            sleepRecord.lightDuration = it.lightDuration
            sleepRecord.remDuration = it.remDuration
            sleepRecord.awakeDuration = it.awakeDuration
            sleepRecord.totalDuration = it.totalDuration
            sleepRecord.awakeTimes = it.awakeTimes
            // A fresh list is assigned before the stages are appended, so each SleepRecord gets
            // its own stage list in source order.
            sleepRecord.sleepDetails = arrayListOf()
            it.sleepDetails.forEach { sleepDetails ->
                val sleepStage = SleepStage()
                sleepStage.time = sleepDetails.time
                sleepStage.mode = sleepDetails.mode
                sleepRecord.sleepDetails += sleepStage
            }
            mutableList.add(sleepRecord)
        }
        return mutableList
    }

    /**
     * Unlike changeHealthRecord, date and time are copied without scaling, because HealthAllBean
     * already holds them in the form HealthRecord takes. A null device becomes an empty string.
     */
    fun healthAllBeanToSdkHealthAllBean(healthList: MutableList<HealthAllBean>): MutableList<HealthRecord> {
        val mutableList = mutableListOf<HealthRecord>()
        healthList.forEach {
            val healthRecord = HealthRecord()
            healthRecord.device = it.device ?: ""
            healthRecord.date = it.date
            healthRecord.time = it.time
            healthRecord.hr = it.hr
            healthRecord.hrv = it.hrv
            healthRecord.bo = it.bo
            healthRecord.temp = it.temp
            healthRecord.envtp = it.envtp
            healthRecord.step = it.step
            healthRecord.calorie = it.calorie.toFloat()
            healthRecord.distance = it.distance.toFloat()
            mutableList.add(healthRecord)
        }
        return mutableList
    }
}
