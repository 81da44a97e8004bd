/*
 * Checks that the Health tab's recovery card opens the report for the day, and that the report
 * repeats the tab's score along with the day's sleep hours, resting heart rate, steps and oxygen.
 * The same day of readings and the same night go both into Room and onto the server, so the
 * expected numbers hold whichever source the report reads. The ring is brought into range before
 * the screens start and switched off in a finally block, so a failed assertion does not leave it
 * on for later tests.
 */
package com.fennovel.jmchart.activity.health

import android.view.View
import android.widget.TextView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.activity.HealthScreens
import com.fennovel.jmchart.activity.HealthScreens.night
import com.fennovel.jmchart.activity.HealthScreens.reading
import com.fennovel.jmchart.dialog.ImageShareDialog
import com.fennovel.rang.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The recovery card, scored from the server's week, opens the report of the day; its share action offers the image. */
@RunWith(RobolectricTestRunner::class)
class HealthReportTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun recoveryCardOpensTheDaysReport() {
        val user = HealthScreens.owner("report@example.com")
        // The 03:00 reading carries heart rate 55, HRV 40, oxygen 96 and temperature 36.4, and the
        // 09:00 one carries 3456 steps; these are the values the report is checked for below.
        val day = listOf(reading(user, 3.0, hr = 55, hrv = 40, bo = 96, temp = 36.4f), reading(user, 9.0, step = 3456))
        HealthScreens.inRoom(day, listOf(night(user)))
        HealthScreens.inCloud(day, listOf(night(user)))
        val ring = HealthScreens.ringInRange()
        try {
            report()
        } finally {
            HealthScreens.ringOff(ring)
        }
    }

    private fun report() {
        val main = HealthScreens.main()
        main.findViewById<View>(com.fennovel.rang.R.id.healthRb).performClick()
        val score = { main.findViewById<TextView>(R.id.healthFenTv).text.toString() }
        // A placeholder that is not a number counts as 0, so the wait lasts until a positive score
        // is shown.
        HealthScreens.waitFor { score().toIntOrNull() ?: 0 > 0 }
        // the card opens the report once the server's week has been scored
        HealthScreens.waitFor { main.findViewById<View>(R.id.includePhysicalRecovery).performClick(); shadowOf(app).peekNextStartedActivity() != null }
        // Robolectric does not launch the started activity itself, so the report is built from the
        // very intent the card started and gets whatever extras the card put in it.
        val report = Robolectric.buildActivity(HealthPeportActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val text = { id: Int -> report.findViewById<TextView>(id).text.toString() }
        // The report's total must match the score text on the Health tab exactly.
        assertEquals(score(), text(R.id.tvtotalmMarkScore))
        HealthScreens.waitFor { text(R.id.tvSleepHour) == "7" && text(R.id.tvStaticHeartRate) == "55" && text(R.id.tvStepmMovement) == "3456" }
        assertTrue(text(R.id.tvOxyProgress), text(R.id.tvOxyProgress).contains("96"))
        // The title bar's right-hand action; the wait below passes once an ImageShareDialog is
        // among the report's fragments.
        report.findViewById<View>(com.fennovel.smartframe.R.id.ctv_title_bar_right).performClick()
        HealthScreens.waitFor { report.supportFragmentManager.fragments.any { it is ImageShareDialog } }
    }
}
