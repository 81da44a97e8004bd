/*
 * Pairs a timestamp with an integer sleep mode and parcels them as one Long followed by one Int.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 睡眠详情实体类
 *
 * @property time 时间(时间戳)
 * @property mode 睡眠模式
 */
data class SleepDetailData(
    var time: Long = 0L,
    var mode: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(time)
        writeInt(mode)
    }

    companion object CREATOR : Parcelable.Creator<SleepDetailData> {
        override fun createFromParcel(parcel: Parcel): SleepDetailData {
            return with(parcel) {
                // Reads must follow the write order because SleepDetail embeds these two fields
                // inline, and any added field would shift everything read after it.
                SleepDetailData(readLong(), readInt())
            }
        }

        override fun newArray(size: Int): Array<SleepDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
