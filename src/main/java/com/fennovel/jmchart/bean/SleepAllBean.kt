/*
 * Room entity for one sleep record holding its start, end, date stamp and stage durations. The
 * numeric stage fields default to -1 rather than 0, and naps are a separate Room entity nested
 * inside it.
 */
package com.fennovel.jmchart.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class SleepAllBean {
    /**
     * The key column is named SleepAllBeanId, and the nap table likewise uses SleepNapBeanId.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SleepAllBeanId")
    var id: Long = 0

    /**
     * 结束时间（精确到秒）
     */
    var sleepEndTime: Long = 0

    /**
     * 开始时间（精确到秒）
     */
    var sleepStartTime: Long = 0

    /**
     * 日期戳
     */
    var time: Long = 0

    /**
     * 睡眠类型
     */
    var meaType = -1

    /**
     * 深睡时常（分）
     */
    var deepSleepDuration = -1

    /**
     * 浅睡时常
     */
    var lightSleepDuration = -1

    /**
     * 清醒时常
     */
    var awakeSleepDuration = -1

    /**
     * 唤醒次数
     */
    var awakeTimes = -1

    /**
     * REM时长
     */
    var remSleepDuration = -1

    /**
     * 睡眠总时长
     */
    var sleepTotalTimes = -1

    /**
     * 是否小睡 1:是
     */
    var sleepNap = -1
    var userId: String? = ""

    /**
     * A nullable list of naps whose entries use the nested SleepNapBean type.
     */
    var sleepNapList: MutableList<SleepNapBean>? = mutableListOf()

    @Entity(tableName = "SleepAllBean_SleepNap")
    class SleepNapBean {
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SleepNapBeanId")
        var id = 0L
        var sleepNapEndTime = 0L
        var sleepNapStartTime = 0L
        var sleepNapTotal = 0
    }
}
