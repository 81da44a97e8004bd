/*
 * Wraps DaoUtils queries for SleepDataBean rows of the current userId. Overloads narrow the query
 * by sleepType, by device MAC or by both, and in-memory filters then select by end time or by a
 * 24-hour window on date. The single-item insert skips a row whose date and sleepType already
 * match a stored row. fromCallable runs a caller's block on the io scheduler, so the DAO calls
 * inside it stay off the main thread.
 */
package com.fennovel.jmchart.dao

import com.fennovel.jmchart.bean.SleepDataBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class SleepDataRepository(private val deviceFolderDao: DaoUtils) {
    var userId: String? = ""
    fun insert(bean: List<SleepDataBean>) {
        deviceFolderDao.insertSleepDataBeanList(bean)
    }

    fun del(bean: List<SleepDataBean>) {
        deviceFolderDao.delSleepDataBean(bean)
    }

    fun insert(bean: SleepDataBean) {
        val deviceFolders = getAll()
        // Both date and sleepType must match to count as a duplicate, so one date can hold one row
        // for each sleep type.
        val any = deviceFolders.any { it.date == bean.date && it.sleepType == bean.sleepType }
        if (!any) {
            deviceFolderDao.insertSleepDataBean(bean)
        }
    }

    fun getAll(): List<SleepDataBean> {
        return deviceFolderDao.getSleepDataBeanList(userId)
    }

    fun getAll(sleepType: Int): List<SleepDataBean> {
        return deviceFolderDao.getSleepDataBeanList(userId, sleepType)
    }

    fun getMacAll(deviceMac: String = ""): List<SleepDataBean> {
        return deviceFolderDao.getSleepDataBeanList(userId, deviceMac)
    }

    fun getMacSleepTypeAll(deviceMac: String = "", sleepType: Int): List<SleepDataBean> {
        return deviceFolderDao.getSleepDataBeanList(userId, deviceMac, sleepType)
    }

    fun getMacFilterTime(deviceMac: String = "", startTime: Long): List<SleepDataBean> {
        // Keeps only rows whose endTime is strictly after startTime, so a record ending exactly at
        // startTime is dropped.
        return getMacAll(deviceMac).filter { it.endTime > startTime }
    }

    fun getToDayMacFilterTime(
        time: Long,
        deviceMac: String = "",
        sleepType: Int = -1
    ): List<SleepDataBean> {
        // -1 means all sleep types. For example, time 1,000 keeps dates 1,000 through 86,400,999.
        return if (sleepType == -1) {
            getMacAll(deviceMac).filter { it.date in (time until (time + (24 * 3600 * 1000))) }
        } else {
            getMacSleepTypeAll(deviceMac, sleepType).filter {
                it.date in (time until (time + (24 * 3600 * 1000)))
            }
        }
    }

    fun getFilterTime(time: Long, sleepType: Int? = null): List<SleepDataBean> {
        // A null sleepType falls back to the unfiltered query. Both branches apply the same
        // half-open 24-hour window on date.
        sleepType ?: return getAll().filter { it.date in (time until (time + (24 * 3600 * 1000))) }
        return getAll(sleepType).filter { it.date in (time until (time + (24 * 3600 * 1000))) }
    }

    fun fromCallable(callBack: (repository: SleepDataRepository) -> Unit) {
        Completable.fromCallable {
            callBack(this)
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
