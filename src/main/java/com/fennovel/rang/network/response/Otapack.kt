/*
 * Holds one package record with descriptions, download data, model and version fields, and makes
 * it Parcelable. writeToParcel and the parcel constructor walk the eighteen properties in the same
 * declared order. Adding, removing or reordering a property means editing both in step, or every
 * later field reads the wrong data.
 */
package com.fennovel.rang.network.response

import android.os.Parcel
import android.os.Parcelable

data class Otapack(
    var desc_cn: String?,
    var desc_en: String?,
    var downloadtimes: Int?,
    var downloadurl: String?,
    var modelname: String?,
    var packid: String?,
    var packname: String?,
    var popupreminder: String?,
    var publishtime: String?,
    var size: String?,
    var state: String?,
    var submittime: String?,
    var sysplatform: String?,
    var type: String?,
    var updatedtimes: Int?,
    var updatemode: String?,
    var updatetype: String?,
    var version: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc_cn)
        parcel.writeString(desc_en)
        // writeValue tags the value with its type, which lets a null Int be stored and matches the
        // readValue in the constructor.
        parcel.writeValue(downloadtimes)
        parcel.writeString(downloadurl)
        parcel.writeString(modelname)
        parcel.writeString(packid)
        parcel.writeString(packname)
        parcel.writeString(popupreminder)
        parcel.writeString(publishtime)
        parcel.writeString(size)
        parcel.writeString(state)
        parcel.writeString(submittime)
        parcel.writeString(sysplatform)
        parcel.writeString(type)
        parcel.writeValue(updatedtimes)
        parcel.writeString(updatemode)
        parcel.writeString(updatetype)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * FirmwareBean passes this CREATOR to createTypedArrayList, so it builds each list entry from
     * the parcel.
     */
    companion object CREATOR : Parcelable.Creator<Otapack> {
        override fun createFromParcel(parcel: Parcel): Otapack {
            return Otapack(parcel)
        }

        override fun newArray(size: Int): Array<Otapack?> {
            return arrayOfNulls(size)
        }
    }
}
