/*
 * Stores one raw sleep record, with an ID, date and time as Longs and a mode and flag as Ints, and
 * round-trips it through a Parcel in exactly that field order.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 原始睡眠数据
 *
 * @property sleepId 睡眠数据ID
 * @property date 日期(时间戳)
 * @property time 时间(时间戳)
 * @property mode 睡眠模式
 * @property flag 睡眠标志
 */
data class SleepRaw(
    var sleepId: Long = 0L,
    var date: Long = 0L,
    var time: Long = 0L,
    var mode: Int = 0,
    var flag: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(sleepId)
        writeLong(date)
        writeLong(time)
        writeInt(mode)
        writeInt(flag)
    }

    companion object CREATOR : Parcelable.Creator<SleepRaw> {
        override fun createFromParcel(parcel: Parcel): SleepRaw {
            return with(parcel) {
                // The three readLong calls come before the two readInt calls because writeToParcel
                // writes all the Longs first. Reading an Int where a Long was written would
                // misalign every later value.
                SleepRaw(
                    readLong(),
                    readLong(),
                    readLong(),
                    readInt(),
                    readInt(),
                )
            }
        }

        override fun newArray(size: Int): Array<SleepRaw?> {
            return arrayOfNulls(size)
        }
    }
}
