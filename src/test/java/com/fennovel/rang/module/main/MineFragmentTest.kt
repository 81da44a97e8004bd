/*
 * Opens Main with the ring bound and connected, then switches to the Mine tab. It checks that the
 * nickname comes from the server and the ring card shows name, status and battery. Clicking the
 * ring row and the unit row each starts its own activity.
 */
package com.fennovel.rang.module.main

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.fennovel.rang.R
import com.fennovel.rang.module.main.mine.ring.MineRingActivity
import com.fennovel.rang.module.main.mine.ring.RingServer
import com.fennovel.rang.module.main.mine.unit.UnitSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubring.RingStandIn

/** The Mine tab shows the server's user, the connected ring with its battery, and its rows open their screens. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @get:Rule val inRange = RingInRange()

    @Test
    fun userRingCardAndRows() {
        val server = inRange.ringOwner("minetab@example.com")
        // The nickname is set on the server before Main opens, so the tab can only show it by
        // loading the user.
        RingServer.post(server, "user", """{"nickName":"Mina"}""")
        inRange.ring.setBattery(73, false)
        val main = inRange.startMain()
        // Waiting for the connection first makes the status text read "connected" when the tab is
        // checked.
        MainScreen.waitFor { inRange.ring.connected() }
        main.findViewById<RadioGroup>(R.id.radio_group).check(R.id.mineRb)
        val text = { id: Int -> main.findViewById<TextView>(id).text.toString() }
        // endsWith lets the battery label carry text before the percentage.
        MainScreen.waitFor { text(R.id.tvMineNickName) == "Mina" && text(R.id.tvMineRingBattery).endsWith("73%") }
        assertEquals(RingStandIn.NAME, text(R.id.tvMineRingName))
        assertEquals(main.getString(R.string.connected), text(R.id.tvMineRingStatus))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for ((row, screen) in listOf(R.id.layoutRing to MineRingActivity::class.java, R.id.hbvMineUnit to UnitSettingActivity::class.java)) {
            // Drains the queue of started activities, so the peek below sees only what this click
            // starts.
            while (app.nextStartedActivity != null) Unit
            main.findViewById<View>(row).performClick()
            // Peek leaves the intent queued. The drain at the top of the next round clears it.
            MainScreen.waitFor { app.peekNextStartedActivity()?.component?.className == screen.name }
        }
    }
}
