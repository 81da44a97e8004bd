/*
 * Holds a device configuration snapshot and makes it Parcelable: a MAC string, display and alert
 * settings, counts, and a timestamp. writeToParcel writes the fields in declaration order, using a
 * string for mac, a Long for timeStamp and ints for the rest. CREATOR reads them back by position
 * in the same order, so the two sequences must stay aligned. toString is written out by hand, so
 * new fields must be added to it as well.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceSwitchConfig(
    var mac: String = "",
    var volume: Int = 0,
    var brightness: Int = 0,
    var screenOfftime: Int = 0,
    var switchConfig: Int = 0,
    var heartRateWarning: Int = 0,
    var timeStamp: Long = 0,
    /**
     * 最大紧急联系人个数
     */
    var contactCount: Int = 10,
    /**
     * 心率间隔
     */
    var heartRateInterval: Int = 0,
    /**
     * 内置表盘的总个数
     */
    var internalDialNum: Int = 0,
    /**
     * 已安装表盘的个数
     */
    var installDialNum: Int = 0,
    /**
     * 目标步数服务
     */
    var targetService: Int = 0,
    /**
     * 数据存储天数
     */
    var dataStorageDays: Int = 1
) : Parcelable {

    override fun toString(): String {
        return "DeviceSwitchConfig(" +
                "mac='" + mac + '\'' +
                ", volume=" + volume +
                ", brightness=" + brightness +
                ", screenOfftime=" + screenOfftime +
                ", switchConfig=" + switchConfig +
                ", heartRateWarning=" + heartRateWarning +
                ", timeStamp=" + timeStamp +
                ", contactCount=" + contactCount +
                ", heartRateInterval=" + heartRateInterval +
                ", internalDialNum=" + internalDialNum +
                ", installDialNum=" + installDialNum +
                ", targetService=" + targetService +
                ", dataStorageDays=" + dataStorageDays +
                ')'
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // with(dest) makes the nullable parcel the receiver. The this!! on the first write throws
        // on a null parcel, and the unqualified writes after it then run on a non-null receiver.
        with(dest) {
            this!!.writeString(mac)
            writeInt(volume)
            writeInt(brightness)
            writeInt(screenOfftime)
            writeInt(switchConfig)
            writeInt(heartRateWarning)
            // timeStamp is the only Long, so createFromParcel must read it with readLong at the
            // seventh position.
            writeLong(timeStamp)
            writeInt(contactCount)
            writeInt(heartRateInterval)
            writeInt(internalDialNum)
            writeInt(installDialNum)
            writeInt(targetService)
            writeInt(dataStorageDays)

        }
    }


    companion object CREATOR : Parcelable.Creator<DeviceSwitchConfig> {
        override fun createFromParcel(parcel: Parcel): DeviceSwitchConfig {
            return DeviceSwitchConfig(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeviceSwitchConfig?> {
            return arrayOfNulls(size)
        }
    }
}
