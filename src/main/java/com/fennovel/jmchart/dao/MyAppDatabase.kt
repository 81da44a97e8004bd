/*
 * Declares the Room database that holds every chart table and hands out one lazily built instance,
 * whose daoUtils() DAO all repositories share. Nested bean classes are listed as entities too, so
 * each gets its own table. The listed converters let Room store fields it cannot map directly, as
 * the Gson JSON converters for HealthScoreBean and SleepAllBean show.
 */
package com.fennovel.jmchart.dao

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.MeasurementBean
import com.fennovel.jmchart.bean.SleepAllBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.bean.SleepDetailBean
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.bean.SportScoreBean
import com.fennovel.smartframe.utils.JMUtils

/**
 * Only the 6 to 7 step has a migration; opening a file from any other older version falls back to
 * dropping and recreating all tables.
 */
@Database(
    entities = [SleepDetailBean::class, SleepDetailBean.Detail::class, SleepAllBean::class, SleepAllBean.SleepNapBean::class,
        MeasurementBean::class, HealthAllBean::class, HealthScoreBean::class, HealthScoreBean.ActivityScore::class,
        HealthScoreBean.ReadinessScore::class, HealthScoreBean.SleepScore::class, SleepDataBean::class,
        SleepDataBean.SleepStageBean::class, SportBean::class, SportBean.SportDetailsBean::class, SportScoreBean::class,
        SportScoreBean.SpotrSleepScore::class, SportScoreBean.SportActivityScore::class, SportScoreBean.SportReadinessScore::class],
    version = 7, autoMigrations = [AutoMigration(from = 6, to = 7)]
)
/**
 * Converters apply to every entity and DAO in this database.
 */
@TypeConverters(SleepDetailsBean_ListConverter::class, SleepAllBean_ListConverter::class, HealthScoreBean_Converter::class,
    SleepDataBean_ListConverter::class, SportDataBean_ListConverter::class, SportScoreBean_Converter::class)
abstract class MyAppDatabase : RoomDatabase() {
    companion object {

        // Singleton prevents multiple instances of database opening at the
        // same time.
        private var instance: MyAppDatabase? = null

        @Synchronized
        fun getInstance(): MyAppDatabase {
            if (instance == null) {
                // build() does not open the file; Room opens it on the first query.
                instance = Room.databaseBuilder(
                    JMUtils.getApp(), MyAppDatabase::class.java, "Rang-database"
                ).fallbackToDestructiveMigration().build()
            }

            // Non-null here because the branch above assigned it under the same lock.
            return instance!!
        }
    }

    abstract fun daoUtils(): DaoUtils
}
