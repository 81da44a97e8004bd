package com.fennovel.jmchart.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity
class HealthScoreBean : Serializable {
    @Entity
    class SleepScore : Serializable {
        /**
         * Each nested entity names its key column differently, so the key column names of the
         * three entities never clash.
         */
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SleepScoreId")
        var id: Long = 0
        var sleepScore = 0
        var sleepDurationScore = 0
        var sleepEfficiencyScore = 0
        var deepSleepScore = 0
        var remSleepScore = 0
        var restfulnessScore = 0
        var sleepBreathScore = 0
    }

    @Entity
    class ActivityScore : Serializable {
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "ActivityScoreId")
        var id: Long = 0
        var activityScore = 0
        var stayActivityScore = 0
        var meatDailyGoalScore = 0
        var exerciseFrequencyScore = 0
        var exerciseVolumeScore = 0
    }

    @Entity
    class ReadinessScore : Serializable {
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "ReadinessScoreId")
        var id: Long = 0
        var readinessScore = 0
        var previousSleepScore = 0
        var previousActivityScore = 0
        var recoveryIndexScore = 0
        var temperatureScore = 0
        var rhrScore = 0

        /**
         * Adds 10 to the score and caps it at 100, but a zero score stays 0; for example 0 gives
         * 0, 75 gives 85, and 90 gives 100 because 90 + 10 is not below 100.
         */
        val addReadinessScore: Int
            get() = if (readinessScore + 10 < 100) {
                if (readinessScore == 0) 0 else readinessScore + 10
            } else {
                100
            }
    }

    // the key column shares SleepAllBean's name in the generated schema
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SleepAllBeanId")
    var id: Long = 0
    var userId: String? = ""
    var date: Long = 0
    /**
     * Null until a sleep score is attached; readers must check for null before reading any
     * sub-score.
     */
    var sleepScore: SleepScore? = null
    var activityScore: ActivityScore? = null
    var readinessScore: ReadinessScore? = null
}
