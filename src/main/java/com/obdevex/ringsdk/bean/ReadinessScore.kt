/*
 * Holds a Long date plus nine integer readiness sub-scores and moves them across Android Parcels.
 * writeToParcel writes the date and then the nine ints in constructor order. CREATOR rebuilds the
 * object by passing the same reads positionally to the constructor, so the write list and the read
 * list must change together.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 准备分数
 *
 * @property readinessScore 准备分数
 * @property sleepBalanceScore 睡眠平衡分数
 * @property previousSleepScore 先前睡眠分数
 * @property previousActivityScore 先前的活动分数
 * @property activityBalanceScore 活动平衡分数
 * @property rhrScore 静息心率分数
 * @property hrvBalanceScore HRV平衡分数
 * @property temperatureScore 体温分数
 * @property recoveryIndexScore 恢复指数分数
 */
data class ReadinessScore(
    private val date: Long = 0L, //日期
    var readinessScore: Int = 0,
    var previousSleepScore: Int = 0,
    private val sleepBalanceScore: Int = -1,
    var previousActivityScore: Int = 0,
    private var activityBalanceScore: Int = -1,
    var recoveryIndexScore: Int = -1,
    var temperatureScore: Int = -1,
    var rhrScore: Int = -1,
    private val hrvBalanceScore: Int = -1,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Private fields are written too, so all ten values round-trip. The six sub-scores that
     * default to -1 rather than 0 keep that value through a write and read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(date)
        writeInt(readinessScore)
        writeInt(previousSleepScore)
        writeInt(sleepBalanceScore)
        writeInt(previousActivityScore)
        writeInt(activityBalanceScore)
        writeInt(recoveryIndexScore)
        writeInt(temperatureScore)
        writeInt(rhrScore)
        writeInt(hrvBalanceScore)
    }

    companion object CREATOR : Parcelable.Creator<ReadinessScore> {
        override fun createFromParcel(parcel: Parcel): ReadinessScore {
            // Arguments are evaluated left to right, in the same order as the writes above; for
            // example, the fifth int read lands in activityBalanceScore.
            return ReadinessScore(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ReadinessScore?> {
            return arrayOfNulls(size)
        }
    }
}
