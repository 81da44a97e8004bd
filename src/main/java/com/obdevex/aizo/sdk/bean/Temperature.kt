package com.obdevex.aizo.sdk.bean

/**
 * 温度类型数据
 */
object Temperature {
    /**
     * 摄氏度
     */
    const val DEGREES_CELSIUS = 1
    /**
     * 华氏度
     */
    const val FAHRENHEIT = 2
    /**
     * 摄氏度
     */
    const val DEF = 1
}
