/*
 * Holds a scanned ring's name, MAC and raw scan record bytes, and passes them between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must keep the same field
 * order. equals, hashCode and toString treat the byte array by its content, not by its reference.
 */
package com.fennovel.rang.entity

import android.os.Parcel
import android.os.Parcelable

data class RingBean(var name: String?, var mac: String?, var scanRecord: ByteArray?) : Parcelable {
    /**
     * Reads name, mac and the bytes in the order writeToParcel writes them. Reordering either side
     * alone would put the MAC into name and the name into mac.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(),  parcel.createByteArray()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(mac)
        parcel.writeByteArray(scanRecord)
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by its CREATOR name to rebuild beans from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RingBean> {
        override fun createFromParcel(parcel: Parcel): RingBean {
            return RingBean(parcel)
        }

        override fun newArray(size: Int): Array<RingBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RingBean

        if (name != other.name) return false
        if (mac != other.mac) return false
        // Arrays are compared by content, so two beans with the same bytes in separate arrays are
        // equal. This matches hashCode's use of contentHashCode.
        if (scanRecord != null) {
            if (other.scanRecord == null) return false
            if (!scanRecord.contentEquals(other.scanRecord)) return false
        } else if (other.scanRecord != null) return false

        return true
    }

    /**
     * 重写hashCode方法，返回一个基于多个字段计算得到的哈希码。
     */
    override fun hashCode(): Int {
        // 初始化result变量为name字段的哈希码，如果name为null，则使用0
        var result = name?.hashCode() ?: 0
        // 将result乘以31，然后加上mac字段的哈希码
        result = 31 * result + (mac?.hashCode() ?: 0)
        // 将result再次乘以31，然后加上scanRecord字段的哈希码，如果scanRecord为null，则使用0
        result = 31 * result + (scanRecord?.contentHashCode() ?: 0)
        // 返回计算得到的哈希码
        return result
    }


    override fun toString(): String {
        return "RingBean(name=$name, mac=$mac, scanRecord=${scanRecord?.contentToString()})"
    }


}
