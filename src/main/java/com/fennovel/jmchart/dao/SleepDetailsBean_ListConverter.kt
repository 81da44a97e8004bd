/*
 * Room type converter that serializes a list of SleepDetailBean.Detail to JSON text and back,
 * creating a new Gson each call and using a TypeToken to keep the element type.
 */
package com.fennovel.jmchart.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovel.jmchart.bean.SleepDetailBean

class SleepDetailsBean_ListConverter {

    @TypeConverter
    fun fromDetailList(value: List<SleepDetailBean.Detail>?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toDetailList(value: String?): List<SleepDetailBean.Detail>? {
        val type = object : TypeToken<List<SleepDetailBean.Detail>>() {}.type
        return Gson().fromJson(value, type)
    }
}
