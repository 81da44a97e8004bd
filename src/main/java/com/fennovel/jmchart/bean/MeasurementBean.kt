package com.fennovel.jmchart.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One manual measurement; type 1 heart rate, 2 blood oxygen, 6 temperature.
 */
@Entity
class MeasurementBean {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "MeasurementBeanId")
    var id: Long = 0
    var bloodoxygen: Int = 0
    var bodytemp: Float = 0f
    var envtemp: Float = 0f
    var heartrate: Int = 0
    var result: Boolean = false
    var time: Long = 0
    var type: Int = 0
    var userId: String? = ""
    var device: String? = null
}
