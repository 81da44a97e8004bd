package com.fennovel.jmchart.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class SportScoreBean {
    var date:Long =0//日期
    /**
     * With autoGenerate, an id left at 0 is treated as unset, so Room assigns a new key when the
     * row is inserted.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SportScoreBeanId")
    var id:Long =0
    var userId:String? = ""
    var activityScore: SportActivityScore? = null
    var sleepScore:SpotrSleepScore? = null
    var readinessScore:SportReadinessScore? = null

    @Entity
    class SportReadinessScore{
        /**
         * Each nested entity names its key column differently, so none of the three key columns
         * share a name with the outer SportScoreBeanId.
         */
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SportReadinessScoreId")
        var id:Long=0//对应总分对象
        var readinessScore:Int = 0
        var previousSleepScore:Int=0//昨日睡眠分
        var previousActivityScore:Int=0//昨日活动分
        var recoveryIndexScore:Int=0//距上次身体负荷大的运动已过时长得分
        var temperatureScore:Int=0//体温得分
        var rhrScore:Int=0//静息心率得分
        /**
         * Returns readinessScore unchanged; none of the component scores are added to it.
         */
        fun getAddReadinessScore():Int{
            return readinessScore
        }
    }


    @Entity
    class SportActivityScore{
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SportActivityScoreId")
        var id:Long=0//对应总分对象
        var activityScore:Int =0//总分
        var stayActivityScore:Int = 0//日常活动得分(走动时长)
        var meatDailyGoalScore:Int = 0//是否达到日常活动目标得分
        var exerciseFrequencyScore:Int = 0//运动频次得分
        var exerciseVolumeScore:Int =0//运动量得分
    }

    /**
     * 睡眠评分
     */
    @Entity
    class SpotrSleepScore{
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SpotrSleepScoreId")
        var id:Long=0//对应总分对象
        var sleepScore:Int=0//睡眠总分
        var sleepDurationScore:Int=0//总睡眠时长分
        var sleepEfficiencyScore:Int=0//睡眠效率得分
        var deepSleepScore:Int=0//深睡比例得分
        var remSleepScore:Int=0//快速眼动比例得分
        var restfulnessScore:Int=0//静谧度得分
        var sleepBreathScore:Int=0//睡眠呼吸得分
    }
}
