/*
 * Room type converters that store the three nested score objects of SportScoreBean as JSON text
 * and rebuild them when read, using one shared Gson instance.
 */
package com.fennovel.jmchart.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovel.jmchart.bean.SportScoreBean.SportActivityScore
import com.fennovel.jmchart.bean.SportScoreBean.SportReadinessScore
import com.fennovel.jmchart.bean.SportScoreBean.SpotrSleepScore

/**
 * 注: 该文件专用于房间数据库自定义类型
 */
class SportScoreBean_Converter {
    private val gson = Gson()

    //解析 自定义实体类型
    @TypeConverter
    fun fromActivityScore(bean: SportActivityScore?): String {
        return gson.toJson(bean)
    }

    @TypeConverter
    fun toActivityScore(json: String?): SportActivityScore? {
        // The TypeToken yields the target class. Each to-method pairs with the from-method of the
        // same type, so the stored column round-trips.
        val type = object : TypeToken<SportActivityScore>() {}.type
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun fromSleepScore(bean: SpotrSleepScore?): String {
        return gson.toJson(bean)
    }

    @TypeConverter
    fun toSleepScore(json: String?): SpotrSleepScore? {
        val type = object : TypeToken<SpotrSleepScore>() {}.type
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun fromReadinessScore(bean: SportReadinessScore?): String {
        return gson.toJson(bean)
    }

    @TypeConverter
    fun toReadinessScore(json: String?): SportReadinessScore? {
        val type = object : TypeToken<SportReadinessScore>() {}.type
        return gson.fromJson(json, type)
    }
}
