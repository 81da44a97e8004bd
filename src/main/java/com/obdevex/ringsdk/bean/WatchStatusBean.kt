/*
 * Carries two integers and implements Parcelable by hand, with a nested Creator that rebuilds the
 * bean from a Parcel.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备运行状态
 */
data class WatchStatusBean(
    var electricity: Int=100,//剩余电量0-100
    var workingMode: Int=0
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(electricity)
        out.writeInt(workingMode)
    }

    companion object{
        /**
         * JvmField exposes CREATOR as a plain static field, which Android's Parcelable reading
         * expects.
         */
        @JvmField val CREATOR: Parcelable.Creator<WatchStatusBean> = WatchStatusBean.Creator()
    }
    class Creator:Parcelable.Creator<WatchStatusBean>{
        /**
         * The reads must follow the write order in writeToParcel; swapping them would put
         * workingMode into electricity.
         */
        override fun createFromParcel(parcel: Parcel) = with (parcel){
            WatchStatusBean(readInt(),readInt())
        }

        override fun newArray(size: Int)= arrayOfNulls<WatchStatusBean>(size)

    }

}
