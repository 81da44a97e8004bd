/*
 * Room type converter that stores a SleepAllBean.SleepNapBean column as JSON text via Gson and
 * rebuilds the object on read, with one Gson instance shared by both directions.
 */
package com.fennovel.jmchart.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovel.jmchart.bean.SleepAllBean

class SleepAllBean_SleepNapConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromSleepAllBeanNapBean(modelRecordsBean: SleepAllBean.SleepNapBean): String {
        return gson.toJson(modelRecordsBean)
    }

    @TypeConverter
    fun toSleepAllBeanNapBean(json: String): SleepAllBean.SleepNapBean {
        val type = object : TypeToken<SleepAllBean.SleepNapBean>() {}.type
        return gson.fromJson(json, type)
    }
}
