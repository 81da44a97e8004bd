/*
 * Holds one sleep record's device, date, type, time span and stage durations, and carries them
 * across Android Parcels. writeToParcel writes the thirteen fields in declaration order.
 * Creator.createFromParcel reads them back in the same order with matching Int and Long widths, so
 * both lists must change together. Durations and counts default to -1, and times default to 0.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable
import com.obdevex.ringsdk.Constant

data class SleepSummary(var device: String = "", var date: Long = 0L, var sleepType: Int = Constant.SLEEP_NIGHT,
                        var measureType: Int = -1, var sleepId: Long = -1, var startTime: Long = 0,
                        var endTime: Long = 0, var deepDuration: Int = -1, var lightDuration:Int = -1,
                        var remDuration: Int = -1, var awakeDuration: Int = -1, var awakeTimes: Int = -1,
                        var totalDuration: Int = -1) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepSummary>  = Creator()
    }

    class Creator : Parcelable.Creator<SleepSummary> {
        override fun createFromParcel(parcel: Parcel): SleepSummary {
            // readString()!! throws if the string read is null; writeToParcel only writes the
            // non-null device property here.
            return SleepSummary(parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<SleepSummary?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The read order in Creator mirrors this sequence exactly; swapping two Int writes would
     * silently swap those values on read instead of failing.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(device)
        out.writeLong(date)
        out.writeInt(sleepType)
        out.writeInt(measureType)
        out.writeLong(sleepId)
        out.writeLong(startTime)
        out.writeLong(endTime)
        out.writeInt(deepDuration)
        out.writeInt(lightDuration)
        out.writeInt(remDuration)
        out.writeInt(awakeDuration)
        out.writeInt(awakeTimes)
        out.writeInt(totalDuration)
    }
}
