package com.obdevex.aizo.sdk.bean

/**
 * 同步天气时的数据类别
 */
object WeatherClass {
    /**
     * 实时数据
     */
    const val WEATHER_LIVE = 1
    /**
     *  N天数据
     */
    const val N_DAY = 2
    /**
     * 24小时
     */
    const val DAY_HOUR = 3
    /**
     * 空气质量
     */
    const val AIR_QUALITY = 4
}
