/*
 * Holds one sport session's summary: device and identifiers, start, end and duration, steps,
 * calories and distance, and average, maximum and minimum pace, speed, cadence and heart rate, all
 * mutable and zero by default.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcelable
import com.obdevex.ringsdk.be.currentMac
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can go in Bundles; an omitted device takes
 * currentMac's value at construction.
 */
@Parcelize
data class SportTotal(
    var device: String = currentMac,//device mac
    var date: Long = 0,
    var sportId: Long = 0,//sport id
    var sportType: Int = 0,//sport type

    var startTime: Long = 0,//start time
    var endTime: Long = 0,//end time
    var duration: Long = 0,

    var interval: Int = 0,
    var steps: Long = 0,
    var calorie: Float = 0F,
    var distance: Float = 0F,

    var avgPace: Float = 0F,
    var maxPace: Float = 0F,
    var minPace: Float = 0F,

    var avgSpeed: Float = 0F,
    var maxSpeed: Float = 0F,
    var minSpeed: Float = 0F,

    var avgCadence: Int = 0,//cadence
    var maxCadence: Int = 0,
    var minCadence: Int = 0,

    var avgHr: Int = 0,//heart rate
    var maxHr: Int = 0,
    var minHr: Int = 0,
) : Parcelable
