/*
 * Room type converters that store each nested score object of HealthScoreBean as a JSON string
 * column and rebuild it with Gson when a row is read.
 */
package com.fennovel.jmchart.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovel.jmchart.bean.HealthScoreBean

class HealthScoreBean_Converter {

    /**
     * One Gson instance is reused by every conversion in this converter object.
     */
    private val gson = Gson()

    /**
     * A null score is written as the text "null", which the matching reader turns back into null.
     */
    @TypeConverter
    fun fromActivityScore(bean: HealthScoreBean.ActivityScore?): String = gson.toJson(bean)

    @TypeConverter
    fun toActivityScore(json: String?): HealthScoreBean.ActivityScore? {
        // The TypeToken gives Gson the exact class to build from the JSON text.
        val listType = object : TypeToken<HealthScoreBean.ActivityScore>() {}.type
        // A null column value yields null rather than an exception.
        return gson.fromJson(json, listType)
    }

    @TypeConverter
    fun fromSleepScore(bean: HealthScoreBean.SleepScore?): String = gson.toJson(bean)

    @TypeConverter
    fun toSleepScore(json: String?): HealthScoreBean.SleepScore? {
        val listType = object : TypeToken<HealthScoreBean.SleepScore>() {}.type
        return gson.fromJson(json, listType)
    }

    @TypeConverter
    fun fromReadinessScore(bean: HealthScoreBean.ReadinessScore?): String = gson.toJson(bean)

    @TypeConverter
    fun toReadinessScore(json: String?): HealthScoreBean.ReadinessScore? {
        val listType = object : TypeToken<HealthScoreBean.ReadinessScore>() {}.type
        return gson.fromJson(json, listType)
    }

}
