package com.fennovel.jmchart.activity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.Vitals.HOUR
import com.fennovel.jmchart.activity.Vitals.row
import com.fennovel.jmchart.activity.oxygen.BloodOxygenActivity
import com.fennovel.jmchart.activity.sleep.SleepFragment
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.bean.SleepDataBean.SleepStageBean
import com.fennovel.jmchart.dao.DaoManage
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.math.roundToInt

/** Rules of the vitals screens: the SpO2 band of the day's average, and what counts as sleep on the timeline. */
@RunWith(RobolectricTestRunner::class)
class VitalsRulesTest {
    @After
    fun off() = Vitals.off()

    @Test
    fun spo2AverageFallsIntoItsBandOnBothSidesOfEachLimit() {
        Vitals.mainScreen("bands@example.com")
        val averages = listOf(98, 97, 95, 94, 70, 69)
        Vitals.store(averages.mapIndexed { day, bo -> row(Vitals.midnight(day) + 9 * HOUR) { this.bo = bo } })
        val screen = Robolectric.buildActivity(BloodOxygenActivity::class.java).setup().get()
        val bands = averages.mapIndexed { day, bo ->
            if (day > 0) screen.findViewById<View>(R.id.lastImg).apply { Thread.sleep(550) }.performClick() // past the click throttle
            Vitals.waitFor("$bo") { screen.findViewById<TextView>(R.id.averageTv).text.toString() }
            val quarter = screen.findViewById<View>(R.id.viewOxy).width / 4
            val marker = screen.findViewById<View>(R.id.ivOxyProgress)
            // the marker is centred on its band: band × quarter + quarter / 2 − marker width / 2
            ((marker.layoutParams as ConstraintLayout.LayoutParams).leftMargin + marker.measuredWidth / 2f - quarter / 2f).div(quarter).roundToInt()
        }
        assertEquals(listOf(3, 2, 2, 1, 1, 0), bands)
    }

    @Test
    fun anAwakeStretchCountsAsSleepUpToThirtyMinutes() {
        val main = Vitals.mainScreen("awake@example.com")
        val min = 60_000L
        // a night of 01:00 light, 02:00 awake for [awake] minutes, light again for 30 minutes
        fun night(day: Long, awake: Long) = SleepDataBean(date = day, device = Vitals.MAC, userId = row(0) {}.userId, sleepType = 0,
            startTime = day + HOUR, endTime = day + 2 * HOUR + (awake + 30) * min, lightDuration = 90, deepDuration = 0, remDuration = 0,
            sleepDetails = mutableListOf(SleepStageBean(mode = 1, time = day + HOUR), SleepStageBean(mode = 3, time = day + 2 * HOUR),
                SleepStageBean(mode = 1, time = day + 2 * HOUR + awake * min), SleepStageBean(mode = 3, time = day + 2 * HOUR + (awake + 30) * min)))
        Vitals.store {
            DaoManage.sleepDataReq.insert(listOf(night(Vitals.midnight(0), 30), night(Vitals.midnight(1), 31)))
            for (day in 0..1) DaoManage.healthAllRep.insert((0..12).map { i -> row(Vitals.midnight(day) + HOUR + i * 10 * min) { hr = 60; hrv = 40 } })
        }
        main.findViewById<View>(com.fennovel.rang.R.id.sleepRb).performClick()
        val fragment = main.supportFragmentManager.fragments.single { it is SleepFragment }
        val total = { listOf(R.id.allSleepHour, R.id.allSleepDivideHour).joinToString(":") { fragment.requireView().findViewById<TextView>(it).text } }
        Vitals.waitFor("2:0") { total() }
        fragment.requireView().findViewById<View>(R.id.lastImg).performClick()
        Vitals.waitFor("1:30") { total() }
    }
}
