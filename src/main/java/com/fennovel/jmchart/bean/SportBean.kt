/*
 * Holds one exercise session as a Room entity with summary figures (heart rate, cadence, speed,
 * pace, distance, calories, steps, timing), plus a nested entity for per-sample readings kept in
 * their own table.
 */
package com.fennovel.jmchart.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * The id defaults to 0 so Room assigns a new key on insert, and the data class builds equals and
 * copy from every constructor field, including the detail list.
 */
@Entity
data class SportBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var minHr: Int = 0, //最小心率
    var maxHr: Int = 0, //最大心率
    var avgHr: Int = 0, //平均心率
    var minCadence: Int = 0, //最小踏频
    var avgCadence: Int = 0, //平均踏频
    var maxCadence: Int = 0, //最大踏频
    var maxSpeed: Float = 0f, //最大速度
    var minSpeed: Float = 0f, //最小速度
    var avgSpeed: Float = 0f, //平均速度
    var minPace: Float = 0f, //最小配速
    var maxPace: Float = 0f, // 最大配速
    var avgPace: Float = 0f, //平均配速
    var distance: Float = 0f, //距离
    var calorie: Float = 0f, //消耗的热量
    var steps: Long = 0L, //步数
    var interval: Int = 0, //间隔时间
    var duration: Long = 0L, //运动时长
    var endTime: Long = 0L, //结束运动的时间戳
    var startTime: Long = 0L, //开始运动的时间戳
    var sportType: Int = 0,
    var sportId: Long = 0L,
    var date: Long = 0L,
    var device: String = "",
    var userID: String = "",
    var expand: String = "",
    var sportDetails: List<SportDetailsBean> = mutableListOf()
) : Serializable {

    /**
     * Samples are stored in table SportBean_Details under key column SportDetailsBeanId, so
     * queries must use that name rather than id; both classes are Serializable.
     */
    @Entity(tableName = "SportBean_Details")
    data class SportDetailsBean(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SportDetailsBeanId") var id: Long = 0L,
        var sportId: Long = 0L,
        var calorie: Float = 0f, //消耗的热量
        var cadence: Int = 0, //踏频
        var dist: Float = 0f, //距离
        var hr: Int = 0, //心率
        var pace: Float = 0f, //配速
        var speed: Float = 0f, //速度
        var step: Long = 0L, //步数
        var time: Long = 0L, //时间
        var duration: Long = 0L //运动时长
    ) : Serializable

}
