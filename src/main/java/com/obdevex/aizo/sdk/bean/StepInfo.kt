package com.obdevex.aizo.sdk.bean

/**
 * 运动步数信息
 */
data class StepInfo(var timeMillis: Long = 0, var step: Int = 0, var cal: Int = 0, var distance: Int = 0)
