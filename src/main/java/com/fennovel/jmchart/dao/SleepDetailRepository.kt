/*
 * Wraps DaoUtils calls for SleepDetailBean rows of the current userId. List insert and delete pass
 * straight through. A single insert is skipped when a stored row has the same time, and
 * getFilterTime returns the first row whose time falls in the 24 hours from the given start.
 */
package com.fennovel.jmchart.dao

import com.fennovel.jmchart.bean.SleepDetailBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class SleepDetailRepository(private val deviceFolderDao: DaoUtils) {
    var userId: String? = ""
    fun insert(bean: List<SleepDetailBean>) {
        deviceFolderDao.insertSleepDetailBeanList(bean)
    }

    fun del(bean: List<SleepDetailBean>) {
        deviceFolderDao.delSleepDetailBeanList(bean)
    }

    fun insert(bean: SleepDetailBean) {
        val deviceFolders = getAll()
        val any = deviceFolders.any { it.time == bean.time }
        if (!any) {
            deviceFolderDao.insertSleepDetailBean(bean)
        }
    }

    fun getFilterTime(time: Long): SleepDetailBean? {
        return getAll().filter { it.time in (time until (time + (24 * 3600 * 1000))) }
            .firstOrNull()
    }

    fun getAll(): List<SleepDetailBean> {
        return deviceFolderDao.getSleepDetailBeanList(userId)
    }

    fun fromCallable(callBack: (repository: SleepDetailRepository) -> Unit) {
        // The block runs on an io thread and completion is observed on the main thread. The
        // subscription is not kept, so the caller cannot cancel it.
        Completable.fromCallable {
            callBack(this)
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
