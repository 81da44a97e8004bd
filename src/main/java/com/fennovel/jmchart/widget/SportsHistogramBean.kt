/*
 * Holds one histogram bar's value, date and calorie, showing non-positive numbers as "--".
 */
package com.fennovel.jmchart.widget

data class SportsHistogramBean(var value: Float, var date: String,val calorie:Float = 0f) {
    fun getFormatValue() = if (value > 0) value.toString() else "--"
    fun getFormatCalorie() = if (calorie > 0) calorie.toString() else "--"
}
