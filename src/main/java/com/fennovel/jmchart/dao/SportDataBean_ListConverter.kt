/*
 * Room type converter that stores a list of SportBean.SportDetailsBean entries as JSON text and
 * parses it back with Gson, using a TypeToken for the element type.
 */
package com.fennovel.jmchart.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovel.jmchart.bean.SportBean

class SportDataBean_ListConverter {

    @TypeConverter
    fun fromDetailList(value: List<SportBean.SportDetailsBean?>?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toDetailList(value: String?): List<SportBean.SportDetailsBean?>? {
        val type = object : TypeToken<List<SportBean.SportDetailsBean>>() {}.type
        return Gson().fromJson(value, type)
    }
}
