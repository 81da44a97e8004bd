/*
 * Wraps DaoUtils calls for SleepAllBean rows belonging to the mutable userId. It adds a
 * duplicate-time guard on single inserts and a one-day lookup by time. fromCallable runs a
 * caller's block against this repository on the io scheduler.
 */
package com.fennovel.jmchart.dao

import com.fennovel.jmchart.bean.SleepAllBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class SleepAllRepository(private val deviceFolderDao: DaoUtils) {
    var userId: String? = ""
    fun insert(bean: List<SleepAllBean>) {
        deviceFolderDao.insertSleepAllBeanList(bean)
    }

    fun del(bean: List<SleepAllBean>) {
        deviceFolderDao.delSleepAllBean(bean)
    }

    fun insert(bean: SleepAllBean) {
        val deviceFolders = getAll()
        // The check loads every stored row for userId and needs an exact time match, so a row
        // differing by one millisecond is still inserted.
        val any = deviceFolders.any { it.time == bean.time }
        if (!any) {
            deviceFolderDao.insertSleepAllBean(bean)
        }
    }

    fun getAll(): List<SleepAllBean> {
        return deviceFolderDao.getSleepAllBeanList(userId)
    }

    fun getFilterTime(time: Long): SleepAllBean? {
        // The window is half-open, [time, time + 86,400,000 ms). For example, time 0 matches 0
        // through 86,399,999, and the first match in DAO order is returned.
        return getAll().filter { it.time in (time until (time + (24 * 3600 * 1000))) }
            .firstOrNull()
    }

    fun fromCallable(callBack: (repository: SleepAllRepository) -> Unit) {
        Completable.fromCallable {
            callBack(this)
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
