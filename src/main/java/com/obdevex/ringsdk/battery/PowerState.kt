/*
 * Holds a battery level and a working mode, and lets Android pass them between components as a
 * Parcelable.
 */
package com.obdevex.ringsdk.battery

import android.os.Parcel
import android.os.Parcelable

/**
 * 电池
 **/
data class  PowerState(var electricity:Int = 100, var workingMode:Int = 0):Parcelable{
    override fun describeContents(): Int  = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(electricity)
        parcel.writeInt(workingMode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PowerState> = object : Parcelable.Creator<PowerState> {
            // Reads the two ints in the order writeToParcel wrote them; reordering either side
            // would swap level and mode.
            override fun createFromParcel(parcel: Parcel): PowerState = PowerState(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<PowerState?> = arrayOfNulls(size)
        }
    }
}
