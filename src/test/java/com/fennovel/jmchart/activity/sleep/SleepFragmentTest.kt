/*
 * Inserts a night with its stage list, a nap and ten-minute health rows into Room, switches the
 * main screen to the sleep tab and reads the figures off the sleep fragment's views. A second case
 * stores a night with no stage list and expects the empty card. Every lookup goes through the
 * fragment's own view, and the stage layouts are read through their inner hour and minute fields.
 */
package com.fennovel.jmchart.activity.sleep

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.Vitals
import com.fennovel.jmchart.activity.Vitals.HOUR
import com.fennovel.jmchart.activity.Vitals.row
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.bean.SleepDataBean.SleepStageBean
import com.fennovel.jmchart.dao.DaoManage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sleep tab shows the night's stages, timeline total, naps, sleep HR/HRV and the score from Room. */
@RunWith(RobolectricTestRunner::class)
class SleepFragmentTest {
    @After
    fun off() = Vitals.off()

    @Test
    fun sleepTabShowsStagesNapsChartsAndScore() {
        val main = Vitals.mainScreen("sleep@example.com")
        val day = Vitals.midnight(0)
        val min = 60_000L
        val user = row(0) {}.userId
        // 01:00 light, 02:00 deep, 03:00 awake 20 min, 03:20 REM, 04:00 light, 05:00 awake
        val stages = listOf(0L to 1, 60L to 2, 120L to 3, 140L to 5, 180L to 1, 240L to 3)
            .map { (m, mode) -> SleepStageBean(mode = mode, time = day + HOUR + m * min) }
        Vitals.store {
            // sleepType 0 is the night from 01:00 to 05:00 and sleepType 1 is the 30-minute nap at
            // 14:00; the night's duration fields add up to 240 minutes, which the tab shows as 4
            // hours 0 minutes.
            DaoManage.sleepDataReq.insert(mutableListOf(
                SleepDataBean(date = day, device = Vitals.MAC, userId = user, sleepType = 0, startTime = day + HOUR, endTime = day + 5 * HOUR,
                    deepDuration = 60, lightDuration = 120, remDuration = 40, awakeDuration = 20, totalDuration = 240, sleepDetails = stages.toMutableList()),
                SleepDataBean(date = day, device = Vitals.MAC, userId = user, sleepType = 1, startTime = day + 14 * HOUR, endTime = day + 14 * HOUR + 30 * min, totalDuration = 30)))
            // Twenty-five rows, i from 0 to 24, every ten minutes from 01:00, so they span the
            // whole night up to 05:00.
            DaoManage.healthAllRep.insert((0..24).map { i -> row(day + HOUR + i * 10 * min) { hr = 55 + i % 5; hrv = 30 + i; bo = 96 } })
        }
        main.findViewById<View>(com.fennovel.rang.R.id.sleepRb).performClick()
        // single fails the test if the tab holds no SleepFragment or more than one.
        val fragment = main.supportFragmentManager.fragments.single { it is SleepFragment }
        val view = { id: Int -> fragment.requireView().findViewById<View>(id) }
        // When part equals id, findViewById returns the view itself, so plain TextViews are read
        // with the same helper.
        val text = { id: Int, part: Int -> view(id).findViewById<TextView>(part).text.toString() }
        Vitals.waitFor("4") { text(R.id.allSleepHour, R.id.allSleepHour) }
        assertEquals("0", text(R.id.allSleepDivideHour, R.id.allSleepDivideHour))
        val stageTimes = listOf(R.id.deepSleepNumLayout, R.id.lightSleepNumLayout, R.id.remSleepNumLayout, R.id.nightSleepNumLayout)
            .map { text(it, R.id.sleepHour) + ":" + text(it, R.id.sleepMinute) }
        // Hours and minutes are shown without zero padding, as 0:40 for the 40 REM minutes; the
        // fourth layout holds the 20 awake minutes.
        assertEquals(listOf("1:0", "2:0", "0:40", "0:20"), stageTimes)
        assertEquals("30", text(R.id.allTimeTv, R.id.allTimeTv))
        // One row, matching the single sleepType 1 record.
        assertEquals(1, (view(R.id.allTimeRecyclerView) as RecyclerView).adapter!!.itemCount)
        // hr 55..59 (five of each, 57 on average), hrv 30..54
        assertEquals(listOf("57", "55", "54"), listOf(R.id.sleepHeartRateAverage, R.id.sleepHeartRateMin, R.id.sleepHrvMax).map { text(it, it) })
        // The score gets its own wait, until it leaves the placeholder symbol.
        Vitals.waitFor { text(R.id.scoreNum, R.id.scoreNum) != fragment.getString(R.string.empty_symbol) }
        assertNotEquals(fragment.getString(R.string.empty_text), text(R.id.greatTv, R.id.greatTv))
    }

    @Test
    fun aNightWithoutStagesLeavesTheTabEmpty() {
        val main = Vitals.mainScreen("sleep-nostages@example.com")
        val day = Vitals.midnight(0)
        Vitals.store {
            DaoManage.sleepDataReq.insert(mutableListOf(SleepDataBean(date = day, device = Vitals.MAC, userId = row(0) {}.userId, sleepType = 0,
                startTime = day + HOUR, endTime = day + 5 * HOUR, lightDuration = 240, totalDuration = 240, sleepDetails = mutableListOf())))
            DaoManage.healthAllRep.insert((0..24).map { i -> row(day + HOUR + i * 10 * 60_000L) { hr = 60; hrv = 40 } })
        }
        main.findViewById<View>(com.fennovel.rang.R.id.sleepRb).performClick()
        val fragment = main.supportFragmentManager.fragments.single { it is SleepFragment }
        // There is no new value to wait for here, so the main looper is idled for a fixed three
        // seconds, letting work from other threads post back before the check.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.emptyCardLayout).visibility)
    }
}
