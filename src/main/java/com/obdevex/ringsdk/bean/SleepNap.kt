/*
 * Carries a nap's start and end timestamps and its length, parceled as two Longs followed by an
 * Int.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 午睡数据
 *
 * @property sleepNapStartTime 睡眠开始时间，时间戳
 * @property sleepNapEndTime 睡眠结束时间，时间戳
 * @property sleepNapTotal 睡眠时长
 */
data class SleepNap(
    var sleepNapStartTime: Long = 0L,
    var sleepNapEndTime: Long = 0L,
    var sleepNapTotal: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(sleepNapStartTime)
        writeLong(sleepNapEndTime)
        writeInt(sleepNapTotal)
    }

    companion object CREATOR : Parcelable.Creator<SleepNap> {
        override fun createFromParcel(parcel: Parcel): SleepNap {
            return with(parcel) {
                // The first readLong fills sleepNapStartTime and the second fills sleepNapEndTime,
                // mirroring writeToParcel. Swapping either side alone would exchange start and
                // end.
                SleepNap(readLong(), readLong(), readInt())
            }
        }

        override fun newArray(size: Int): Array<SleepNap?> {
            return arrayOfNulls(size)
        }
    }
}
