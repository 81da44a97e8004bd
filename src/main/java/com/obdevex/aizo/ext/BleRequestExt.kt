/*
 * Serializes live weather, daily and hourly forecasts, air quality and a plain string into byte
 * payloads for BLE transfer. Each encoder collects byte chunks in a list and merges them with
 * appendToBytes. A leading flag byte of 0 marks missing data and 1 marks present data. Daily and
 * hourly forecasts are spread across several packets, each tagged after the flag with its packet
 * index, and every entry repeats its date or hour so the packets can be matched up. Private
 * helpers encode wind scale, wind speed and minute-of-day values.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.ble.util.TimeUtil
import com.obdevex.aizo.sdk.bean.AirQuality
import com.obdevex.aizo.sdk.bean.WeatherDaily
import com.obdevex.aizo.sdk.bean.WeatherHourly
import com.obdevex.aizo.sdk.bean.WeatherLive
import java.util.Calendar

/**
 * A null receiver yields only the 0 flag. Otherwise the flag is followed by the update time and
 * the current conditions, in a fixed field order the receiver depends on.
 */
internal fun WeatherLive?.toBleArray(): ByteArray{
    val byteList = mutableListOf<ByteArray>()
    byteList.add(byteArrayOf())
    (this == null).yes {
        byteList.add(0.toByteArray(1))
    }.otherwise {
        byteList.add(1.toByteArray(1))
        // Calendar.getInstance uses the default time zone, so the date fields below are local time
        // for updateTime.
        val time = Calendar.getInstance()
        time.timeInMillis = this!!.updateTime
        byteList.add(time.get(Calendar.YEAR).toByteArray(2))
        // Calendar.MONTH is zero-based, so 1 is added; January becomes 1.
        byteList.add((time.get(Calendar.MONTH)+1).toByteArray(1))
        byteList.add(time.get(Calendar.DAY_OF_MONTH).toByteArray(1))
        byteList.add(time.get(Calendar.HOUR_OF_DAY).toByteArray(1))
        byteList.add(time.get(Calendar.MINUTE).toByteArray(1))

        byteList.add(code.toByteArray(1))
        byteList.add(temperture.toByteBig(1))
        byteList.add(windScaleMin.toByteBig(1))
        byteList.add(windScaleMax.toByteBig(1))
        val f = windSpeed
        // Wind speed is sent as an integer byte plus a two-digit fraction byte; 2.5 gives 2 and
        // 250 % 100 = 50.
        val mul = (f*100).toInt()%100
        byteList.add(f.toInt().toByteBig(1))
        byteList.add(mul.toByteBig(1))
        byteList.add(humidity.toByteBig(1))
        // Precipitation is scaled by 10 into two bytes, so 1.5 is sent as 15.
        byteList.add((precipitation*10).toInt().toByteBig(2))
        byteList.add(airPressure.toByteBig(2))
        byteList.add(visibility.toByteBig(1))
    }
    return byteList.appendToBytes()
}

/**
 * Returns one packet holding only the 0 flag when there is no data. Otherwise it returns four
 * packets covering weather codes, temperature and atmosphere, wind, and sun and moon times, for at
 * most the seven earliest forecasts.
 */
internal fun List<WeatherDaily>?.dailyToBleListArray(): List<ByteArray>{
    val byteListArray = mutableListOf<ByteArray>()
    val arrayList1 = mutableListOf<ByteArray>()
    val arrayList2 = mutableListOf<ByteArray>()
    val arrayList3 = mutableListOf<ByteArray>()
    val arrayList4 = mutableListOf<ByteArray>()
    arrayList1.add(byteArrayOf())
    arrayList2.add(byteArrayOf())
    arrayList3.add(byteArrayOf())
    arrayList4.add(byteArrayOf())
    // Sorting by forecastTime makes take(7) keep the earliest days and gives all four packets the
    // same day order.
    val sortedList = this?.sortedBy { it.forecastTime }
    sortedList.isNullOrEmpty().yes {
        // 无数据时只发送第一包
        arrayList1.add(0.toByteArray(1))
        byteListArray.add(arrayList1.appendToBytes())
    }.otherwise {
        val newList = sortedList!!.take(7)
        // Each packet starts with the data flag 1 followed by its own index, 1 to 4.
        arrayList1.add(1.toByteArray(1))
        arrayList1.add(1.toByteArray(1))
        arrayList2.add(1.toByteArray(1))
        arrayList2.add(2.toByteArray(1))
        arrayList3.add(1.toByteArray(1))
        arrayList3.add(3.toByteArray(1))
        arrayList4.add(1.toByteArray(1))
        arrayList4.add(4.toByteArray(1))

        newList?.forEach {
            // If parsing fails, toIntDefault is given 2022, 1 and 1 as defaults for year, month
            // and day, so every entry still carries a date.
            val year = TimeUtil.getOnlyYear(it.forecastTime).toIntDefault(2022).toByteBig(2)
            val month = TimeUtil.getOnlyMonth(it.forecastTime).toIntDefault(1).toByteBig(1)
            val day = TimeUtil.getOnlyDay(it.forecastTime).toIntDefault(1).toByteBig(1)
            arrayList1.addAll(arrayListOf(year,month,day))  // 日期
            arrayList2.addAll(arrayListOf(year,month,day))  // 日期
            arrayList3.addAll(arrayListOf(year,month,day))  // 日期
            arrayList4.addAll(arrayListOf(year,month,day))  // 日期

            arrayList1.add(it.codeDay.toByteBig(1))
            arrayList1.add(it.codeNight.toByteBig(1))

            arrayList2.add(it.tempertureMax.toByteBig(1))
            arrayList2.add(it.tempertureMin.toByteBig(1))
            arrayList2.add(it.humidity.toByteBig(1))
            arrayList2.add((it.precipitation*10).toInt().toByteBig(2))
            arrayList2.add(it.airPressure.toByteBig(2))
            arrayList2.add(it.visibility.toByteBig(1))
            arrayList2.add(it.uvindex.toByteBig(1))

            arrayList3.add(it.windAngleDay.toByteBig(2))
            val windScaleDayMin: Int = it.windScaleDayMin
            val windScaleDayMax: Int = it.windScaleDayMax
            windScaleToByte(windScaleDayMin,windScaleDayMax,arrayList3)
            windSpeedToByte(it.windSpeedDay,arrayList3)
            // Two zero bytes separate the day wind block from the night wind block in packet 3.
            arrayList3.addAll(arrayListOf(0.toByteBig(1),0.toByteBig(1)))

            arrayList3.add(it.windAngleNight.toByteBig(2))
            val windScaleNightMin: Int = it.windScaleNightMin
            val windScaleNightMax: Int = it.windScaleNightMax
            windScaleToByte(windScaleNightMin,windScaleNightMax,arrayList3)
            windSpeedToByte(it.windSpeedNight,arrayList3)

            // Sunrise, sunset, moonrise and moonset are minute-of-day values, each split into an
            // hour byte and a minute byte.
            val sunrise: Int =it.sunrise
            hourTimeToByte(sunrise,arrayList4)

            val sunset: Int =it.sunset
            hourTimeToByte(sunset,arrayList4)

            val moonrise: Int =it.moonrise
            hourTimeToByte(moonrise,arrayList4)

            val moonset: Int =it.moonset
            hourTimeToByte(moonset,arrayList4)

            arrayList4.add(it.moonPhaseCode.toByteBig(1))
            //----  占位 ----
            arrayList1.addAll(arrayListOf(0.toByteBig(1),0.toByteBig(1)))
            arrayList2.addAll(arrayListOf(0.toByteBig(1),0.toByteBig(1)))
            arrayList3.addAll(arrayListOf(0.toByteBig(1),0.toByteBig(1)))
            arrayList4.addAll(arrayListOf(0.toByteBig(1),0.toByteBig(1)))
        }

        // Packets are added in index order 1 to 4, matching the index bytes written above.
        byteListArray.add(arrayList1.appendToBytes())
        byteListArray.add(arrayList2.appendToBytes())
        byteListArray.add(arrayList3.appendToBytes())
        byteListArray.add(arrayList4.appendToBytes())
    }

    return byteListArray
}

private fun windScaleToByte(windscaleMin: Int, windscaleMax: Int, byteList: MutableList<ByteArray>) {
    byteList.add(windscaleMin.toByteBig(1))
    byteList.add(windscaleMax.toByteBig(1))
}

// 整数部分与两位小数分别占一个字节
private fun windSpeedToByte(windSpeed: Float, byteList: MutableList<ByteArray>) {
    // The fraction is truncated, not rounded, and a negative speed gives a negative remainder.
    val mul = ((windSpeed * 100).toInt()) % 100
    byteList.add(windSpeed.toInt().toByteBig(1))
    byteList.add(mul.toByteBig(1))
}

// 分钟数拆为时、分
private fun hourTimeToByte( time:Int, byteList: MutableList<ByteArray>){
    // For example, 390 minutes becomes hour 6 and minute 30.
    val hour = time / 60
    val min = time % 60
    byteList.add(hour.toByteBig(1))
    byteList.add(min.toByteBig(1))
}

/**
 * Sorts by hour and keeps at most 24 entries, split into three packets: weather code, temperature
 * and atmosphere, and wind. An empty or null list yields only the first packet, holding the 0
 * flag.
 */
internal fun List<WeatherHourly>?.hourlyToBleListArray(): List<ByteArray>{
    val byteListArray = mutableListOf<ByteArray>()
    val arrayList1 = mutableListOf<ByteArray>()
    val arrayList2 = mutableListOf<ByteArray>()
    val arrayList3 = mutableListOf<ByteArray>()
    arrayList1.add(byteArrayOf())
    arrayList2.add(byteArrayOf())
    arrayList3.add(byteArrayOf())
    this.isNullOrEmpty().yes {
        // 无数据时只发送第一包
        arrayList1.add(0.toByteArray(1))
        byteListArray.add(arrayList1.appendToBytes())
    }.otherwise {
        val newList = this!!.sortedBy { it.hour }.take(24)
        arrayList1.add(1.toByteArray(1))
        arrayList1.add(1.toByteArray(1))
        arrayList2.add(1.toByteArray(1))
        arrayList2.add(2.toByteArray(1))
        arrayList3.add(1.toByteArray(1))
        arrayList3.add(3.toByteArray(1))

        newList?.forEach {
            // The hour is written into every packet so entries can be matched across them.
            arrayList1.add(it.hour.toByteBig(1))
            arrayList2.add(it.hour.toByteBig(1))
            arrayList3.add(it.hour.toByteBig(1))

            // Only packet 1 entries get the two trailing zero padding bytes; packets 2 and 3 have
            // none.
            arrayList1.add(it.code.toByteBig(1))
            arrayList2.add(it.temperture.toByteBig(1))
            arrayList2.add(it.humidity.toByteBig(1))
            arrayList2.add((it.precipitation*10).toInt().toByteBig(2))
            arrayList2.add(it.precipitationProb.toByteBig(1))
            arrayList2.add(it.airPressure.toByteBig(2))
            arrayList3.add(it.windAngle.toByteBig(2))

            val windScaleMin: Int = it.windScaleMin
            val windScaleMax: Int = it.windScaleMax
            windScaleToByte(windScaleMin,windScaleMax,arrayList3)
            windSpeedToByte(it.windSpeed,arrayList3)
            //----  占位 ----
            arrayList1.addAll(arrayListOf(0.toByteBig(1),0.toByteBig(1)))
        }

        byteListArray.add(arrayList1.appendToBytes())
        byteListArray.add(arrayList2.appendToBytes())
        byteListArray.add(arrayList3.appendToBytes())
    }

    return byteListArray
}

/**
 * Uses the same flag and local-time header layout as the live weather encoder, followed by AQI,
 * level, PM2.5 and PM10.
 */
internal fun AirQuality?.toBleArray(): ByteArray{
    val byteList = mutableListOf<ByteArray>()
    byteList.add(byteArrayOf())
    (this == null).yes {
        byteList.add(0.toByteArray(1))
    }.otherwise {
        this!!
        byteList.add(1.toByteArray(1))
        val time = Calendar.getInstance()
        time.timeInMillis = updateTime
        byteList.add(time.get(Calendar.YEAR).toByteArray(2))
        byteList.add((time.get(Calendar.MONTH)+1).toByteArray(1))
        byteList.add(time.get(Calendar.DAY_OF_MONTH).toByteArray(1))
        byteList.add(time.get(Calendar.HOUR_OF_DAY).toByteArray(1))
        byteList.add(time.get(Calendar.MINUTE).toByteArray(1))
        byteList.add(aqi.toByteBig(2))
        byteList.add(level.toByteBig(1))
        byteList.add(pm2p5.toByteBig(2))
        byteList.add(pm10.toByteBig(2))
        // Category and primary pollutant are sent as text, each terminated by ';', and encoded as
        // UTF-8 by toByteArray().
        val string  = "$category;$primaryPollutant;"
        byteList.add(string.toByteArray())
    }

    return byteList.appendToBytes()
}

internal fun String?.toBleArray(): ByteArray{
    val byteList = mutableListOf<ByteArray>()
    // The payload always begins with the text "9:", before the flag byte, even when the string is
    // null.
    byteList.add("9:".toByteArray())
    (this == null).yes {
        byteList.add(0.toByteArray(1))
    }.otherwise {
        byteList.add(1.toByteArray(1))
        // The string is terminated with ';' and encoded as UTF-8.
        val string  = "${this!!};"
        byteList.add(string.toByteArray())
    }
    return byteList.appendToBytes()
}
