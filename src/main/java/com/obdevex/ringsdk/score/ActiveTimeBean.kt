package com.obdevex.ringsdk.score

/**
 * Time totals per activity level, each starting at 0.
 */
data class ActiveTimeBean(
    var noWearTime: Long = 0, //未佩戴
    var restTime: Long = 0, //睡眠休息
    var inactiveTime: Long = 0,// 不活跃
    var lowActivityTime: Long = 0, //轻度活动
    var mediumActivityTime: Long = 0, //中度活动
    var highActivityTime: Long = 0, //高度活动
)
