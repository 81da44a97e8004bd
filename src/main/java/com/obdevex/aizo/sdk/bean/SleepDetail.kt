package com.obdevex.aizo.sdk.bean

/**
 * 睡眠明细
 */


data class SleepDetail(

        var mac: String = "",
        var timeId: Long = 0,//天开始时间
        var timeMillis: Long = 0,//时间戳点
        var mode: Int = 0,
        var flag: Int = 0
)
