/*
 * Holds a count and a list of Otapack entries and makes both Parcelable; the count is written
 * first, then the list, and reading follows that order.
 */
package com.fennovel.rang.network.response

import android.os.Parcel
import android.os.Parcelable

data class FirmwareBean(
    var newotapacknum: Int?,
    var otapacks: MutableList<Otapack>?
) : Parcelable {
    /**
     * Rebuilds the object from a parcel using Otapack's CREATOR for the list; readValue keeps a
     * null count null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(Otapack)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(newotapacknum)
        parcel.writeTypedList(otapacks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirmwareBean> {
        override fun createFromParcel(parcel: Parcel): FirmwareBean {
            return FirmwareBean(parcel)
        }

        override fun newArray(size: Int): Array<FirmwareBean?> {
            return arrayOfNulls(size)
        }
    }
}
