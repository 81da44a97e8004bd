package com.fennovel.jmchart.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.fennovel.jmchart.bean.HealthAllBean
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.MeasurementBean
import com.fennovel.jmchart.bean.SleepAllBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.bean.SleepDetailBean
import com.fennovel.jmchart.bean.SportBean
import com.fennovel.jmchart.bean.SportScoreBean

@Dao
interface DaoUtils {

    //———————————————健康数据—————————————————
    @Insert
    fun insertHealthAllBeanList(bean: List<HealthAllBean>)

    @Delete
    fun delHealthAllBeanList(bean: List<HealthAllBean>)

    /**
     * In SQL, `userId = NULL` matches nothing, so a null userId returns an empty list rather than
     * every user's rows.
     */
    @Query("SELECT * FROM HealthAllBean WHERE userId = :userId AND device = :deviceMac")
    fun getHealthAllBeanList(userId: String?, deviceMac: String): MutableList<HealthAllBean>

    @Query("SELECT * FROM HealthAllBean WHERE userId = :userId")
    fun getHealthAllBeanList(userId: String?): MutableList<HealthAllBean>

    //———————————————心率血压血氧————————————————
    @Insert
    fun insertMeasurementBean(bean: MeasurementBean)

    @Insert
    fun insertMeasurementBeanList(bean: List<MeasurementBean>)

    @Query("SELECT * FROM MeasurementBean WHERE userId = :userId")
    fun getMeasurementBeanList(userId: String?): MutableList<MeasurementBean>

    @Query("SELECT * FROM MeasurementBean WHERE userId = :userId AND device = :deviceMac")
    fun getMeasurementBeanList(userId: String?, deviceMac: String): MutableList<MeasurementBean>

    //———————————————睡眠……———————————————————
    @Insert
    fun insertSleepAllBean(bean: SleepAllBean)

    @Insert
    fun insertSleepAllBeanList(bean: List<SleepAllBean>)

    @Delete
    fun delSleepAllBean(beanList: List<SleepAllBean>)

    @Query("SELECT * FROM SleepAllBean WHERE userId = :userId")
    fun getSleepAllBeanList(userId: String?): MutableList<SleepAllBean>

    @Insert
    fun insertSleepDetailBean(bean: SleepDetailBean)

    @Insert
    fun insertSleepDetailBeanList(bean: List<SleepDetailBean>)

    @Delete
    fun delSleepDetailBeanList(bean: List<SleepDetailBean>)

    @Query("SELECT * FROM SleepDetailBean WHERE userId = :userId")
    fun getSleepDetailBeanList(userId: String?): MutableList<SleepDetailBean>

    //———————————————运动……———————————————————
    @Insert
    fun insertSportBean(bean: SportBean)

    @Insert
    fun insertSportBeanList(bean: List<SportBean>)

    @Delete
    fun delSportBean(bean: List<SportBean>)

    @Query("SELECT * FROM SportBean WHERE userId = :userId AND sportType = :sportType")
    fun getSportBeanList(userId: String?, sportType: Int): MutableList<SportBean>

    @Query("SELECT * FROM SportBean WHERE userId = :userId")
    fun getSportBeanAllList(userId: String?): MutableList<SportBean>

    //———————————————健康…——————————————————————
    @Insert
    fun insertSportScoreBean(bean: SportScoreBean)

    /**
     * Deletes only this user's row whose date is exactly equal to the given value.
     */
    @Query("DELETE FROM SportScoreBean WHERE date = :date AND userId = :userId")
    fun delSportScoreBean(date: Long, userId: String?)

    @Query("SELECT * FROM SportScoreBean WHERE userId = :userId")
    fun getSportScoreList(userId: String?): MutableList<SportScoreBean>

    /**
     * Returns the first stored score, or null when the user has none.
     */
    @Query("SELECT * FROM SportScoreBean WHERE userId = :userId")
    fun getSportScoreBean(userId: String?): SportScoreBean?

    //———————————————健康评分——————————————————————
    @Insert
    fun insertHealthScoreBean(bean: HealthScoreBean)

    /**
     * Matches on date alone, so it removes that date's row for every userId.
     */
    @Query("DELETE FROM HealthScoreBean WHERE date = :date")
    fun delHealthScoreBean(date: Long)

    @Delete
    fun delHealthScoreBean(bean: HealthScoreBean)

    @Query("SELECT * FROM HealthScoreBean WHERE userId = :userId")
    fun getHealthScoreList(userId: String?): MutableList<HealthScoreBean>

    //———————————————睡眠详情数据——————————————————
    @Insert
    fun insertSleepDataBean(bean: SleepDataBean)

    @Insert
    fun insertSleepDataBeanList(bean: List<SleepDataBean>)

    @Query("SELECT * FROM SleepDataBean WHERE userId = :userId AND sleepType = :sleepType")
    fun getSleepDataBeanList(userId: String?, sleepType: Int): MutableList<SleepDataBean>

    @Query("SELECT * FROM SleepDataBean WHERE userId = :userId")
    fun getSleepDataBeanList(userId: String?): MutableList<SleepDataBean>

    @Query("SELECT * FROM SleepDataBean WHERE userId = :userId AND device = :deviceMac AND sleepType =:sleepType")
    fun getSleepDataBeanList(userId: String?, deviceMac: String, sleepType: Int?): MutableList<SleepDataBean>

    @Query("SELECT * FROM SleepDataBean WHERE userId = :userId AND device = :deviceMac")
    fun getSleepDataBeanList(userId: String?, deviceMac: String): MutableList<SleepDataBean>

    @Delete
    fun delSleepDataBean(beanList: List<SleepDataBean>)
}
