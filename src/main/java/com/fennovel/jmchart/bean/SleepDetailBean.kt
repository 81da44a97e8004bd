package com.fennovel.jmchart.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stages of one sleep session; detail is stored as JSON text.
 */
@Entity
class SleepDetailBean {
    var sleepId: Long = 0
    var detail: MutableList<Detail>? = mutableListOf()
    var time: Long = 0
    var userId: String? = ""

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "SleepDetailBeanId")
    var id: Long = 0

    @Entity(tableName = "SleepDetailBean_Detail")
    class Detail {
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "DetailId")
        var id: Long = 0
        var mode: Int = 0
        var time: Long = 0
    }
}
