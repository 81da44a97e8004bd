/*
 * Reads and writes measurement rows for the user set in userId, narrowing by device or time in
 * memory after loading the full list sorted newest first. Inserts overwrite rows with equal
 * primary keys. The DAO calls block, so callers can group them in fromCallable, which runs them on
 * the io scheduler and completes on the main thread.
 */
package com.fennovel.jmchart.dao

import com.fennovel.jmchart.bean.MeasurementBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class MeasurementRepository(private val deviceFolderDao: DaoUtils) {

    /**
     * Must be set before reading; the empty default matches only rows stored with an empty userId,
     * and null matches none.
     */
    var userId: String? = ""

    fun insert(bean: MutableList<MeasurementBean>) {
        deviceFolderDao.insertMeasurementBeanList(bean)
    }

    /**
     * Single-row form of the list insert above, with the same overwrite rule.
     */
    fun insert(bean: MeasurementBean) {
        deviceFolderDao.insertMeasurementBean(bean)
    }

    fun getAll() = deviceFolderDao.getMeasurementBeanList(userId)

    fun getMacAll(deviceMac: String = ""): MutableList<MeasurementBean> {
        return deviceFolderDao.getMeasurementBeanList(userId, deviceMac)
    }

    // Entries within one day (86400000 ms) starting at time
    fun getFilterTime(time: Long, deviceMac: String = ""): MutableList<MeasurementBean> {
        // A blank mac reads every device of the user, while a non-blank one reads only that
        // device.
        val allList = if (deviceMac.isBlank()) this.getAll() else this.getMacAll(deviceMac)
        return allList.filter {
            // Half-open, so time = 1000 keeps 1000 through 86400999.
            it.time in time until (time + 86400000L)
        }.toMutableList()
    }

    /**
     * Strictly after startTime; an empty mac matches only rows with an empty mac.
     */
    fun getMacFilterTime(deviceMac: String = "", startTime: Long): MutableList<MeasurementBean> {
        return this.getMacAll(deviceMac).filter {
            it.time > startTime
        }.toMutableList()
    }

    fun getFilterTime(startTime: Long, endTime: Long): MutableList<MeasurementBean> {
        return getAll().filter {
            // Keeps startTime up to but not including endTime.
            it.time in startTime until endTime
        }.toMutableList()
    }

    fun fromCallable(callBack: (MeasurementRepository) -> Unit) {
        val completable = Completable.fromCallable {
            callBack(this)
            true
        }

        // No onError is given, so a failure in callBack reaches RxJavaPlugins' global error
        // handler.
        completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }
}
