/*
 * Holds one sleep summary for a device in a data class whose mutable properties all have defaults,
 * so an instance can be created empty and filled in field by field.
 */
package com.obdevex.aizo.sdk.bean

/**
 * timeId alone defaults to -1 rather than 0. The sleep durations are Int while sleepAllTime is
 * Long.
 */
data class SleepTotal(
        /**
         * 设备的当前mac地址
         */
        var mac: String = "",
        var type: Int = 0,
        /**
         * 深睡眠的时间
         */
        var deepSleep: Int = 0,
        /**
         * 浅睡眠的时间
         */
        var lightSleep: Int = 0,
        /**
         * 清醒时间
         */
        var awake: Int = 0,
        /**
         * 清醒的次数
         */
        var awakeTimes: Int = 0,
        /**
         * 开始时间的时间戳
         */
        var startTimeMillis: Long = 0,
        /**
         * 结束时间的时间戳
         */
        var endTimeMillis: Long = 0,
        /**
         * 总睡眠时间
         */
        var sleepAllTime: Long = 0,
        /**
         * 当前的数据的时间
         */
        var timeId: Long = -1L, var eyeMovement: Int = 0,
        /**
         * 年
         */
        var year: Int = 0,
        /**
         * 月
         */
        var month: Int = 0,
        /**
         * 日
         */
        var day: Int = 0
)
