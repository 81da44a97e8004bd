/*
 * Holds one health sample for a device (heart rate, HRV, blood oxygen, body and environment
 * temperature, step and activity counters) and makes it Parcelable. writeToParcel and the Parcel
 * constructor must agree on one field order and type sequence, with CREATOR linking the framework
 * to that constructor.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.getCurrentMac

/**
 * device defaults to getCurrentMac(), evaluated anew at each construction that omits it; hr, hrv,
 * bo, temp and envtp default to Constant's invalid markers rather than zero, while the counters
 * start at zero.
 */
data class HealthDataBean(
    var device: String = getCurrentMac(),
    var date: Long = 0,
    var time: Long = 0,
    //心率
    var hr: Int = Constant.INVALID_HR,
    var hrv: Int = Constant.INVALID_HRV,
    //血氧
    var bo: Int = Constant.INVALID_BO,
    //体温
    var temp: Float = Constant.INVALID_TP,
    var envtp: Float = Constant.INVALID_ENV_TP,

    var step: Long = 0,
    var calorie: Int = 0,
    var distance: Int = 0,
    var sos: Int = 0
) : Parcelable {
    /**
     * Reads in writeToParcel's exact sequence (a string, two longs, three ints, two floats, a
     * long, three ints); a null device string throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device)
        parcel.writeLong(date)
        parcel.writeLong(time)
        parcel.writeInt(hr)
        parcel.writeInt(hrv)
        parcel.writeInt(bo)
        parcel.writeFloat(temp)
        parcel.writeFloat(envtp)
        parcel.writeLong(step)
        parcel.writeInt(calorie)
        parcel.writeInt(distance)
        parcel.writeInt(sos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthDataBean> = object : Parcelable.Creator<HealthDataBean> {
            override fun createFromParcel(parcel: Parcel): HealthDataBean {
                return HealthDataBean(parcel)
            }

            override fun newArray(size: Int): Array<HealthDataBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
