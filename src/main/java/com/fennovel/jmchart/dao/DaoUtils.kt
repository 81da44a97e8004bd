/*
 * Declares the one Room DAO for every chart table. It offers REPLACE inserts, primary-key deletes
 * and per-user reads, most sorted newest first, which the repositories wrap and often filter again
 * in memory. Room generates the code, and each call blocks its calling thread. userId parameters
 * are nullable, but SQL "= NULL" is never true, so a null userId returns no rows.
 */
package com.fennovel.jmchart.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.MeasurementBean
import com.fennovel.jmchart.bean.SleepAllBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.bean.SleepDetailBean
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.bean.SportScoreBean

/**
 * Room builds the implementation at compile time and checks each query against the tables of the
 * entities declared in MyAppDatabase.
 */
@Dao
interface DaoUtils {

    //———————————————健康数据—————————————————
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHealthAllBeanList(bean: List<HealthAllBean>)

    @Delete
    fun delHealthAllBeanList(bean: List<HealthAllBean>)

    /**
     * Limits results to one device, so an empty deviceMac matches only rows stored with an empty
     * mac, not all devices.
     */
    @Query("SELECT * FROM table_health_all Where userId = :userId And deviceMac = :deviceMac order by time desc")
    fun getHealthAllBeanList(userId: String?, deviceMac: String): MutableList<HealthAllBean>

    /**
     * Same as the device overload but across every device of the user.
     */
    @Query("SELECT * FROM table_health_all Where userId = :userId order by time desc")
    fun getHealthAllBeanList(userId: String?): MutableList<HealthAllBean>

    //———————————————心率血压血氧————————————————
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeasurementBean(bean: MeasurementBean)

    /**
     * REPLACE overwrites any stored row with the same primary key instead of failing, so
     * re-syncing the same measurements is idempotent.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeasurementBeanList(bean: MutableList<MeasurementBean>)

    /**
     * Newest first by time for every device of the user.
     */
    @Query("SELECT * FROM table_measurement Where userId = :userId order by time desc")
    fun getMeasurementBeanList(userId: String?): MutableList<MeasurementBean>

    /**
     * Per-device variant; callers pass an empty mac only to match rows with an empty mac.
     */
    @Query("SELECT * FROM table_measurement Where userId = :userId And deviceMac = :deviceMac order by time desc")
    fun getMeasurementBeanList(userId: String?, deviceMac: String): MutableList<MeasurementBean>

    //———————————————睡眠……———————————————————
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSleepAllBean(bean: SleepAllBean)

    /**
     * Batch insert; rows whose primary key already exists are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSleepAllBeanList(bean: List<SleepAllBean>)

    /**
     * Removes the rows whose primary keys match the given beans.
     */
    @Delete
    fun delSleepAllBean(beanList: List<SleepAllBean>)

    /**
     * Sleep summaries are ordered by startTime, not by a time column.
     */
    @Query("SELECT * FROM table_sleep_all Where userId = :userId order by startTime desc")
    fun getSleepAllBeanList(userId: String?): MutableList<SleepAllBean>

    /**
     * Single-row REPLACE insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSleepDetailBean(bean: SleepDetailBean)

    /**
     * Batch REPLACE insert of detail rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSleepDetailBeanList(bean: List<SleepDetailBean>)

    /**
     * Primary-key delete of detail rows.
     */
    @Delete
    fun delSleepDetailBeanList(bean: List<SleepDetailBean>)

    /**
     * Newest first by time.
     */
    @Query("SELECT * FROM table_sleep_detail Where userId = :userId order by time desc")
    fun getSleepDetailBeanList(userId: String?): MutableList<SleepDetailBean>

    //———————————————运动……———————————————————
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSportBean(bean: SportBean)

    /**
     * Batch REPLACE insert of sport rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSportBeanList(bean: List<SportBean>)

    /**
     * Primary-key delete of sport rows.
     */
    @Delete
    fun delSportBean(bean: List<SportBean>)

    /**
     * Restricts to one sport type code, newest start first.
     */
    @Query("SELECT * FROM table_sport Where userId = :userId And type = :sportType order by startTime desc")
    fun getSportBeanList(userId: String?, sportType: Int): MutableList<SportBean>

    /**
     * All sport types for the user, newest start first.
     */
    @Query("SELECT * FROM table_sport Where userId = :userId order by startTime desc")
    fun getSportBeanAllList(userId: String?): MutableList<SportBean>

    //———————————————健康…——————————————————————
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSportScoreBean(bean: SportScoreBean)

    /**
     * Deletes by user and date rather than by primary key, so it removes every score row of that
     * user for that date.
     */
    @Query("Delete From table_sport_score Where userId = :userId and date = :date")
    fun delSportScoreBean(date: Long, userId: String?)

    /**
     * Returns the latest 60 dates, listed in ascending order.
     */
    @Query("SELECT * FROM (SELECT * FROM table_sport_score Where userId = :userId order by date desc limit 60) order by date asc")
    fun getSportScoreList(userId: String?): MutableList<SportScoreBean>

    /**
     * Only the newest-dated row, or null when the user has none.
     */
    @Query("SELECT * FROM table_sport_score Where userId = :userId order by date desc limit 1")
    fun getSportScoreBean(userId: String?): SportScoreBean?

    //———————————————健康评分——————————————————————
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHealthScoreBean(bean: HealthScoreBean)

    /**
     * Clears all of a user's score rows for one date, whatever their primary keys.
     */
    @Query("Delete From table_health_score Where userId = :userId and date = :date")
    fun delHealthScoreBean(date: Long, userId: String?)

    /**
     * Overload that deletes one score row by its primary key instead.
     */
    @Delete
    fun delHealthScoreBean(bean: HealthScoreBean)

    /**
     * Unlike the other reads this returns oldest first.
     */
    @Query("SELECT * FROM table_health_score Where userId = :userId order by date asc")
    fun getHealthScoreList(userId: String?): MutableList<HealthScoreBean>

    //———————————————睡眠详情数据——————————————————
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSleepDataBean(bean: SleepDataBean)

    /**
     * Batch REPLACE insert of sleep data rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSleepDataBeanList(bean: List<SleepDataBean>)

    @Query("SELECT * FROM SleepDataBean WHERE userId = :userId AND sleepType = :sleepType")
    fun getSleepDataBeanList(userId: String?, sleepType: Int): MutableList<SleepDataBean>


    /**
     * GROUP BY deviceMac gives one row per device; SQLite takes the other columns from one row of
     * each group, and the groups are then ordered by timeEnd, newest first.
     */
    @Query("SELECT * FROM table_sleep_data map Where userId = :userId group by deviceMac order by timeEnd desc")
    fun getSleepDataBeanList(userId: String?): MutableList<SleepDataBean>

    @Query("SELECT * FROM SleepDataBean WHERE userId = :userId AND device = :deviceMac AND sleepType =:sleepType")
    fun getSleepDataBeanList(userId: String?, deviceMac: String, sleepType: Int?): MutableList<SleepDataBean>

    /**
     * All rows of one device, newest first by time.
     */
    @Query("SELECT * FROM table_sleep_data map Where userId = :userId And deviceMac = :deviceMac order by time desc")
    fun getSleepDataBeanList(userId: String?, deviceMac: String): MutableList<SleepDataBean>

    /**
     * Primary-key delete of sleep data rows.
     */
    @Delete
    fun delSleepDataBean(beanList: List<SleepDataBean>)
}
