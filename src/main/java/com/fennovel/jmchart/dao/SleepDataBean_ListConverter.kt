/*
 * Room type converter that turns a list of SleepDataBean.SleepStageBean into JSON text and back,
 * using a new Gson each call and a TypeToken that keeps the generic element type.
 */
package com.fennovel.jmchart.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovel.jmchart.bean.SleepDataBean

class SleepDataBean_ListConverter {

    @TypeConverter
    fun fromDetailList(value: List<SleepDataBean.SleepStageBean>?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toDetailList(value: String?): List<SleepDataBean.SleepStageBean>? {
        val type = object : TypeToken<List<SleepDataBean.SleepStageBean>>() {}.type
        return Gson().fromJson(value, type)
    }
}
