/*
 * Reads and writes sport records through DaoUtils. Every read is scoped to userId, and results are
 * narrowed in memory by sport type (0 means all types) and by a time window on sportId.
 * fromCallable runs a block supplied by the caller against this repository on the RxJava io
 * scheduler.
 */
package com.fennovel.jmchart.dao

import android.annotation.SuppressLint

import com.fennovel.jmchart.bean.SportBean

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("CheckResult")
class SportRepository(private val deviceFolderDao: DaoUtils) {

    /**
     * Every query method reads this value, so set it before querying; each lookup is scoped to it.
     */
    var userId: String? = ""

    //数据库添加
    fun insert(bean: SportBean) {
        deviceFolderDao.insertSportBean(bean)
    }

    fun insert(bean: List<SportBean>) {
        deviceFolderDao.insertSportBeanList(bean)
    }

    //删除数据
    fun del(bean: List<SportBean>) {
        deviceFolderDao.delSportBean(bean)
    }

    //根据运动类型 获取运动数据
    fun getSportTypeAll(sportType: Int): List<SportBean> {
        return deviceFolderDao.getSportBeanList(userId, sportType)
    }

    //获取所有
    fun getAll(): List<SportBean> {
        return deviceFolderDao.getSportBeanAllList(userId)
    }

    //根据时间获取数据
    fun getFilterTime(time: Long, sportType: Int = 0): List<SportBean> {
        return (if (sportType == 0) {
            getAll().toMutableList()
        } else {
            getSportTypeAll(sportType).toMutableList()
        }).filter {
            it.sportId in time until time + 86400000
        }
    }

    //根据时间获取数据
    fun getFilterTime(startTime: Long, endTime: Long, sportType: Int = 0): List<SportBean> {
        return (if (sportType == 0) {
            getAll().toMutableList()
        } else {
            getSportTypeAll(sportType).toMutableList()
        }).filter {
            it.sportId in startTime until endTime
        }
    }

    //获取所有数据
    fun getAll(sportType: Int = 0): List<SportBean> {
        return if (sportType == 0) {
            // This call resolves to the parameterless getAll(), not to this overload, so it does
            // not recurse.
            getAll().toMutableList()
        } else {
            getSportTypeAll(sportType).toMutableList()
        }
    }


    //用于数据库任务操作
    fun fromCallable(callBack: (SportRepository) -> Unit) {
        Completable.fromCallable {
            callBack.invoke(this)
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
