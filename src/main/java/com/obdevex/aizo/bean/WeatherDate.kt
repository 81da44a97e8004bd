/*
 * Holds date, time and zone offset fields, defaulting to zero and "+00:00".
 */
package com.obdevex.aizo.bean

data class WeatherDate(
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    val hour: Int = 0,
    val min: Int = 0,
    val sec: Int = 0,
    val timeZone: String = "+00:00"
)
