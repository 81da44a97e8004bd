package com.fennovel.jmchart.activity.health

import android.view.View
import android.widget.TextView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.HealthScreens
import com.fennovel.jmchart.activity.HealthScreens.night
import com.fennovel.jmchart.activity.HealthScreens.reading
import com.fennovel.jmchart.bean.HealthScoreBean
import com.fennovel.rang.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rules of the health screens: the recovery score and its tips; cloud and Room readings of one day merged. */
@RunWith(RobolectricTestRunner::class)
class HealthRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun recoveryScoreIsReadinessPlusTenCappedAndItsTipFollowsTheBands() {
        val cases = listOf(0 to R.string.health_tips_empty, 39 to R.string.health_tips_poor, 40 to R.string.health_tips_average,
            60 to R.string.health_tips_good, 75 to R.string.health_tips_perfect, 95 to R.string.health_tips_perfect)
        for ((readiness, tip) in cases) {
            val bean = HealthScoreBean().apply { readinessScore = HealthScoreBean.ReadinessScore().apply { readinessScore = readiness } }
            HealthPeportActivity.startActivity(bean)
            val report = Robolectric.buildActivity(HealthPeportActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val shown = if (readiness == 0) 0 else minOf(readiness + 10, 100)
            assertEquals("$readiness", "$shown", report.findViewById<TextView>(R.id.tvtotalmMarkScore).text.toString())
            assertEquals("$readiness", app.getString(tip), report.findViewById<TextView>(R.id.tvTotalmMarkSuggest).text.toString())
        }
    }

    @Test
    fun theServersReadingOrNightWinsOverRoomsAtTheSameTime() {
        val user = HealthScreens.owner("merge@example.com")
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

    private fun mergedHome() {
        val main = HealthScreens.main()
        main.findViewById<View>(com.fennovel.rang.R.id.healthRb).performClick()
        val sleepHours = { main.findViewById<View>(R.id.includeSleep).findViewById<TextView>(R.id.sleepHour).text.toString() }
        HealthScreens.waitFor { main.findViewById<TextView>(R.id.averageNum).text.toString() == "88" && sleepHours() == "7" }
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("88", main.findViewById<TextView>(R.id.averageNum).text.toString())
        assertEquals("7", sleepHours())
    }
}
