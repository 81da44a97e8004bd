/*
 * Holds a set of sleep sub-scores plus a date, with every score defaulting to -1. It is parcelled
 * as one long followed by nine ints. The private fields date, sleepLatencyScore and
 * sleepTimingScore are parcelled too.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Kotlin evaluates these arguments left to right, so each positional read lands on the field
 * written at the same position.
 */
data class SleepScore(
    private var date: Long = 0,
    var sleepScore: Int = -1, // total score
    var sleepDurationScore: Int = -1, // duration score
    var sleepEfficiencyScore: Int = -1, // efficiency
    var deepSleepScore: Int = -1, // deep sleep score
    var remSleepScore: Int = -1, // rem sleep score
    var restfulnessScore: Int = -1, // restfulness score
    private var sleepLatencyScore: Int = -1, // latency score
    private var sleepTimingScore: Int = -1, // timing score
    var sleepBreathScore: Int = -1 // breath score
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(sleepScore)
        parcel.writeInt(sleepDurationScore)
        parcel.writeInt(sleepEfficiencyScore)
        parcel.writeInt(deepSleepScore)
        parcel.writeInt(remSleepScore)
        parcel.writeInt(restfulnessScore)
        // Private fields are written here in constructor order, so they survive the parcel round
        // trip.
        parcel.writeInt(sleepLatencyScore)
        parcel.writeInt(sleepTimingScore)
        parcel.writeInt(sleepBreathScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SleepScore> {
            override fun createFromParcel(source: Parcel): SleepScore {
                // Arguments are read positionally and evaluated left to right. The constructor
                // parameter order must therefore match the write order above, or values shift into
                // the wrong fields.
                return SleepScore(
                    source.readLong(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<SleepScore?> {
                return arrayOfNulls(size)
            }
        }
    }
}
