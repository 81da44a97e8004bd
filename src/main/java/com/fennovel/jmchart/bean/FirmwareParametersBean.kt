/*
 * Carries eight nullable firmware text fields and moves them across Android processes as a
 * Parcelable. The secondary constructor and writeToParcel handle the same fields in the same
 * order. The two check methods only read the fields and change nothing.
 */
package com.fennovel.jmchart.bean

import android.os.Parcel
import android.os.Parcelable

data class FirmwareParametersBean(
    var batteryCode: String?,
    var brandName: String?,
    var firmwareVersion: String?,
    var modelName: String?,
    var platform: String?,
    var productSN: String?,
    var resourceVersion: String?,
    var reserved: String?
) : Parcelable {

    /**
     * Fields are read back in exactly the order writeToParcel writes them, so reordering either
     * side shifts every value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * 判断 productSN 是否全为 0
     */
    fun isProductSNAllZero(): Boolean {
        // A null serial counts as all zeros and returns true; for example "0000" gives true, while
        // "0012" gives false at its first non-'0' character.
        return productSN?.all { it == '0' } ?: true
    }

    /**
     * 判断字段是否不完整
     */
    fun isIncomplete(): Boolean {
        // Any single field that is null or empty makes the result true, so a serial of "0000"
        // still passes here and needs isProductSNAllZero separately.
        return batteryCode.isNullOrEmpty() ||
                brandName.isNullOrEmpty() ||
                firmwareVersion.isNullOrEmpty() ||
                modelName.isNullOrEmpty() ||
                platform.isNullOrEmpty() ||
                productSN.isNullOrEmpty() ||
                resourceVersion.isNullOrEmpty() ||
                reserved.isNullOrEmpty()
    }

    /**
     * Write order must stay matched to the Parcel constructor above; adding a field means adding
     * it at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(batteryCode)
        parcel.writeString(brandName)
        parcel.writeString(firmwareVersion)
        parcel.writeString(modelName)
        parcel.writeString(platform)
        parcel.writeString(productSN)
        parcel.writeString(resourceVersion)
        parcel.writeString(reserved)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FirmwareParametersBean> {
        override fun createFromParcel(parcel: Parcel): FirmwareParametersBean {
            return FirmwareParametersBean(parcel)
        }

        override fun newArray(size: Int): Array<FirmwareParametersBean?> {
            return arrayOfNulls(size)
        }
    }
}
