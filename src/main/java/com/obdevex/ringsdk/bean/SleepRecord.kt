/*
 * Holds one sleep session's summary, meaning device, time span, per-stage durations and counts,
 * together with its list of SleepStage entries, and moves it through an Android Parcel.
 * writeToParcel writes the scalar fields in a fixed order, then the stage count, then each stage's
 * own fields. CREATOR.createFromParcel reads them back in exactly that order, so any field added
 * or moved must change both methods together.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SleepRecord(
    var device: String = "",
    var date: Long = 0,
    var sleepType: Int = 0,
    var measureType: Int = -1,
    var sleepId: Long = -1,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var deepDuration: Int = -1,
    var lightDuration: Int = -1,
    var remDuration: Int = -1,
    var awakeDuration: Int = -1,
    var awakeTimes: Int = -1,
    var totalDuration: Int = -1,
    var sleepDetails: List<SleepStage> = ArrayList() // the details stages of the sleep
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(device)
        parcel.writeLong(date)
        parcel.writeInt(sleepType)
        parcel.writeInt(measureType)
        parcel.writeLong(sleepId)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeInt(deepDuration)
        parcel.writeInt(lightDuration)
        parcel.writeInt(remDuration)
        parcel.writeInt(awakeDuration)
        parcel.writeInt(awakeTimes)
        parcel.writeInt(totalDuration)
        // The count goes before the stages so the reader knows how many to read. With two stages
        // the tail is int 2, then long and int, then long and int.
        parcel.writeInt(sleepDetails.size)
        sleepDetails.forEach {
            // Each stage is written inline with no class marker, so reading must call
            // SleepStage.CREATOR directly rather than a generic readParcelable.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SleepRecord> {
            override fun createFromParcel(source: Parcel): SleepRecord {
                // The !! throws if the parcel holds a null string at this position.
                val device = source.readString()!!
                val date = source.readLong()
                val sleepType = source.readInt()
                val measureType = source.readInt()
                val sleepId = source.readLong()
                val startTime = source.readLong()
                val endTime = source.readLong()
                val deepDuration = source.readInt()
                val lightDuration = source.readInt()
                val remDuration = source.readInt()
                val awakeDuration = source.readInt()
                val awakeTimes = source.readInt()
                val totalDuration = source.readInt()
                val size = source.readInt()
                val list = mutableListOf<SleepStage>()
                // A size of 0 or less makes this range empty, so the record gets an empty stage
                // list.
                for (i in 0 until size){
                    val stage = SleepStage.CREATOR.createFromParcel(source)
                    list.add(stage)
                }
                return SleepRecord(
                    device,
                    date,
                    sleepType,
                    measureType,
                    sleepId,
                    startTime,
                    endTime,
                    deepDuration,
                    lightDuration,
                    remDuration,
                    awakeDuration,
                    awakeTimes,
                    totalDuration,
                    list
                )
            }

            override fun newArray(size: Int): Array<SleepRecord?> {
                return arrayOfNulls(size)
            }
        }
    }

}
