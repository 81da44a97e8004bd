/*
 * Room type converter that stores a SleepDetailBean.Detail column as JSON text via Gson and parses
 * it back through a TypeToken, with one Gson instance shared by both directions.
 */
package com.fennovel.jmchart.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovel.jmchart.bean.SleepDetailBean

class SleepDetailsBean_DetailConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromModelRecordsBean(modelRecordsBean: SleepDetailBean.Detail): String {
        return gson.toJson(modelRecordsBean)
    }

    @TypeConverter
    fun toModelRecordsBean(json: String): SleepDetailBean.Detail {
        val type = object : TypeToken<SleepDetailBean.Detail>() {}.type
        return gson.fromJson(json, type)
    }
}
