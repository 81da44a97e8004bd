/*
 * Packs a sport status, type and id into a Parcel as int, int, long and rebuilds them through the
 * nested Creator, with -1 in each field when no value is given.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description：运动状态 sport_status | sport_type | sport_id
 */
data class SportStatus(
        var sportStatus: Int = -1,
        var sportType: Int = -1,
        var sportId: Long = -1
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sportStatus)
        dest.writeInt(sportType)
        dest.writeLong(sportId)
    }


    class Creator : Parcelable.Creator<SportStatus> {
        override fun createFromParcel(parcel: Parcel): SportStatus {
            // Kotlin evaluates arguments left to right, so these three reads line up with the
            // write order in writeToParcel.
            return SportStatus(parcel.readInt(), parcel.readInt(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<SportStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportStatus> = Creator()
    }
}
