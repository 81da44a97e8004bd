/*
 * Walks through the period setup screen: it picks the last period date, cycle length and period
 * length in three dialogs, checks them in SpUtils, then enters the calendar. The ring is bound to
 * a MAC first and a MainActivity is set up, so the server can be asked afterwards for the
 * USER_PERIOD share of that MAC. The setup screen is destroyed before the server is polled, so the
 * values must reach it after the screen has closed.
 */
package com.fennovel.jmchart.activity.menstrual

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.fennovel.jmchart.R
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.login.idleUntilTrue
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.module.main.mine.ring.RingServer
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Last period, cycle and length chosen on the setup screen are kept and the server holds them after the screen closes. */
@RunWith(RobolectricTestRunner::class)
class MenstrualCyclesActivityTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun periodSetupIsKeptAndSentToTheServer() {
        val server = StandIns.pointAppAtServer()
        val user = StandIns.signIn(server, "cycle@test.example")
        val mac = "C8:47:8C:00:00:41"
        // The share/index query at the end looks the period data up by this MAC.
        RingServer.post(server, "ring/operate", """{"bindMac":"$mac","name":"Cycle","type":"BIND"}""")
        Robolectric.buildActivity(MainActivity::class.java).setup() // hands the period call to the server
        SpUtils.instance.userId = user.account
        val controller = Robolectric.buildActivity(MenstrualCyclesActivity::class.java).setup()
        val screen = controller.get()
        // The dialog helper waits out the click throttle, taps the row, and drains the looper so
        // the dialog fragment is shown. It then finds the dialog by tag, lets pick change the
        // wheel in the dialog's decor view, confirms, and drains again so the choice reaches the
        // screen.
        fun dialog(row: Int, tag: String, confirm: Int, pick: (View) -> Unit = {}) {
            Thread.sleep(500) // clicks are throttled to one per 500 ms
            screen.findViewById<View>(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val d = (screen.supportFragmentManager.findFragmentByTag(tag) as JMBaseDialogFragment).requireDialog()
            pick(d.window!!.decorView)
            d.findViewById<View>(confirm).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        dialog(R.id.lastMenstrualLayout, "CalendarDialog", R.id.confirm) // today is preselected
        dialog(R.id.cycleLengthLayout, "MenstrualDialog", R.id.tvBodyWheelConfirm) {
            it.findViewById<WheelView>(R.id.wlvWheelView1).currentItem = 15 // 15..180: 30 days
        }
        dialog(R.id.menstrualLengthLayout, "MenstrualDialog", R.id.tvBodyWheelConfirm) {
            it.findViewById<WheelView>(R.id.wlvWheelView1).currentItem = 5 // 1..30: 6 days
        }
        // The date is formatted with Locale.US so its digits match the text the screen and SpUtils
        // hold.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        assertEquals(today, screen.findViewById<TextView>(R.id.lastMenstrualTv).text.toString())
        assertEquals(listOf(today, "30", "6"), SpUtils.instance.run { listOf(getLastMenstrual()?.date, getCycleLength(), getMenstrualLength()) })

        Thread.sleep(500)
        screen.findViewById<View>(R.id.tvEnterCycle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Entering the cycle view starts MenstrualDateActivity and finishes this screen.
        assertEquals(MenstrualDateActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        // The screen is driven through pause, stop and destroy before the server is polled.
        controller.pause().stop().destroy()
        val period = { RingServer.get(server, "share/index?mac=$mac&type=USER_PERIOD") }
        // The wait lasts until the server reports a cycle of 30. Duration 6 and lastEndDate at
        // today's midnight are then checked in the same reply.
        idleUntilTrue { period().contains("\"cycle\":30") }
        assertTrue(period(), period().contains(""""duration":6""") && period().contains(""""lastEndDate":"$today 00:00:00""""))
    }
}
