package com.fennovel.jmchart.bean

/**
 * 保存图表 月份数据
 * @property dayNum Int
 * @property isSelect Boolean
 * @property sportDuration Long
 */
data class MonthShareBean(val dayNum: Int = 0, val isSelect: Boolean = false, val sportDuration: Long =0)
