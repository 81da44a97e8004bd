/*
 * Reads and writes whole-health rows for the user set in userId, then narrows by device or time in
 * memory after loading the full sorted list. The DAO calls block the caller, and MyAppDatabase
 * never allows main-thread queries, so callers can wrap a batch of calls in fromCallable to run it
 * on the io scheduler.
 */
package com.fennovel.jmchart.dao

import com.fennovel.jmchart.bean.HealthAllBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class HealthAllRepository(private val deviceFolderDao: DaoUtils) {

    /**
     * Must be set before reading; the empty default only matches rows stored with an empty userId.
     */
    var userId: String? = ""

    fun insert(bean: List<HealthAllBean>) {
        deviceFolderDao.insertHealthAllBeanList(bean)
    }

    fun del(bean: List<HealthAllBean>) {
        deviceFolderDao.delHealthAllBeanList(bean)
    }

    fun getAll() = deviceFolderDao.getHealthAllBeanList(userId)

    fun getMacAll(deviceMac: String = ""): MutableList<HealthAllBean> {
        return deviceFolderDao.getHealthAllBeanList(userId, deviceMac)
    }

    /**
     * Keeps entries strictly after startTime; the empty default mac does not mean all devices
     * here.
     */
    fun getMacFilterTime(deviceMac: String = "", startTime: Long): MutableList<HealthAllBean> {
        return this.getMacAll(deviceMac).filter {
            it.time > startTime
        }.toMutableList()
    }

    // Entries within one day (86400000 ms) starting at time
    fun getFilterTime(time: Long, deviceMac: String = ""): MutableList<HealthAllBean> {
        // A blank mac widens the read to every device of the user.
        val allList = if (deviceMac.isBlank()) this.getAll() else this.getMacAll(deviceMac)
        return allList.filter {
            // Half-open window, so time = 0 keeps 0 through 86399999 and drops 86400000.
            it.time in time until (time + 86400000L)
        }.toMutableList()
    }

    fun getFilterTime(startTime: Long, endTime: Long): MutableList<HealthAllBean> {
        return getAll().filter {
            // Half-open range [startTime, endTime), newest first as loaded.
            it.time in startTime until endTime
        }.toMutableList()
    }

    fun fromCallable(callBack: (HealthAllRepository) -> Unit) {
        val completable = Completable.fromCallable {
            callBack(this)
            true
        }

        // The result is discarded, and with no onError, an exception from callBack goes to
        // RxJavaPlugins' global error handler.
        completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }
}
