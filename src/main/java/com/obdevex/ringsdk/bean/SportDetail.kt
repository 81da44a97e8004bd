/*
 * Holds one sport record's metrics as a mutable data class and writes them to an Android Parcel
 * and back, so the record can pass between components; writeToParcel and CREATOR must use the same
 * field order.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

data class SportDetail(
    var sportId: Long = 0,
    var time: Long = 0,
    var step: Long = 0,
    var calorie: Float = 0f,
    var dist: Float = 0f,
    var pace: Float = 0f,
    var speed: Float = 0f,
    var cadence: Int = 0,
    var hr: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportDetail> = object : Parcelable.Creator<SportDetail> {
            override fun createFromParcel(parcel: Parcel): SportDetail {
                // Values are read by position in the order writeToParcel writes them (three longs,
                // four floats, two ints), so reordering either side shifts values into the wrong
                // fields.
                return SportDetail(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SportDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no field is a file descriptor.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.sportId)
        parcel.writeLong(this.time)
        parcel.writeLong(this.step)
        parcel.writeFloat(this.calorie)
        parcel.writeFloat(this.dist)
        parcel.writeFloat(this.pace)
        parcel.writeFloat(this.speed)
        parcel.writeInt(this.cadence)
        parcel.writeInt(this.hr)
    }

}
