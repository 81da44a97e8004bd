/*
 * Room entity classes for a sleep record and its stages. Each record carries durations, counts,
 * start and end times, and a mutable list of stage beans, where each stage is a mode paired with a
 * time.
 */
package com.fennovel.jmchart.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SleepDataBean(
        @PrimaryKey(autoGenerate = true) var id:Long=0L,
        var awakeDuration :Int= 0,
        var awakeTimes :Int= 0,
        var date:Long=0L,
        var deepDuration :Int= 0,
        var device:String="",
        var endTime:Long=0L,
        var lightDuration :Int= 0,
        var measureType :Int= -1,
        var remDuration :Int= 0,
        var sleepDetails: MutableList<SleepStageBean> = ArrayList(),
        var sleepId:Long=0L,
        var sleepType :Int= -1,
        var startTime:Long=0L,
        var totalDuration :Int= 0,
        var userId:String?="")
{

  /**
   * Stages live in their own named table, and their key column is renamed to SleepStageBeanId.
   */
  @Entity(tableName = "SleepDataBean_SleepStage")
  data class SleepStageBean(
      @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "SleepStageBeanId") var id:Long=0L,
      var mode :Int=0,
      var time:Long=0L)
}
