/*
 * Holds one sleep record as plain mutable fields, with durations in minutes and timestamps as Long
 * values. It also carries two nested lists: detail segments and separate nap records. Every field
 * has a default, so an instance can be created empty and then filled in field by field.
 */
package com.fennovel.jmchart.bean

class IosSleepDataBean {
    /**
     * 唤醒次数单位：次数.
     */
    var awakeCount = 0

    /**
     * 深夜清醒时间（分钟）.
     */
    var awakeDuration = 0

    /**
     * 深睡时间（分钟）.
     */
    var deepSleepDuration = 0

    /**
     * 睡眠结束时间(精确到秒).
     */
    var endTimestamp: Long = 0

    /**
     * 浅睡时间（分钟）.
     */
    var lightSleepDuration = 0

    /**
     * 测量类型.
     */
    var measurementType = 0

    /**
     * 未佩戴时长（分钟）.
     */
    var notWornDuration = 0

    /**
     * REM 睡眠时间（分钟）.
     */
    var remSleepDuration = 0

    /**
     * 睡眠时间戳(0:当天0点).
     */
    var startTimestamp: Long = 0

    /**
     * 睡眠时间戳(0:当天0点).
     */
    var timestamp: Long = 0

    /**
     * 睡眠总时间（分钟）包含准备睡觉时长.
     */
    var totalSleepDuration = 0

    var startTimeStr = ""
    var endTimeStr = ""
    var userId: String? = ""

    /**
     * 是否为设备类型睡眠数据
     * 0 手环
     * 1 精灵
     */

    var sleepType= -1


    /**
     * Both lists start empty rather than null, so callers can iterate or append without a null
     * check. Each detail entry carries its own sleepMode and time span.
     */
    var sleepDetails: MutableList<IosSleepDetailsBean> = arrayListOf()
    var napDetails: MutableList<NapDetailsBean> = mutableListOf()

    class IosSleepDetailsBean {
        var sleepMode = 0
        var startTimestamp: Long = 0
        var timestamp: Long = 0
        var startTimeStr = ""
        var timestampStr = ""
    }

    class NapDetailsBean {
        /**
         * 睡眠持续时间
         */
        var durationInMinutes = 0


        /**
         * 睡眠开始日期+ 时间
         */
        var startTimeStr = ""

        /**
         * 睡眠结束日期+ 时间
         */
        var endTimeStr = ""

        /**
         * 睡眠结束时间(精确到秒).
         */
        var endTimestamp: Long? = 0

        /**
         * 睡眠时间戳(0:当天0点).
         */
        var startTimestamp = endTimestamp
    }
}
