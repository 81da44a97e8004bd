package com.fennovel.jmchart.dao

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
 * Changing any entity needs a version bump. With destructive fallback, a version change with no
 * migration drops every table and its stored data.
 */
@Database(
    entities = [HealthAllBean::class, SleepAllBean::class, SleepDetailBean::class, SleepDataBean::class,
        MeasurementBean::class, HealthScoreBean::class, SportBean::class, SportScoreBean::class],
    version = 42, exportSchema = false
)
@TypeConverters(SleepAllBean_ListConverter::class, SleepDataBean_ListConverter::class, HealthScoreBean_Converter::class)
abstract class MyAppDatabase : RoomDatabase() {
    companion object {

        // Singleton prevents multiple instances of database opening at the
        // same time.
        private var instance: MyAppDatabase? = null

        /**
         * Synchronized so two threads cannot each build an instance.
         */
        @Synchronized
        fun getInstance(): MyAppDatabase {
            if (instance == null) {
                // The file name is "Rang-database". Changing it opens a new, empty database.
                instance = Room.databaseBuilder(
                    JMUtils.getApp(), MyAppDatabase::class.java, "Rang-database"
                ).fallbackToDestructiveMigration().build()
            }

            return instance!!
        }
    }

    abstract fun daoUtils(): DaoUtils
}
