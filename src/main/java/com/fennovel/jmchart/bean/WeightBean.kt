package com.fennovel.jmchart.bean

/**
 * The weigh value only means something together with weighUnit, so match units before comparing
 * entries.
 */
data class WeightBean (
    val weigh:Double,//体重
    val weighUnit:String//kg lb
)
