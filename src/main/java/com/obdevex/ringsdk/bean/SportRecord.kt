/*
 * Carries one sport session's summary figures and its list of detail entries across Android
 * process or component boundaries as a Parcelable. writeToParcel flattens the fields in a fixed
 * sequence and appends the details as a count followed by each SportDetail's own data. The nested
 * Creator reads them back in exactly that sequence to rebuild the record. Any field that is added,
 * removed or reordered must therefore change in both places together.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable
import com.obdevex.ringsdk.be.getCurrentMac

/**
 * Built without arguments, device is filled by calling getCurrentMac at construction time, each
 * numeric field starts at zero and sportDetails starts as an empty list.
 */
data class SportRecord(
        var device: String = getCurrentMac(),
        var date: Long = 0,
        var sportId: Long = 0,
        var sportType: Int = 0,
        var startTime: Long = 0,
        var endTime: Long = 0,
        var duration: Long = 0,
        var interval: Int = 0,
        var steps: Long = 0,
        var calorie: Float = 0f,
        var distance: Float = 0f,
        var avgPace: Float = 0f,
        var maxPace: Float = 0f,
        var minPace: Float = 0f,
        var avgSpeed: Float = 0f,
        var maxSpeed: Float = 0f,
        var minSpeed: Float = 0f,
        var avgCadence: Int = 0,
        var maxCadence: Int = 0,
        var minCadence: Int = 0,
        var avgHr: Int = 0,
        var maxHr: Int = 0,
        var minHr: Int = 0,
        var sportDetails: List<SportDetail> = arrayListOf()
):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(device)
        dest.writeLong(date)
        dest.writeLong(sportId)
        dest.writeInt(sportType)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeLong(duration)
        dest.writeInt(interval)
        dest.writeLong(steps)
        dest.writeFloat(calorie)
        dest.writeFloat(distance)
        dest.writeFloat(avgPace)
        dest.writeFloat(maxPace)
        dest.writeFloat(minPace)
        dest.writeFloat(avgSpeed)
        dest.writeFloat(maxSpeed)
        dest.writeFloat(minSpeed)
        dest.writeInt(avgCadence)
        dest.writeInt(maxCadence)
        dest.writeInt(minCadence)
        dest.writeInt(avgHr)
        dest.writeInt(maxHr)
        dest.writeInt(minHr)
        // The count goes first so the reader knows how many SportDetail blocks follow; with two
        // details the parcel holds 2 and then two detail blocks, and an empty list writes only 0.
        dest.writeInt(sportDetails.size)
        for (d in sportDetails) {
            // Each detail writes itself with the same flags, so its layout must match what
            // SportDetail.CREATOR reads back in createFromParcel.
            d.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SportRecord> {
        override fun createFromParcel(parcel: Parcel): SportRecord {
            // The non-null assertion throws if the string read here is null; writeToParcel writes
            // the non-null device string first, so this first read is that value.
            val device = parcel.readString()!!
            val date = parcel.readLong()
            val sportId = parcel.readLong()
            val sportType = parcel.readInt()
            val startTime = parcel.readLong()
            val endTime = parcel.readLong()
            val duration = parcel.readLong()
            val interval = parcel.readInt()
            val steps = parcel.readLong()
            val calorie = parcel.readFloat()
            val distance = parcel.readFloat()
            val avgPace = parcel.readFloat()
            val maxPace = parcel.readFloat()
            val minPace = parcel.readFloat()
            val avgSpeed = parcel.readFloat()
            val maxSpeed = parcel.readFloat()
            val minSpeed = parcel.readFloat()
            val avgCadence = parcel.readInt()
            val maxCadence = parcel.readInt()
            val minCadence = parcel.readInt()
            val avgHr = parcel.readInt()
            val maxHr = parcel.readInt()
            val minHr = parcel.readInt()
            val size = parcel.readInt()
            // Presizing to the count avoids regrowth, and a count of 0 gives an empty list and
            // skips the loop.
            val sportDetails = ArrayList<SportDetail>(size)
            for (i in 0 until size) {
                sportDetails.add(SportDetail.CREATOR.createFromParcel(parcel))
            }
            return SportRecord(device, date,sportId, sportType, startTime, endTime, duration, interval, steps, calorie, distance, avgPace, maxPace, minPace, avgSpeed, maxSpeed, minSpeed, avgCadence, maxCadence, minCadence, avgHr, maxHr, minHr, sportDetails)
        }

        override fun newArray(size: Int): Array<SportRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportRecord> = Creator()
    }
}
