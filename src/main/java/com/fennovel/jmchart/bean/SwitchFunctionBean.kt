package com.fennovel.jmchart.bean

/**
 * Data class, so two instances are equal only when their type codes match.
 */
data class SwitchFunctionBean(
    val type:Int,//1=开启，2-关闭
)
