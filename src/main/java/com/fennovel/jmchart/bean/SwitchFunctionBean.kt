package com.fennovel.jmchart.bean

/**
 * Data class, so two instances are equal only when their type codes match.
 */
data class SwitchFunctionBean(
    val type:Int,// tab to show: 0 care, 1 health, 2 sleep
)
