/*
 * Holds a named interval option with an integer interval, an optional hint and a def flag, and
 * parcels it in field order.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

data class HeartInterval(
    val name: String,
    val interval: Int,
    val hint: String = "",
    val def: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(interval)
        dest.writeString(hint)
        // def is written as an Int, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (def) 1 else 0)
    }

    class Creator : Parcelable.Creator<HeartInterval> {
        override fun createFromParcel(source: Parcel): HeartInterval {
            // Reads fields in write order. name and hint are non-null, so the !! never hits on
            // parcels made by writeToParcel.
            return HeartInterval(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HeartInterval?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeartInterval> = Creator()
    }
}
