/*
 * Groups a sleep ID with its list of SleepDetailData entries and flattens both into one Parcel:
 * the ID, then an element count, then each entry's fields inline. CREATOR reads them back in that
 * same order.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 睡眠详情数据
 *
 * @property sleepId 睡眠数据ID
 * @property detail 睡眠详情数据列表
 */
data class SleepDetail(
    var sleepId: Long = 0L,
    var detail: MutableList<SleepDetailData> = mutableListOf(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(sleepId)
        writeInt(detail.size)
        detail.forEach {
            // Entries are written with no class header, so the reader must call SleepDetailData's
            // CREATOR directly. An empty list writes only a count of 0.
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SleepDetail> {
        override fun createFromParcel(parcel: Parcel): SleepDetail {
            return with(parcel) {
                SleepDetail(
                    readLong(),
                    MutableList(readInt()) {
                        SleepDetailData.CREATOR.createFromParcel(parcel)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<SleepDetail?> {
            return arrayOfNulls(size)
        }
    }
}
