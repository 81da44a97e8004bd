/*
 * Holds the current, default and supported measurement intervals; they default to zero and an
 * empty list.
 */
package com.obdevex.ringsdk.heartrate

data class MeasureTimeData(
    var currentInterval: Int = 0,// 当前的测量间隔
    var defaultInterval: Int = 0,//默认的测量间隔
    var intervalList: MutableList<Int> = mutableListOf(),//支持的间隔列表
)
