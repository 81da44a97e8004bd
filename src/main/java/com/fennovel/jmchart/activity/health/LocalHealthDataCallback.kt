/*
 * Reads the health records for the fragment's selected day, or the current time if none is set,
 * and for its device MAC, then hands them to handlerMeasuringBean. A missing MAC is passed as the
 * string "null".
 */
package com.fennovel.jmchart.activity.health

import com.fennovel.jmchart.dao.HealthAllRepository

internal class LocalHealthDataCallback(private val fragment: HealthFragment) : (HealthAllRepository) -> Unit {
    override fun invoke(repository: HealthAllRepository) {
        val time = fragment.todayCalendar?.timeInMillis ?: System.currentTimeMillis()
        val mac = fragment.deviceBean?.mac.toString()
        val healthList = repository.getFilterTime(time, mac).toMutableList()
        fragment.handlerMeasuringBean(healthList)
    }
}
