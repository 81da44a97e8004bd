/*
 * Aggregates a sleep measurement's stage durations, awake count, start and end times and a list of
 * SleepNap entries, and carries them across Android Parcels. writeToParcel emits the ten scalar
 * fields in declaration order, then the nap count, then each nap's own parcel data.
 * Creator.createFromParcel reads in the same order, so any field change must be mirrored in both
 * methods.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

data class SleepTotal(var meaType: Int = -1, var deepSleepDuration: Int = -1, var lightSleepDuration: Int =-1,
                      var awakeSleepDuration: Int = -1, var awakeTimes: Int =-1, var remSleepDuration: Int=-1,
                      var sleepTotalTimes: Int = -1, var sleepStartTime: Long = 0, var sleepEndTime: Long=0,
                      var sleepNap: Int = -1, var sleepNapList:List<SleepNap> = ArrayList()): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepTotal>  = Creator()
    }

    class Creator : Parcelable.Creator<SleepTotal> {
        override fun createFromParcel(parcel: Parcel): SleepTotal {
            return SleepTotal(parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    ArrayList<SleepNap>().apply {
                        // The count read here drives how many SleepNap records follow; a count of
                        // 0 leaves the list empty. Example: two naps are written as 2 and then two
                        // nap records, and this loop runs twice to rebuild them.
                        repeat(parcel.readInt()) {
                            add(SleepNap.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<SleepTotal?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(meaType)
        out.writeInt(deepSleepDuration)
        out.writeInt(lightSleepDuration)
        out.writeInt(awakeSleepDuration)
        out.writeInt(awakeTimes)
        out.writeInt(remSleepDuration)
        out.writeInt(sleepTotalTimes)
        out.writeLong(sleepStartTime)
        out.writeLong(sleepEndTime)
        out.writeInt(sleepNap)
        // The size prefix must precede the nap records so that createFromParcel knows how many to
        // read.
        out.writeInt(sleepNapList.size)
        sleepNapList.forEach {
            // Each nap writes itself with the same flags, and the nap reader must consume exactly
            // what is written here, or every later nap misaligns.
            it.writeToParcel(out, flags)
        }
    }
}
