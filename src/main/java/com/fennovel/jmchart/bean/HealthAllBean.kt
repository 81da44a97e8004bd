package com.fennovel.jmchart.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One ring health sample (heart rate, HRV, SpO2, temperatures, steps ...) at time.
 */
@Entity
class HealthAllBean {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "HealthAllBeanId")
    var id: Long = 0
    var device: String? = ""
    var date: Long = 0
    var time: Long = 0
    var hr: Int = 0
    var hrv: Int = 0
    var bo: Int = 0
    var temp: Float = 0f
    var envtp: Float = 0f
    var step: Long = 0
    var calorie: Int = 0
    var distance: Int = 0
    var sos: Int = 0
    var userId: String? = ""
}
