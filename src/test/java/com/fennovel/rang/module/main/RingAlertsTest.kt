package com.fennovel.rang.module.main

import android.view.View
import android.widget.TextView
import com.fennovel.jmchart.activity.movement.MovementProceedActivity
import com.fennovel.jmchart.activity.movement.dateils.MovementdetailsActivity
import com.fennovel.jmchart.dao.DaoManage
import com.fennovel.jmchart.utils.BleUtils
import com.fennovel.rang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubring.RingStandIn
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The ring's low battery warns once; a workout still running on the ring asks to continue or finish it (finished, it is kept for the account). */
@RunWith(RobolectricTestRunner::class)
class RingAlertsTest {
    @get:Rule val inRange = RingInRange()
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun lowBatteryIsWarned() {
        inRange.ringOwner("lowpower@example.com")
        inRange.ring.setBattery(15, false)
        val main = inRange.startMain()
        MainScreen.waitFor { MainScreen.dialogs(main).any { it.dialog!!.findViewById<TextView>(R.id.tv_dialog_content)?.text?.contains("15%") == true } }
    }

    @Test
    fun runningWorkoutContinuesOrFinishes() {
        inRange.ringOwner("workout@example.com")
        BleUtils.myBle.onConnect(RingStandIn.MAC) {}
        MainScreen.waitFor { BleUtils.myBle.isConnect() }
        BleUtils.myBle.sportStart(1, System.currentTimeMillis()) {}
        MainScreen.waitFor { inRange.ring.workoutState() == 1 }
        inRange.ring.exercise(120)
        BleUtils.myBle.disconnect()
        MainScreen.waitFor { !inRange.ring.connected() }
        val main = inRange.startMain()
        for ((button, screen) in listOf(R.id.tvDialogConfirm to MovementProceedActivity::class.java, R.id.tvDialogCancel to MovementdetailsActivity::class.java)) {
            if (screen == MovementdetailsActivity::class.java) {
                // the ring may report the running workout more than once per connection: only the next connection's dialog counts
                MainScreen.dialogs(main).forEach { it.dismiss() }
                BleUtils.myBle.disconnect()
                MainScreen.waitFor { !inRange.ring.connected() }
                BleUtils.myBle.onConnect(RingStandIn.MAC) {}
            }
            MainScreen.waitFor { MainScreen.dialogs(main).any { it.dialog!!.findViewById<View>(button) != null } }
            MainScreen.dialogs(main).last { it.dialog!!.findViewById<View>(button) != null }.dialog!!.findViewById<View>(button).performClick()
            MainScreen.waitFor(15) { generateSequence { app.nextStartedActivity }.any { it.component?.className == screen.name } }
        }
        assertEquals(0, inRange.ring.workoutState())
        assertTrue(inRange.ring.records() == 0)
        // the finished workout is kept under the signed-in account (the Movement tab, records and share pages read it so)
        assertEquals(1, Executors.newSingleThreadExecutor().submit(Callable { DaoManage.sportRep.getAll().size }).get())
    }
}
