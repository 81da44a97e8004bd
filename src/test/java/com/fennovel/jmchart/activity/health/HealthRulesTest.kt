/*
 * Checks three rules of the health screens. The first starts the report straight from a
 * HealthScoreBean for each readiness value and compares the score and tip it shows. The other two
 * put different data in Room and on the server through HealthScreens, open the Health tab with the
 * ring in range, and check which values are left on screen once the two sources are merged. Each
 * test that brings the ring into range switches it off in a finally block.
 */
package com.fennovel.jmchart.activity.health

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.HealthScreens
import com.fennovel.jmchart.activity.HealthScreens.night
import com.fennovel.jmchart.activity.HealthScreens.reading
import com.fennovel.jmchart.activity.sleep.SleepFragment
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.jmchart.bean.SleepDataBean
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.rang.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Rules of the health screens: the recovery score and its tips; cloud and Room readings of one day merged; naps kept apart from the night. */
@RunWith(RobolectricTestRunner::class)
class HealthRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun recoveryScoreIsReadinessPlusTenCappedAndItsTipFollowsTheBands() {
        // The tip is checked on both sides of the poor-to-average step (39, 40), at 60 (good) and
        // at 75 and 95 (perfect); readiness 0 gives the empty tip.
        val cases = listOf(0 to R.string.health_tips_empty, 39 to R.string.health_tips_poor, 40 to R.string.health_tips_average,
            60 to R.string.health_tips_good, 75 to R.string.health_tips_perfect, 95 to R.string.health_tips_perfect)
        for ((readiness, tip) in cases) {
            val bean = HealthScoreBean().apply { readinessScore = HealthScoreBean.ReadinessScore().apply { readinessScore = readiness } }
            HealthPeportActivity.startActivity(bean)
            val report = Robolectric.buildActivity(HealthPeportActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // Readiness 0 shows 0; any other value gets 10 added and is capped at 100. For
            // example, 39 shows 49 and 95 gives 105, capped to 100.
            val shown = if (readiness == 0) 0 else minOf(readiness + 10, 100)
            // The readiness value is the assertion message, so a failure names the case that
            // broke.
            assertEquals("$readiness", "$shown", report.findViewById<TextView>(R.id.tvtotalmMarkScore).text.toString())
            assertEquals("$readiness", app.getString(tip), report.findViewById<TextView>(R.id.tvTotalmMarkSuggest).text.toString())
        }
    }

    @Test
    fun theServersReadingOrNightWinsOverRoomsAtTheSameTime() {
        val user = HealthScreens.owner("merge@example.com")
        // Room's night is missing its first sleep detail, and Room's 09:00 heart rate is 66
        // against the server's 88. Both sources therefore hold a night and a reading at the same
        // times, but with different contents.
        HealthScreens.inRoom(listOf(reading(user, 3.0, hr = 55, hrv = 40), reading(user, 9.0, hr = 66)),
            listOf(night(user).let { it.copy(sleepDetails = it.sleepDetails.drop(1).toMutableList()) }))
        HealthScreens.inCloud(listOf(reading(user, 3.0, hr = 55, hrv = 40), reading(user, 9.0, hr = 88)), listOf(night(user)))
        val ring = HealthScreens.ringInRange()
        try {
            mergedHome()
        } finally {
            HealthScreens.ringOff(ring)
        }
    }

    @Test
    fun aNapOnTheServerLeavesTheNightOnTheHomeCardAndIsListedOnTheSleepTab() {
        val user = HealthScreens.owner("nap@example.com")
        // the night and its readings (every 15 min, enough for the sleep tab's charts) in Room; the night also on the server, the nap there only
        HealthScreens.inRoom((4..31).map { reading(user, it / 4.0, hr = 55, hrv = 40) }, listOf(night(user)))
        // The nap (sleepType 1) runs from 14:00 (14 × 3,600,000 ms) to 14:30 (29 × 1,800,000 ms =
        // 14.5 h), with totalDuration 30.
        val nap = SleepDataBean(date = HealthScreens.today(), device = HealthScreens.mac, userId = user, sleepType = 1,
            startTime = HealthScreens.today() + 14 * 3_600_000, endTime = HealthScreens.today() + 29 * 1_800_000, totalDuration = 30)
        HealthScreens.inCloud(emptyList(), listOf(night(user), nap))
        val ring = HealthScreens.ringInRange()
        try {
            val main = HealthScreens.main()
            main.findViewById<View>(com.fennovel.rang.R.id.healthRb).performClick()
            val home = main.supportFragmentManager.fragments.single { it is HealthFragment } as HealthFragment
            // This waits until Room's readings and night have loaded and both server sleep
            // records, night and nap, are in cloudSleepList.
            HealthScreens.waitFor { home.localHealthyList.isNotEmpty() && home.localSleepList.isNotEmpty() && home.cloudSleepList.size == 2 }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Room's sleep read once more (as on a reconnect), now that the server's nights are in
            Executors.newSingleThreadExecutor().submit { LocalSleepDataCallback(home)(DaoManage.sleepDataReq) }.get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The sleep card still shows the night's 7 hours, not the nap's half hour.
            assertEquals("7", main.findViewById<View>(R.id.includeSleep).findViewById<TextView>(R.id.sleepHour).text.toString())

            main.findViewById<View>(com.fennovel.rang.R.id.sleepRb).performClick()
            val sleep = { main.supportFragmentManager.fragments.single { it is SleepFragment }.requireView() }
            val naps = { sleep().findViewById<RecyclerView>(R.id.allTimeRecyclerView).adapter?.itemCount }
            HealthScreens.waitFor { naps() == 1 }
            // A short wait and a second looper drain let any late update land before the list is
            // counted again.
            Thread.sleep(300)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Only the nap is listed, and its total of 30 is shown.
            assertEquals(listOf(1, "30"), listOf(naps(), sleep().findViewById<TextView>(R.id.allTimeTv).text.toString()))
        } finally {
            HealthScreens.ringOff(ring)
        }
    }

    private fun mergedHome() {
        val main = HealthScreens.main()
        main.findViewById<View>(com.fennovel.rang.R.id.healthRb).performClick()
        val sleepHours = { main.findViewById<View>(R.id.includeSleep).findViewById<TextView>(R.id.sleepHour).text.toString() }
        // 88 is the server's reading, and 7 hours comes from the server's full night.
        HealthScreens.waitFor { main.findViewById<TextView>(R.id.averageNum).text.toString() == "88" && sleepHours() == "7" }
        // Reading again after 300 ms and a looper drain means a later overwrite from Room's data
        // would show up as a failure.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("88", main.findViewById<TextView>(R.id.averageNum).text.toString())
        assertEquals("7", sleepHours())
    }
}
