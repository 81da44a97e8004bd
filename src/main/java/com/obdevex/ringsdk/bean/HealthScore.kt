/*
 * Groups the sleepScore, activityScore and readinessScore for one date, any of which may be null,
 * and parcels them. writeToParcel writes the date first. Then, for each score, it writes a 0/1
 * presence flag, followed by that score's own parcel data when the flag is 1. Creator reads the
 * same sequence and hands nested data to each score type's CREATOR.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

data class HealthScore(
    var date: Long = 0,

    var sleepScore: SleepScore? = null,
    var activityScore: ActivityScore? = null,
    var readinessScore: ReadinessScore? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(date)
        // A flag of 0 means the score is null and no data follows. A flag of 1 means the nested
        // score's fields come next. The reader depends on the order being sleep, activity,
        // readiness.
        if (sleepScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sleepScore!!.writeToParcel(dest, flags)
        }
        if (activityScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activityScore!!.writeToParcel(dest, flags)
        }
        if (readinessScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            readinessScore!!.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<HealthScore> {
        override fun createFromParcel(source: Parcel): HealthScore {
            // The reader starts from a default instance and fills it in, because whether each
            // score exists is known only after its flag is read.
            return HealthScore().apply {
                date = source.readLong()

                // Each readInt takes one flag. For example, flags 0,1,0 give a null sleepScore, an
                // activityScore parsed from the bytes that follow, and a null readinessScore.
                sleepScore = if (source.readInt() == 0) null else SleepScore.CREATOR.createFromParcel(source)
                activityScore = if (source.readInt() == 0) null else ActivityScore.CREATOR.createFromParcel(source)
                readinessScore = if (source.readInt() == 0) null else ReadinessScore.CREATOR.createFromParcel(source)
            }
        }

        override fun newArray(size: Int): Array<HealthScore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthScore> = Creator()
    }
}
