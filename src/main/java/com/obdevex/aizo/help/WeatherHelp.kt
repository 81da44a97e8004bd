/*
 * Sends weather data to the connected device. Live conditions, daily and hourly forecasts and air
 * quality are each turned into hex command arrays by extension functions and passed to
 * AizoBtCommend.requestHex.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.dailyToBleListArray
import com.obdevex.aizo.ext.hourlyToBleListArray
import com.obdevex.aizo.ext.toBleArray
import com.obdevex.aizo.sdk.bean.AirQuality
import com.obdevex.aizo.sdk.bean.WeatherDaily
import com.obdevex.aizo.sdk.bean.WeatherHourly
import com.obdevex.aizo.sdk.bean.WeatherLive

class WeatherHelp(val aizoBtCommend: AizoBtCommend) :
    BaseBeHelp(aizoBtCommend) {

    fun sendWeatherLive(weatherLive: WeatherLive?) {
        // When there is no connection, every send method returns at once and the data is dropped.
        if (!aizoBtCommend.isConnect) {
            return
        }
        aizoBtCommend.requestHex(weatherLive.toBleArray())
    }

    fun sendWeatherDaily(dailyList: List<WeatherDaily>?) {
        if (!aizoBtCommend.isConnect) {
            return
        }
        // A forecast list can become several packets, each sent with its own requestHex call in
        // the order produced.
        dailyList.dailyToBleListArray().forEach {
            aizoBtCommend.requestHex(it)
        }
    }

    fun sendWeatherHourly(hourlyList: List<WeatherHourly>?) {
        if (!aizoBtCommend.isConnect) {
            return
        }
        hourlyList.hourlyToBleListArray().forEach {
            aizoBtCommend.requestHex(it)
        }

    }

    fun sendAirQuality(airQuality: AirQuality) {
        if (!aizoBtCommend.isConnect) {
            return
        }
        aizoBtCommend.requestHex(airQuality.toBleArray())
    }

}
