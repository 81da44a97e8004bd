package com.fennovel.jmchart.dao

import com.fennovel.jmchart.bean.HealthScoreBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class HealthScoreRepository(private val deviceFolderDao: DaoUtils) {

    var userId: String? = ""

    /**
     * Deletes this user's stored score with the same date first, so a date keeps one score even
     * when primary keys differ. Other users' scores for that date stay.
     */
    fun insert(bean: HealthScoreBean) {
        if (getAll().any { it.date == bean.date }) {
            deviceFolderDao.delHealthScoreBean(bean.date, bean.userId)
        }
        deviceFolderDao.insertHealthScoreBean(bean)
    }

    fun getAll() = deviceFolderDao.getHealthScoreList(userId)

    // Scores within one day (86400000 ms) starting at time
    fun getFilterTime(time: Long): List<HealthScoreBean> {
        // Half-open day window, so a score dated exactly time + 86400000 belongs to the next day.
        return getAll().filter { it.date in time until (time + 86400000L) }
    }

    fun fromCallable(callBack: (HealthScoreRepository) -> Unit) {
        val completable = Completable.fromCallable {
            callBack(this)
            true
        }

        completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }
}
