/*
 * Bundles a Long date with seven integer activity sub-scores and makes them Parcelable.
 * writeToParcel writes the eight constructor fields in declaration order, and CREATOR rebuilds the
 * object by reading them back by position in that same order. Any added, removed or reordered
 * field must change both lists the same way.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

data class ActivityScore(
    private var date: Long = 0,
    var activityScore: Int = -1,
    var stayActivityScore: Int = -1,
    private var moveEveryHourScore: Int = -1,
    var meatDailyGoalScore: Int = -1,
    var exerciseFrequencyScore: Int = -1,
    var exerciseVolumeScore: Int = -1,
    private var recoveryTimeScore: Int = -1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(activityScore)
        parcel.writeInt(stayActivityScore)
        parcel.writeInt(moveEveryHourScore)
        parcel.writeInt(meatDailyGoalScore)
        parcel.writeInt(exerciseFrequencyScore)
        parcel.writeInt(exerciseVolumeScore)
        parcel.writeInt(recoveryTimeScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityScore> {
        override fun createFromParcel(parcel: Parcel): ActivityScore {
            // Arguments are matched by position: the Long goes to date, then seven ints in write
            // order. A mismatch silently shifts values into the wrong score fields instead of
            // failing.
            return ActivityScore(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ActivityScore?> {
            return arrayOfNulls(size)
        }
    }
}
