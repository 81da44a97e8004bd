/*
 * Holds one record of ring readings for a device, date and time, and moves it through Android
 * Parcels. Readings left unset keep the matching Constant.INVALID_* value. writeToParcel and
 * Creator.createFromParcel must agree on field order and types.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable
import com.obdevex.ringsdk.Constant

data class HealthRecord(
    var device: String = "",
    var date: Long = 0,
    var time: Long = 0,

    var hr: Int = Constant.INVALID_HR,
    var hrv: Int = Constant.INVALID_HRV,
    var bo: Int = Constant.INVALID_BO,
    var temp: Float = Constant.INVALID_TP,
    var envtp: Float = Constant.INVALID_ENV_TP,

    var step: Long = Constant.INVALID_STEP,
    var calorie: Float = Constant.INVALID_CALORIE,
    var distance: Float = Constant.INVALID_DISTANCE
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all eleven fields in declaration order. Each read in createFromParcel is positional,
     * so reordering or retyping any write here misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(device)
        dest.writeLong(date)
        dest.writeLong(time)
        dest.writeInt(hr)
        dest.writeInt(hrv)
        dest.writeInt(bo)
        dest.writeFloat(temp)
        dest.writeFloat(envtp)
        dest.writeLong(step)
        dest.writeFloat(calorie)
        dest.writeFloat(distance)
    }

    class Creator : Parcelable.Creator<HealthRecord> {
        override fun createFromParcel(source: Parcel): HealthRecord {
            // Constructor arguments are read in the same order as written. device is a non-null
            // String, so a parcel made by writeToParcel never holds a null there for the !! to
            // hit.
            return HealthRecord(
                source.readString()!!,
                source.readLong(),
                source.readLong(),

                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readFloat(),
                source.readFloat(),

                source.readLong(),
                source.readFloat(),
                source.readFloat()
            )
        }

        override fun newArray(size: Int): Array<HealthRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthRecord> = Creator()
    }
}
