/*
 * Stores sport score records through DaoUtils and filters reads to a single day in memory. On
 * insert, it replaces an existing record that has the same date by deleting it first. fromCallable
 * runs a block on the RxJava io scheduler.
 */
package com.fennovel.jmchart.dao

import android.annotation.SuppressLint

import com.fennovel.jmchart.bean.SportScoreBean

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("CheckResult")
class SportScoreRepository(private val deviceFolderDao: DaoUtils) {
    var userId: String? = ""

    //数据库添加
    fun insert(bean: SportScoreBean) {
        // Matches on date only, among the records read for this repository's userId; the delete
        // then uses the bean's own userId.
        if (getAll().any { it.date == bean.date }) {
            deviceFolderDao.delSportScoreBean(bean.date, bean.userId)
            deviceFolderDao.insertSportScoreBean(bean)
        } else {
            deviceFolderDao.insertSportScoreBean(bean)
        }
    }

    //获取所有运动评分数据
    fun getAll(): List<SportScoreBean> {
        return deviceFolderDao.getSportScoreList(userId)
    }


    //根据时间获取分数
    fun getFilterTime(time: Long): List<SportScoreBean> {
        return getAll().filter {
            // Keeps records from the 24-hour window starting at time; for example, time 0 keeps
            // dates 0 through 86399999.
            it.date in time until time + 86400000
        }
    }

    //用于数据库任务操作
    fun fromCallable(callBack: (SportScoreRepository) -> Unit) {
        Completable.fromCallable {
            callBack.invoke(this)
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
