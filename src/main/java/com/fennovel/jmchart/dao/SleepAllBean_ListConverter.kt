/*
 * Room converter that stores SleepAllBean's nap list as one JSON string column and parses it back
 * with Gson on read.
 */
package com.fennovel.jmchart.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovel.jmchart.bean.SleepAllBean

class SleepAllBean_ListConverter {

    @TypeConverter
    fun fromDetailList(value: MutableList<SleepAllBean.SleepNapBean>?): String {
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toDetailList(value: String?): MutableList<SleepAllBean.SleepNapBean>? {
        val listType = object : TypeToken<MutableList<SleepAllBean.SleepNapBean>>() {}.type
        // A null column gives null, and "[]" gives an empty list.
        return Gson().fromJson(value, listType)
    }
}
