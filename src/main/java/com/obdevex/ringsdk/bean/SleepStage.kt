/*
 * Holds one stage entry, a time and a mode, parcelled as a long then an int. SleepRecord also
 * writes and reads it inline, so this field order is shared by both.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

data class SleepStage(
    var time: Long = 0,
    var mode: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeInt(mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SleepStage> {
            override fun createFromParcel(source: Parcel): SleepStage {
                return SleepStage(source.readLong(), source.readInt())
            }

            override fun newArray(size: Int): Array<SleepStage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
