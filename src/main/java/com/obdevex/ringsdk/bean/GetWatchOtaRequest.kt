/*
 * Carries a request's model, platform and version plus optional build details, and flattens them
 * into an Android Parcel. writeToParcel stores all nine fields in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

data class GetWatchOtaRequest(
    val modelname: String,
    val sysplatform: String,
    val version: String,
    val resversion: String?,
    val bak: String?,
    var etuiversion: String? = null,
    var cusbrandname: String? = null,
    var batterycode: String? = null,
    var productsn: String? = null
) : Parcelable {
    /**
     * Reads strings by position, so it must match writeToParcel field for field; the first three
     * use !! and throw NullPointerException if a null was written in those slots.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelname)
        parcel.writeString(sysplatform)
        parcel.writeString(version)
        parcel.writeString(resversion)
        parcel.writeString(bak)
        parcel.writeString(etuiversion)
        parcel.writeString(cusbrandname)
        parcel.writeString(batterycode)
        parcel.writeString(productsn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetWatchOtaRequest> = object : Parcelable.Creator<GetWatchOtaRequest> {
            override fun createFromParcel(parcel: Parcel): GetWatchOtaRequest {
                return GetWatchOtaRequest(parcel)
            }

            override fun newArray(size: Int): Array<GetWatchOtaRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
